package com.midavel.ag.scenes.scene2d.actors;

/**
 * Told when a button is clicked.
 */
public interface ClickListener {
	/**
	 * Runs on a release inside the button that follows a press inside it.
	 */
	void onClick();
}
