package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.actions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the scene graph: position, size, origin, scale, rotation and color in its parent's
 * coordinates, with the actions that animate it.
 */
public abstract class Actor {
	public String name;
	public Group parent;
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color();
	public boolean touchable = true, visible = true;
	private final List<Action> actions = new ArrayList<Action>();

	public Actor(String name) {
		this.name = name;
	}

	public void addAction(Action action) {
		// Restarting lets a reused action begin again from this actor's current values.
		action.restart();
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** Removes this actor from its parent's actor list. */
	public void detach() {
		if (parent != null) {
			// removeActor also clears parent.
			parent.removeActor(this);
		}
	}

	/** Advances the actions; a finished one is removed, then its listener is told. */
	protected void act(float delta) {
		// size() is read every pass, so actions added during this loop run in the same call.
		for (int i = 0; i < actions.size(); i++) {
			Action action = actions.get(i);
			if (action.act(this, delta)) {
				// i-- so the action that moves into slot i is not skipped.
				actions.remove(i--);
				// Told after removal, so a listener may add actions, this one included.
				action.complete();
			}
		}
	}

	protected void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** Touches come in this actor's own coordinates; true takes the touch. */
	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}
}
