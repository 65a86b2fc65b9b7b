package com.midavel.ag.graphics;

/**
 * A view whose area is scaled by scale: above 1 it shows more of the world, smaller.
 * computeVertices gives the scaled area as a quad of four x, y, colour, u, v vertices
 * (bottom-left, top-left, top-right, bottom-right) covering a whole texture.
 */
public class ScaledSprite extends SpriteView {
	public float scale = 1;
	public final float[] vertices = new float[20];

	public ScaledSprite(float width, float height) {
		super(width, height);
	}

	public void computeVertices() {
		// For example, width 480 and scale 2 give halfWidth 480, so the quad spans 960 units.
		float halfWidth = width * scale / 2, halfHeight = height * scale / 2;
		float left = position.x - halfWidth, right = position.x + halfWidth;
		float bottom = position.y - halfHeight, top = position.y + halfHeight;
		float white = Color.toFloatBits(1, 1, 1);
		// v is 1 at the bottom and 0 at the top, because texture rows count from the top.
		float[] quad = {left, bottom, white, 0, 1, left, top, white, 0, 0, right, top, white, 1, 0, right, bottom, white, 1, 1};
		// Fills the same array each call.
		System.arraycopy(quad, 0, vertices, 0, quad.length);
	}
}
