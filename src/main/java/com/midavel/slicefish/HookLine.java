/*
 * Image used as the fishing line; originY is set to 0 so any scaling or rotation pivots on its
 * bottom edge, while act and draw just delegate to Image.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

public class HookLine extends Image {

	public HookLine(String name, TextureRegion region) {
		super(name, region);
		originY = 0;
	}

	@Override
	protected final void act(final float deltaTime) {
		super.act(deltaTime);
	}

	@Override
	protected void draw(final SpriteBatch dc, final float parentAlpha) {
		super.draw(dc, parentAlpha);
	}
}
