package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Moves the actor by an offset from where it stands when the action starts.
 */
public class MoveBy extends MoveTo {
	private float byX, byY;

	public static MoveBy create(float x, float y, float duration) {
		MoveBy action = new MoveBy();
		action.byX = x;
		action.byY = y;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin(Actor actor) {
		// This must run first, because the target is built from the start position it reads.
		super.begin(actor);
		toX = fromX + byX;
		toY = fromY + byY;
	}
}
