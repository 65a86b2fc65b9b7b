/*
 * Holds a display mode's size; this constructor sets refresh rate and bits per pixel to 0, and
 * toString prints them as they are.
 */
package com.midavel.ag;

/**
 * Encapsulates information about a display mode.
 */
public class DisplayMode {
	public final int width;
	public final int height;
	public final int refreshRate;
	public final int bitsPerPixel;

	protected DisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
		this.refreshRate = 0;
		this.bitsPerPixel = 0;
	}

	@Override
	public String toString() {
		return width + "x" + height + ", bpp: " + bitsPerPixel + ", hz: " + refreshRate;
	}
}
