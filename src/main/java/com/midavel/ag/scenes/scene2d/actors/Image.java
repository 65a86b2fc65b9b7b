package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Draws a texture region stretched to its size; the size starts at the region's and the origin at
 * its centre. It takes touches that fall inside it.
 */
public class Image extends Actor {
	public TextureRegion region;

	/**
	 * Without a region, draw does nothing until one is set.
	 */
	public Image(String name) {
		super(name);
	}

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		// The origin is at the centre, so scale and rotation pivot there. For example, 64 x 32
		// gives 32, 16.
		originX = width / 2;
		originY = height / 2;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		batch.setColor(color.r, color.g, color.b, color.alpha * parentAlpha);
		// Plain stretch when untransformed; otherwise the origin-based form applies scale and
		// rotation.
		if (scaleX == 1 && scaleY == 1 && rotation == 0) {
			batch.draw(region, x, y, width, height);
		} else {
			batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		// Local coordinates with strict bounds, so a touch exactly on an edge misses.
		return x > 0 && y > 0 && x < width && y < height;
	}
}
