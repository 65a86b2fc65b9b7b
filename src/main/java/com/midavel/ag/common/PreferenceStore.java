package com.midavel.ag.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The activity's own values on SharedPreferences: each put is seen at once, save writes them out.
 */
public final class PreferenceStore {
  private final SharedPreferences prefs;

  public PreferenceStore(Context context) {
    prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  public int getInt(String key) {
    return prefs.getInt(key, 0);
  }

  public long getLong(String key) {
    return prefs.getLong(key, 0);
  }

  public String getString(String key) {
    // Returns null when the key is absent; getInt and getLong return 0 instead.
    return prefs.getString(key, null);
  }

  /** stores an Integer, a Long, or any other value as its string */
  public void put(String key, Object value) {
    SharedPreferences.Editor editor = prefs.edit();
    if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else {
      // Floats and booleans are stored as strings, so reading them back with getInt throws. A null
      // value becomes the string "null".
      editor.putString(key, String.valueOf(value));
    }
    // apply updates memory at once and writes to storage in the background.
    editor.apply();
  }

  /** writes the values to storage now */
  public void save() {
    prefs.edit().commit();
  }
}
