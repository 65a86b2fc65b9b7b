package com.midavel.ag;

/**
 * Device input read by polling, reached through Engine.input.
 */
public interface Input {
	/** @return the accelerometer's x value, 0 when the accelerometer is not used */
	float getAccelerometerX();
}
