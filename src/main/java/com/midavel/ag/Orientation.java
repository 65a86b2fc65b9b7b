/*
 * The two screen orientations, landscape and portrait.
 */
package com.midavel.ag;

public enum Orientation {
	Landscape, Portrait
}
