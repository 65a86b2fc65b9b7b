package com.midavel.ag;

/**
 * The device's drawing state, set up by the game once its logical size is known (Engine.system).
 */
public interface GameSystem {
	/**
	 * AndroidGraphics turns off the depth test here for 2D drawing.
	 */
	void init();
}
