/*
 * Shop button handler. It switches to the shop scene with the panel's shop transition, writes
 * false to SHOP_SCALE, and plays the click sound. SHOP_SCALE is one of the two flags that later
 * results panels check before stopping the button's pulse.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class ShopButtonListener implements ClickListener {

	final GameScene scene;
	final GameOverUi overlay;
	
	ShopButtonListener(GameOverUi overlay, GameScene scene) {
		this.overlay = overlay;
		this.scene = scene;
	}
	
	@Override
	public final void onClick() {
		scene.app.setScreen(scene.game.shopScene, overlay.shopTransition);
		scene.game.prefs.putBoolean("SHOP_SCALE", false);
		SoundManager.playSound(SoundManager.clickSound);
	}
}
