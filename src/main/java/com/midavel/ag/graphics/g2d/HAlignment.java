package com.midavel.ag.graphics.g2d;

/**
 * Horizontal alignment of text lines.
 */
public enum HAlignment {
	/**
	 * Declaration order fixes ordinal(), so reordering changes ordinals and comparisons.
	 */
	LEFT, CENTER, RIGHT
}
