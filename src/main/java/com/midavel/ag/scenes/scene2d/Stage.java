package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

/**
 * The root of a scene graph, width by height units with y up; it acts and draws its actors and
 * hands them touches given in its units.
 */
public class Stage {
	public final float width, height;
	final Group root = new Group("root");
	private SpriteBatch batch;

	public Stage(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void clear() {
		// Takes children from the end; each removal clears its parent.
		while (root.children.size() > 0) {
			root.removeActor(root.children.get(root.children.size() - 1));
		}
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		// setBatch must have been called first.
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		// Coordinates reach root unchanged; button is ignored.
		return root.touchDown(x, y, pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return root.touchUp(x, y, pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return root.touchDragged(x, y, pointer);
	}
}
