package com.midavel.ag;

/**
 * A task that runs once, the given seconds after it is scheduled (or reset).
 */
public abstract class DelayedTask extends CountdownTimer implements Task {
	/**
	 * Subclasses supply run; the countdown comes from CountdownTimer.
	 */
	public DelayedTask(float seconds) {
		super(seconds);
	}
}
