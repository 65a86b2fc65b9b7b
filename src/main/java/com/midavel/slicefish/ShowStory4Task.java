/*
 * Fades in the fourth story image over 0.7, with about 6.6 passed to DelayedTask, after the third
 * task and before the mask task's 9.15.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShowStory4Task extends DelayedTask {
	final LoadingScreen outer;
	final Image story;

	ShowStory4Task(LoadingScreen outer, Image story) {
		super(6.6000004f);
		this.outer = outer;
		this.story = story;
	}

	@Override
	public final void run() {
		story.addAction(FadeIn.create(0.7f));
	}

}
