package com.midavel.ag.scenes.scene2d.actions;

/**
 * Fades the actor in to full alpha.
 */
public class FadeIn extends FadeTo {
	public static FadeIn create(float duration) {
		FadeIn action = new FadeIn();
		// Full alpha is 1; the starting alpha is read when the action begins.
		action.to = 1;
		action.duration = duration;
		return action;
	}
}
