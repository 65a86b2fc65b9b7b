package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.CompletionListener;
import com.midavel.ag.scenes.scene2d.interpolators.Interpolator;

/**
 * Changes an actor over a duration; begin takes the start values when the action first runs, and
 * update applies the interpolated progress from 0 to 1.
 */
public abstract class Action {
	protected float duration;
	private float time;
	private boolean started;
	private Interpolator interpolator;
	private CompletionListener listener;

	public Action setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	public Action setListener(CompletionListener listener) {
		this.listener = listener;
		return this;
	}

	/** Makes the action run again from its start. */
	public void restart() {
		// The interpolator and listener are kept.
		time = 0;
		started = false;
	}

	/** Advances the action on the actor; true once it has finished. */
	public boolean act(Actor actor, float delta) {
		if (!started) {
			started = true;
			// begin runs at the first act, not when the action is added, so start values are read
			// then.
			begin(actor);
		}
		time += delta;
		// Clamped so the last update uses exactly 1, e.g. duration 2 at time 0.5 gives 0.25. A
		// duration of 0 gives 1 at once instead of dividing by zero.
		float t = time >= duration ? 1 : time / duration;
		update(actor, interpolator == null ? t : interpolator.getInterpolation(t));
		// Done once time reaches duration.
		return time >= duration;
	}

	/** Tells the listener, if any, that the action has finished. */
	public void complete() {
		if (listener != null) {
			listener.onComplete();
		}
	}

	protected void begin(Actor actor) {
	}

	protected void update(Actor actor, float t) {
	}
}
