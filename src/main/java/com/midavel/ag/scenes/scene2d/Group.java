package com.midavel.ag.scenes.scene2d;

import android.opengl.GLES10;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor holding child actors, drawn in the order added with the group's position, scale,
 * rotation and origin applied; touches go to the top-most child that takes them.
 */
public class Group extends Actor {
	protected final List<Actor> children = new ArrayList<Actor>();
	/**
	 * Indexed by pointer, so only pointers 0 to 19 fit.
	 */
	private final Actor[] focus = new Actor[20];

	public Group() {
		this(null);
	}

	public Group(String name) {
		super(name);
	}

	/** Adds the actor last (on top), taking it from any former parent. */
	public void addActor(Actor actor) {
		if (actor.parent != null) {
			// Removed from the old parent first, so an actor is never in two child lists.
			actor.parent.removeActor(actor);
		}
		children.add(actor);
		actor.parent = this;
		// Called after parent is set.
		handleEvent(actor);
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
		}
	}

	/** The live list of children. */
	public List<Actor> getActors() {
		return children;
	}

	/** Called with each actor added. */
	public void handleEvent(Actor actor) {
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		// A snapshot, so children added or removed while acting do not disturb the loop.
		Object[] actors = children.toArray();
		for (int i = 0; i < actors.length; i++) {
			Actor actor = (Actor) actors[i];
			// Skips children removed earlier in this same pass.
			if (actor.parent == this) {
				actor.act(delta);
			}
		}
	}

	/**
	 * Children draw in the group's coordinates: the quads before them are flushed and the GL model
	 * view takes the group's transform until theirs are flushed too.
	 */
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// Origin alone is left out: it has no effect without scale or rotation, and skipping the
		// transform saves a flush.
		boolean transform = x != 0 || y != 0 || scaleX != 1 || scaleY != 1 || rotation != 0;
		if (transform) {
			// Flushes quads queued so far so they use the matrix in effect before this group's.
			batch.end();
			GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
			GLES10.glPushMatrix();
			// Translate to the pivot, rotate, scale, then translate back, so rotation and scale
			// act about the origin.
			GLES10.glTranslatef(x + originX, y + originY, 0);
			GLES10.glRotatef(rotation, 0, 0, 1);
			GLES10.glScalef(scaleX, scaleY, 1);
			GLES10.glTranslatef(-originX, -originY, 0);
		}
		for (int i = 0; i < children.size(); i++) {
			Actor actor = children.get(i);
			if (actor.visible) {
				// Alpha multiplies down the tree, e.g. 0.5 above a group with alpha 0.5 gives
				// 0.25.
				actor.draw(batch, parentAlpha * color.alpha);
			}
		}
		if (transform) {
			// Children's quads are flushed under the group's matrix before it is popped.
			batch.end();
			GLES10.glPopMatrix();
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		// A new press drops any focus left from this pointer's last touch.
		focus[pointer] = null;
		return touch(0, x, y, pointer);
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		return touch(1, x, y, pointer);
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		return touch(2, x, y, pointer);
	}

	/** Gives the touch to the child that took its touchDown, else to the children from the top down. */
	private boolean touch(int type, float x, float y, int pointer) {
		Actor taken = focus[pointer];
		if (taken != null) {
			if (type == 1) {
				// touchUp ends focus; later touches go back to hit testing.
				focus[pointer] = null;
			}
			// A focused child removed since touchDown gets nothing.
			return taken.parent == this && touch(taken, type, x, y, pointer);
		}
		// The last child is drawn on top, so it is tried first.
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor actor = children.get(i);
			if (actor.touchable && actor.visible && touch(actor, type, x, y, pointer)) {
				if (type == 0) {
					// Only touchDown sets focus.
					focus[pointer] = actor;
				}
				return true;
			}
		}
		return false;
	}

	/** Converts (x, y) to the child's coordinates and hands it the touch. */
	private static boolean touch(Actor actor, int type, float x, float y, int pointer) {
		// Undoes the draw transform in reverse: remove the pivot, unrotate, unscale, then add the
		// origin back.
		x -= actor.x + actor.originX;
		y -= actor.y + actor.originY;
		if (actor.rotation != 0) {
			double r = Math.toRadians(-actor.rotation);
			// E.g. rotation 90 turns a point 0, 1 from the pivot into 1, 0.
			float cos = (float) Math.cos(r), sin = (float) Math.sin(r), t = x * cos - y * sin;
			y = x * sin + y * cos;
			x = t;
		}
		// A scale of 0 gives infinite or NaN coordinates.
		x = x / actor.scaleX + actor.originX;
		y = y / actor.scaleY + actor.originY;
		return type == 0 ? actor.touchDown(x, y, pointer)
				: type == 1 ? actor.touchUp(x, y, pointer) : actor.touchDragged(x, y, pointer);
	}
}
