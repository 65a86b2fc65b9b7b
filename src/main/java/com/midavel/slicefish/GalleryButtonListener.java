/*
 * Click handler for the results panel's gallery button. It writes false to GALLERY_SCALE so that
 * later panels skip the pulse, and it stops this button's pulse at scale 1. It then switches to
 * the gallery scene with the panel's gallery transition and plays the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class GalleryButtonListener implements ClickListener {

	final GameScene scene;
	final GameOverUi overlay;
	
	GalleryButtonListener(GameOverUi overlay, GameScene scene) {
		this.overlay = overlay;
		this.scene = scene;
	}
	
	@Override
	public final void onClick() {
		scene.game.prefs.putBoolean("GALLERY_SCALE", false);
		overlay.galleryButton.scaleX = 1;
		overlay.galleryButton.scaleY = 1;
		overlay.galleryButton.clearActions();
		scene.app.setScreen(scene.game.galleryScene, overlay.galleryTransition);
		SoundManager.playSound(SoundManager.clickSound);
	}
}
