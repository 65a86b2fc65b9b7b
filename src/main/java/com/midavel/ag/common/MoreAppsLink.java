/*
 * Builds one view intent per call from the host given at construction and the app's package name,
 * and ignores a failed launch. Each instance also draws a 16-character token at construction from
 * a shared 62-character alphabet.
 */
package com.midavel.ag.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.midavel.ag.math.MathUtils;

import java.util.Random;

/**
 * Opens the studio's more-apps page for this app in a browser.
 */
public final class MoreAppsLink {
  
  private Activity activity;

  private String host;

  private char[] buffer = new char[16];

  private String token;
  
  /**
   * Filled once by the static block: indices 0-25 hold a-z, 26-51 hold A-Z and 52-61 hold 0-9.
   */
  static final char[] ALPHABET = new char[26 * 2 + 10];
  
  static {
    
    int g = 0;
    
    for (int i = 0; i < 26; i++) {
      ALPHABET[g++] = (char) ('a' + i);
    }
    for (int i = 0; i < 26; i++) {
      ALPHABET[g++] = (char) ('A' + i);
    }
    for (int i = 0; i < 10; i++) {
      ALPHABET[g++] = (char) ('0' + i);
    }
  }
  
  public MoreAppsLink(Activity activity, String host) {
    this.activity = activity;
    this.host = host;
    this.token = randomToken();
  }
  
  /**
   * Fills the per-instance 16-slot buffer with characters picked uniformly from ALPHABET by
   * MathUtils.random, then copies it into a new String, so a later call overwrites the buffer but
   * not earlier tokens.
   */
  private String randomToken() {
    Random r = MathUtils.random;
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = ALPHABET[r.nextInt(ALPHABET.length)];
    }
    return new String(buffer);
  }
  
  /**
   * The f parameter carries the package name; with no app to view the address,
   * ActivityNotFoundException is swallowed and nothing happens.
   */
  public final void openMoreApps() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(String.format("http://%s/more?f=%s", 
        host, 
        activity.getPackageName())));
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }
  
}
