package com.midavel.ag.scenes.scene2d;

/**
 * Told when an action has finished.
 */
public interface CompletionListener {
	/**
	 * Called after the finished action has been removed from its actor.
	 */
	void onComplete();
}
