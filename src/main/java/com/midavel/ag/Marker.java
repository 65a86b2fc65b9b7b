package com.midavel.ag;

/**
 * Empty marker interface.
 */
public interface Marker {
}
