package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

/**
 * A rectangle of a texture, given by its top-left corner in the texture image (y down) and size.
 * v is the top edge, v2 the bottom one.
 */
public class TextureRegion {
	private final Texture texture;
	public int regionWidth, regionHeight;
	private float u, v, u2, v2;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		// texture is set first because setRegion divides by its size.
		setRegion(x, y, width, height);
	}

	/**
	 * Package-private so TextureAtlas can place a region after constructing it.
	 */
	void setRegion(int x, int y, int width, int height) {
		regionWidth = width;
		regionHeight = height;
		// Normalised by the texture size, e.g. x 32 in a 256-wide texture gives u 0.125. y counts
		// from the top, so v is the top edge.
		u = (float)x / texture.getWidth();
		v = (float)y / texture.getHeight();
		u2 = (float)(x + width) / texture.getWidth();
		v2 = (float)(y + height) / texture.getHeight();
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

	public float getU() {
		return u;
	}

	public float getV() {
		return v;
	}

	public float getU2() {
		return u2;
	}

	public float getV2() {
		return v2;
	}

	public Texture getTexture() {
		return texture;
	}
}
