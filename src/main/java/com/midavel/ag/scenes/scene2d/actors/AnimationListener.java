package com.midavel.ag.scenes.scene2d.actors;

/**
 * Told when an animated actor has shown its last frame.
 */
public interface AnimationListener {
	/**
	 * Called on each wrap back to the first frame, including every loop of a looping animation.
	 */
	void onFinished(AnimatedActor actor);
}
