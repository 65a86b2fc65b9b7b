/*
 * Last intro task: it sets readyToStart so LoadingScreen.update can go to the menu once loading is
 * done, adds a full-screen mask that fades in over 1, and schedules the loading caption task.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;
import com.midavel.ag.Game;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShowMaskTask extends DelayedTask {
	final LoadingScreen outer;
	final TextureAtlas loadPack;
	final Game app;

	ShowMaskTask(LoadingScreen outer, TextureAtlas loadPack, Game app) {
		super(9.15f);
		this.outer = outer;
		this.loadPack = loadPack;
		this.app = app;
	}

	@Override
	public final void run() {
		outer.readyToStart = true;
		Image mask = new Image("mask", loadPack.findRegion("mask"));
		mask.width = app.viewWidth;
		mask.height = app.viewHeight;
		mask.color.clear();
		mask.addAction(FadeIn.create(1f));
		outer.stage.addActor(mask);
		outer.schedule(new ShowLoadingTextTask(this));
	}

}
