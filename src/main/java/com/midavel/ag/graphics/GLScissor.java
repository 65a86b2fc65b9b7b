package com.midavel.ag.graphics;

import android.opengl.GLES10;

/**
 * The scissor test (Engine.glScissor): a box in viewport pixels outside which nothing is drawn.
 */
public class GLScissor {
	public void enable(int capability) {
		GLES10.glEnable(capability);
	}

	public void disable(int capability) {
		GLES10.glDisable(capability);
	}

	public void setScissor(int x, int y, int width, int height) {
		// x and y give the box's lower-left corner in pixels from the viewport's bottom-left.
		GLES10.glScissor(x, y, width, height);
	}
}
