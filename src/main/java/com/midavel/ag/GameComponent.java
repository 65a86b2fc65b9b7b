package com.midavel.ag;

/**
 * A part of the game that Game updates every frame before the screen (Game.addComponent). The
 * base does nothing.
 */
public class GameComponent implements Updatable {
	/**
	 * Override this to act every frame; the base does nothing.
	 */
	@Override
	public void update(float delta) {
	}
}
