package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.TextureRegion;

/**
 * An image that calls its listener when a touch put down on it is lifted inside it.
 */
public class Button extends Image {
	public ClickListener listener;
	protected boolean pressed;

	public Button(String name, TextureRegion region) {
		super(name, region);
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		// Records whether the press landed inside; only such a press can later click.
		return pressed = super.touchDown(x, y, pointer);
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		if (!pressed) {
			return false;
		}
		pressed = false;
		// Reuses Image's inside test on the release point, so a release outside ends the press
		// without a click.
		if (listener != null && super.touchDown(x, y, pointer)) {
			listener.onClick();
		}
		return true;
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		// Keeps receiving drag events only while pressed.
		return pressed;
	}
}
