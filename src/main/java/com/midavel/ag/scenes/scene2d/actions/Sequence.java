/*
 * Runs its actions in array order: only actions[index] acts each frame, and when it reports done
 * it is completed and index moves on. act returns true once index passes the last action.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Runs actions one after another.
 */
public class Sequence extends Action {
	private Action[] actions;
	private int index;

	public static Sequence create(Action... actions) {
		Sequence sequence = new Sequence();
		sequence.actions = actions;
		return sequence;
	}

	@Override
	public void restart() {
		index = 0;
		for (int i = 0; i < actions.length; i++) {
			actions[i].restart();
		}
	}

	@Override
	public boolean act(Actor actor, float delta) {
		// The index guard keeps a finished sequence from reading past the array; with an empty
		// array, act returns true at once.
		if (index < actions.length && actions[index].act(actor, delta)) {
			actions[index++].complete();
		}
		return index >= actions.length;
	}
}
