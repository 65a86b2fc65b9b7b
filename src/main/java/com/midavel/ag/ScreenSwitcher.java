/*
 * Performs a screen change requested through Game.setScreen, either at once or when posted. With a
 * transition and an existing screen, it starts the transition and leaves the new screen pending.
 */
package com.midavel.ag;

final class ScreenSwitcher implements Runnable {

	final Game game;

	ScreenSwitcher(Game game) {
		this.game = game;
	}

	AppScreen screen;
	ScreenTransition transition;

	@Override
	public final void run() {
		// Nothing happens while a transition runs or when the target is already current.
		if (game.runningTransition != null || game.screen == screen) {
			return;
		}
		if (transition != null && game.screen != null) {
			transition.reset();
			game.runningTransition = transition;
			game.pendingScreen = screen;
		} else {
			if (game.screen != null) {
				game.screen.hide();
			}
			game.screen = screen;
		}
		screen.show();
		if (game.screen == screen) // switched at once: current now
			screen.resume();
	}

}
