package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class MenuListener implements ClickListener {

	final GameScene scene;
	final PauseUi pauseUi;
	
	MenuListener(PauseUi pauseUi, GameScene scene) {
		this.pauseUi = pauseUi;
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		// No transition is passed, so the default wipe applies, unlike the shop and gallery screens.
		scene.app.setScreen(scene.game.menuScene);
		SoundManager.playSound(SoundManager.clickSound);
	}
	
}
