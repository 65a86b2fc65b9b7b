/*
 * Repeats an inner action endlessly: act returns false on every frame, and whenever the inner
 * action reports done it is completed, then restarted so the next frame begins a fresh run.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Runs an action again each time it finishes, never ending.
 */
public class Forever extends Action {
	private Action action;

	public static Forever create(Action action) {
		Forever forever = new Forever();
		forever.action = action;
		return forever;
	}

	@Override
	public void restart() {
		action.restart();
	}

	@Override
	public boolean act(Actor actor, float delta) {
		if (action.act(actor, delta)) {
			action.complete();
			action.restart();
		}
		return false;
	}
}
