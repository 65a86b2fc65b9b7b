package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Turns the actor by an angle in degrees from its rotation when the action starts.
 */
public class RotateBy extends Action {
	private float angle, from;

	public static RotateBy create(float angle, float duration) {
		RotateBy action = new RotateBy();
		action.angle = angle;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin(Actor actor) {
		from = actor.rotation;
	}

	@Override
	protected void update(Actor actor, float t) {
		// Relative to the start rotation: angle 90 at t 0.5 adds 45 degrees. No wrapping to 0-360.
		actor.rotation = from + angle * t;
	}
}
