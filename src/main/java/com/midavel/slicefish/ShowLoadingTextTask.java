/*
 * Task chained from ShowMaskTask that adds an animated loading caption centered on screen, built
 * from atlas frames of the loading or loading.cn set depending on Game.chinese.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.scenes.scene2d.actors.AnimatedActor;

import java.util.List;

final class ShowLoadingTextTask extends DelayedTask {
	final ShowMaskTask owner;

	ShowLoadingTextTask(ShowMaskTask owner) {
		super(1f);
		this.owner = owner;
	}

	@Override
	public final void run() {
		List frames = owner.loadPack.findRegions(Game.chinese ? "loading.cn" : "loading");
		AnimatedActor loadingText = new AnimatedActor("loading", 1f, frames);
		loadingText.x = (owner.app.viewWidth - loadingText.width) * 0.5f;
		loadingText.y = (owner.app.viewHeight - loadingText.height) * 0.5f;
		owner.outer.stage.addActor(loadingText);
	}

}
