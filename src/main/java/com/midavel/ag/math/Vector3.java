package com.midavel.ag.math;

/**
 * A point in 3D.
 */
public class Vector3 {
	public float x, y, z;

	/**
	 * Changes this vector in place and returns it for chaining.
	 */
	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
