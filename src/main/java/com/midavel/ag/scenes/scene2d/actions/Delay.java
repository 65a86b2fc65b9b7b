/*
 * Holds back an inner action: each frame the base Action.act runs first, and only on frames where
 * it returns true is the inner action advanced; restart resets both, and the inner action is
 * completed when done.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Waits some seconds, then runs an action.
 */
public class Delay extends Action {
	private Action action;

	public static Delay create(Action action, float seconds) {
		Delay delay = new Delay();
		delay.action = action;
		delay.duration = seconds;
		return delay;
	}

	@Override
	public void restart() {
		super.restart();
		action.restart();
	}

	@Override
	public boolean act(Actor actor, float delta) {
		if (!super.act(actor, delta)) {
			return false;
		}
		if (action.act(actor, delta)) {
			action.complete();
			return true;
		}
		return false;
	}
}
