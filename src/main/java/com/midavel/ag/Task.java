package com.midavel.ag;

/**
 * A job a screen counts down from its update and runs once its remaining time is used up.
 */
public interface Task extends Updatable, Runnable {
	/**
	 * At zero or below, AppScreen.update removes the task and runs it.
	 */
	float getRemaining();

	void reset();
}
