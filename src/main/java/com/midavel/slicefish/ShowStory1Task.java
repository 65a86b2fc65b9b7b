/*
 * Fades in the first story image over 0.7; the 1.5 passed to DelayedTask is the smallest of the
 * four story tasks.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShowStory1Task extends DelayedTask {
	final LoadingScreen outer;
	final Image story;

	ShowStory1Task(LoadingScreen outer, Image story) {
		super(1.5f);
		this.outer = outer;
		this.story = story;
	}

	@Override
	public final void run() {
		story.addAction(FadeIn.create(0.7f));
	}

}
