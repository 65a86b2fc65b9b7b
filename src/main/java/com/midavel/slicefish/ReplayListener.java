/*
 * Replay button handler. It restarts the round through the scene, slides the results panel up off
 * the view, and plays the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class ReplayListener implements ClickListener {

	final GameScene scene;
	final GameOverUi overlay;
	
	ReplayListener(GameOverUi overlay, GameScene scene) {
		this.overlay = overlay;
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.startRound();
		overlay.slideOut();
		SoundManager.playSound(SoundManager.clickSound);
	}
}
