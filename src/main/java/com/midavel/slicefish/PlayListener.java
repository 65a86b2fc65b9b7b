package com.midavel.slicefish;

import com.midavel.ag.Game;
import com.midavel.ag.scenes.scene2d.actors.ClickListener;

/**
 * Opens the game scene from the play button.
 */
final class PlayListener implements ClickListener {
	final MenuScreen menu;
	final Game g;

	PlayListener(MenuScreen menu, Game g) {
		this.menu = menu;
		this.g = g;
	}

	@Override
	public final void onClick() {
		g.setScreen(menu.game.scene);
		SoundManager.playSound(SoundManager.clickSound);
	}

}
