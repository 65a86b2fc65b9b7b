package com.midavel.ag.graphics;

import android.opengl.GLES10;

/**
 * The GL ES calls screens make each frame through Engine.gl.
 */
public class GLApi {
	public void glClear(int mask) {
		// GL calls must be made on the render thread, where the context is current.
		GLES10.glClear(mask);
	}

	public void glEnable(int capability) {
		GLES10.glEnable(capability);
	}
}
