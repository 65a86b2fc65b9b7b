package com.midavel.slicefish;

/**
 * Axis-aligned rectangle for hook and fish hit tests; setPosition moves it by the given offset.
 */
public final class HitBox {
	public float x, y, width, height;

	public HitBox() {
	}

	public HitBox(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public final void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Offsets the box, so a box set to sprite-local bounds lands at the sprite's position. */
	public final void setPosition(float x, float y) {
		// Adds rather than assigns: calling this twice without set moves the box twice.
		this.x += x;
		this.y += y;
	}
}
