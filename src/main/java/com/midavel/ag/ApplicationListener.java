package com.midavel.ag;

/**
 * What the backend calls: create once, then renderFrame every frame, and the screen's lifecycle
 * from the activity's.
 */
public interface ApplicationListener {
	/**
	 * Called once, on the render thread, when the first frame is drawn.
	 */
	void create();

	void renderFrame();

	void hideScreen();

	void showScreen();

	void pauseScreen();

	void resumeScreen();
}
