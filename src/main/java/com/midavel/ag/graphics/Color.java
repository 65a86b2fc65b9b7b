package com.midavel.ag.graphics;

/**
 * An RGBA colour, each part 0 to 1; white by default.
 */
public class Color {
	public static final Color WHITE = new Color();

	public float r = 1, g = 1, b = 1, alpha = 1;

	/** alpha 0: fully transparent */
	public void clear() {
		alpha = 0;
	}

	public void toBlack() {
		r = g = b = 0;
	}

	/** opaque colour packed in a float as Mesh and SpriteBatch take it */
	public static float toFloatBits(float r, float g, float b) {
		return toFloatBits(r, g, b, 1);
	}

	/** bytes r, g, b, alpha in memory order; the lowest alpha bit is dropped so the float is never NaN */
	public static float toFloatBits(float r, float g, float b, float alpha) {
		// Alpha 1 puts 255 in the top byte and sets the sign bit. With r, g and b at 1 the bits
		// are 0xffffffff, a NaN pattern, which the mask turns into 0xfeffffff.
		int bits = (int)(255 * alpha) << 24 | (int)(255 * b) << 16 | (int)(255 * g) << 8 | (int)(255 * r);
		return Float.intBitsToFloat(bits & 0xfeffffff);
	}
}
