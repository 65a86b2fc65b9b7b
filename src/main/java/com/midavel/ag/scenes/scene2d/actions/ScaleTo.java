/*
 * Tweens scaleX and scaleY from the values begin reads off the actor toward the targets passed to
 * create, each as from + (to - from) * t. From 1 to 2 at t = 0.5, that gives 1.5.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Scales the actor to the given x and y scale.
 */
public class ScaleTo extends Action {
	private float toX, toY, fromX, fromY;

	public static ScaleTo create(float scaleX, float scaleY, float duration) {
		ScaleTo action = new ScaleTo();
		action.toX = scaleX;
		action.toY = scaleY;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin(Actor actor) {
		fromX = actor.scaleX;
		fromY = actor.scaleY;
	}

	@Override
	protected void update(Actor actor, float t) {
		actor.scaleX = fromX + (toX - fromX) * t;
		actor.scaleY = fromY + (toY - fromY) * t;
	}
}
