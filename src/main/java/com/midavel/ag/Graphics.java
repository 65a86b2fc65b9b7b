/*
 * Screen size, frame timing and GL access; Game reads the delta time and fps.
 */
package com.midavel.ag;

import com.midavel.ag.graphics.GLContext;

public interface Graphics {
	int getWidth();
	int getHeight();
	float getDeltaTime();
	int getFramesPerSecond();
	GLContext getGL();
	boolean supportsExtension(String extension);
	boolean isFullscreen();
}
