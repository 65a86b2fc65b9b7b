/*
 * Click handler for the play button: switches the application to the game's play scene and plays
 * the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.Game;
import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class PlayListener implements ClickListener {
	final MenuScreen menu;
	final Game app;

	PlayListener(MenuScreen menu, Game app) {
		this.menu = menu;
		this.app = app;
	}

	@Override
	public final void onClick() {
		app.setScreen(menu.game.scene);
		SoundManager.playSound(SoundManager.clickSound);
	}

}
