package com.midavel.ag;

/**
 * transition between two screens
 */
public interface ScreenTransition {
	/**
	 * @param delta The delta time
	 * @param from the screen being left
	 * @param to the screen being shown
	 */
	public void update (float delta, AppScreen from, AppScreen to);

	/**
	 * @return whether the transition is complete
	 */
	public boolean isComplete ();

	/**
	 * Restarts the transition.
	 */
	public void reset ();
}
