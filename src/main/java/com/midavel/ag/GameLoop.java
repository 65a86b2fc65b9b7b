/*
 * Loop that Game.create starts after registering itself as the input processor.
 */
package com.midavel.ag;

public interface GameLoop {
	void start();

	void setInputProcessor(InputProcessor processor);

	float getTime();
}
