/*
 * Generates one GL texture name, uploads the pixmap's bitmap as mip level 0 of a 2D texture, and
 * keeps its pixel size for region coordinates. Each method binds first, because texImage2D and
 * glTexParameterf act on whichever texture is currently bound.
 */
package com.midavel.ag.graphics;

import android.opengl.GLES10;
import android.opengl.GLUtils;

/**
 * A GL ES texture uploaded from a Pixmap; Nearest filtering until setFilter.
 */
public class Texture {
	private final int id;
	private final int width, height;

	public Texture(Pixmap pixmap) {
		int[] ids = new int[1];
		GLES10.glGenTextures(1, ids, 0);
		id = ids[0];
		width = pixmap.getWidth();
		height = pixmap.getHeight();
		bind();
		// The bitmap is copied to GL here, so callers may dispose the pixmap right after
		// construction.
		GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, pixmap.bitmap, 0);
		setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		bind();
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, minFilter.glEnum);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, magFilter.glEnum);
	}

	public void bind() {
		GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, id);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
