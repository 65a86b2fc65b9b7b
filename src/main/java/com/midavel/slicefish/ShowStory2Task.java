/*
 * Fades in the second story image over 0.7, with 3.2 passed to DelayedTask, after the first task's
 * 1.5 and before the third's 4.9.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShowStory2Task extends DelayedTask {
	final LoadingScreen outer;
	final Image story;

	ShowStory2Task(LoadingScreen outer, Image story) {
		super(3.2f);
		this.outer = outer;
		this.story = story;
	}

	@Override
	public final void run() {
		story.addAction(FadeIn.create(0.7f));
	}

}
