package com.midavel.ag.graphics;

/**
 * Texture minification and magnification filters.
 */
public enum TextureFilter {
	/**
	 * glEnum is passed as the filter value to glTexParameterf.
	 */
	Nearest(0x2600), // GL_NEAREST
	Linear(0x2601); // GL_LINEAR

	final int glEnum;

	TextureFilter(int glEnum) {
		this.glEnum = glEnum;
	}
}
