/*
 * Fades in the third story image over 0.7, with 4.9 passed to DelayedTask, between the second
 * task's 3.2 and the fourth's 6.6.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShowStory3Task extends DelayedTask {
	final LoadingScreen outer;
	final Image story;

	ShowStory3Task(LoadingScreen outer, Image story) {
		super(4.9f);
		this.outer = outer;
		this.story = story;
	}

	@Override
	public final void run() {
		story.addAction(FadeIn.create(0.7f));
	}

}
