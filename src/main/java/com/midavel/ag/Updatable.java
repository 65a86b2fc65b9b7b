/*
 * Per-frame update hook; Game calls it with the frame delta.
 */
package com.midavel.ag;

public interface Updatable {
	void update (float delta);
}
