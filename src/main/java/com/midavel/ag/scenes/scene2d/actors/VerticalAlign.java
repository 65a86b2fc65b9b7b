package com.midavel.ag.scenes.scene2d.actors;

/**
 * Where a label's text sits in the label's height.
 */
public enum VerticalAlign {
	/**
	 * TOP hangs the text from the label's top; BOTTOM ends it at the label's y.
	 */
	TOP, BOTTOM
}
