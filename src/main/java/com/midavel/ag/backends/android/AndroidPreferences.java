/*
 * Wraps SharedPreferences for the game: getters fall back to 0 or the caller's default when a key
 * is absent, and each put opens its own editor and applies it, so the value reads back at once
 * while the disk write happens later.
 */
package com.midavel.ag.backends.android;

import android.content.SharedPreferences;

import com.midavel.ag.Preferences;

/**
 * Preferences kept in SharedPreferences; each put is applied at once.
 */
final class AndroidPreferences implements Preferences {
	private final SharedPreferences prefs;

	AndroidPreferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public float getFloat(String name) {
		return prefs.getFloat(name, 0);
	}

	@Override
	public void putFloat(String name, float value) {
		prefs.edit().putFloat(name, value).apply();
	}

	@Override
	public void putInt(String name, int value) {
		prefs.edit().putInt(name, value).apply();
	}

	@Override
	public void putBoolean(String name, boolean value) {
		prefs.edit().putBoolean(name, value).apply();
	}

	@Override
	public int getInt(String name, int defaultValue) {
		return prefs.getInt(name, defaultValue);
	}

	@Override
	public boolean getBoolean(String name, boolean defaultValue) {
		return prefs.getBoolean(name, defaultValue);
	}
}
