package com.midavel.ag;

/**
 * Inherit this class when you want to code a timed event, slow motion as an example. Start this when the event is occured, and
 * read the remaining time to check whether it is active
 */
public abstract class CountdownTimer implements Updatable, Runnable {
	/**
	 * Remaining starts at interval and keeps dropping below zero. It is zero or less once interval
	 * seconds have passed.
	 */
	protected float interval;

	/** creates a timer with a zero interval */
	public CountdownTimer() {
		this(0);
	}

	/** creates a timer counting down from the given interval */
	public CountdownTimer(float delay) {
		interval = delay;
		reset();
	}

	private float remaining;

	public final float getRemaining() {
		return remaining;
	}

	@Override
	public final void update(float delta) {
		remaining -= delta;
	}

	/** resets the remaining parameter */
	public final void reset() {
		// Called by the constructor, so a new timer starts full.
		remaining = interval;
	}
}
