/*
 * Tweens the actor's x and y from where begin found them toward toX and toY; at t = 0.25, going
 * from 0 to 100 gives 25. The fields are protected so a subclass can set the target in begin after
 * super.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Moves the actor to a position.
 */
public class MoveTo extends Action {
	protected float toX, toY, fromX, fromY;

	public static MoveTo create(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.toX = x;
		action.toY = y;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin(Actor actor) {
		fromX = actor.x;
		fromY = actor.y;
	}

	@Override
	protected void update(Actor actor, float t) {
		actor.x = fromX + (toX - fromX) * t;
		actor.y = fromY + (toY - fromY) * t;
	}
}
