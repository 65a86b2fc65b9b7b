package com.midavel.ag.graphics;

import com.midavel.ag.math.Vector3;

/**
 * What a screen shows: a width by height area of the world centred on position, which starts at
 * the area's centre so the view shows 0..width by 0..height.
 */
public class SpriteView {
	public float width, height;
	public final Vector3 position = new Vector3();

	public SpriteView(float width, float height) {
		this.width = width;
		this.height = height;
		// For example, 480 by 320 puts position at 240, 160.
		position.set(width / 2, height / 2, 0);
	}
}
