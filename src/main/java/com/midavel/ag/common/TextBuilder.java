package com.midavel.ag.common;

/**
 * Reusable text, set from a number without making a new String.
 */
public final class TextBuilder {
  private final StringBuilder text;

  public TextBuilder(int capacity) {
    text = new StringBuilder(capacity);
  }

  public void set(int value) {
    // Reuses the same buffer. -2147483648 needs 11 chars, which is the longest an int can be.
    text.setLength(0);
    text.append(value);
  }

  public void clear() {
    text.setLength(0);
  }

  public int length() {
    return text.length();
  }

  public char charAt(int index) {
    return text.charAt(index);
  }
}
