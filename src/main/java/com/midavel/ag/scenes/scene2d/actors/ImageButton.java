/*
 * Chooses the drawn region on every draw from the inherited pressed flag: the down region while a
 * touch is held, the up region otherwise. The Image drawing then uses that region.
 */
package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

/**
 * A button that shows its down region while pressed.
 */
public class ImageButton extends Button {
	private final TextureRegion up, down;

	public ImageButton(String name, TextureRegion up, TextureRegion down) {
		super(name, up);
		this.up = up;
		this.down = down;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		region = pressed ? down : up;
		super.draw(batch, parentAlpha);
	}
}
