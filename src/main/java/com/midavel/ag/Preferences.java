/*
 * Typed key-value store; int and boolean reads take a default value, but float reads do not.
 */
package com.midavel.ag;

/** key value data store */
public interface Preferences {
	float getFloat(String name);

	void putFloat(String name, float value);

	void putInt(String name, int value);

	void putBoolean(String name, boolean value);

	int getInt(String name, int defaultValue);

	boolean getBoolean(String name, boolean defaultValue);
}
