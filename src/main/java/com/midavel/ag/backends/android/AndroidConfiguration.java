package com.midavel.ag.backends.android;

/**
 * Settings for AndroidApplication.initializeForView.
 */
public class AndroidConfiguration {
	/** milliseconds between accelerometer readings */
	public int updateInterval = 20;
	/**
	 * When false, no sensor is registered and getAccelerometerX stays 0.
	 */
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
	/** sounds that can play at once */
	public int maxSounds = 16;
	public boolean keepScreenOn = false;
}
