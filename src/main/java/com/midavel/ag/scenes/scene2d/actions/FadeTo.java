/*
 * Tweens the actor's alpha: begin stores the current alpha as the start, and update sets from +
 * (to - from) * t, so from 0.2 to 1 at t = 0.5 gives 0.6.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Fades the actor's alpha to a value.
 */
public class FadeTo extends Action {
	protected float to;
	private float from;

	public static FadeTo create(float alpha, float duration) {
		FadeTo action = new FadeTo();
		action.to = alpha;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin(Actor actor) {
		from = actor.color.alpha;
	}

	@Override
	protected void update(Actor actor, float t) {
		actor.color.alpha = from + (to - from) * t;
	}
}
