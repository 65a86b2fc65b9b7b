/*
 * Light ray tied to a sun sprite, swinging forever between 30 and -30 degrees, 16 seconds each
 * way. The sun calls act and draw on it directly and sets its pivot.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.RotateBy;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

final class SunShine extends Image {
	final SunSprite sun;

	public SunShine(SunSprite sunSprite, String name, TextureRegion region) {
		super(name, region);
		sun = sunSprite;
		rotation = 30;
		// swings back and forth forever
		addAction(Forever.create(Sequence.create(RotateBy.create(-60f, 16f),
				RotateBy.create(60f, 16f))));
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		// Each frame this pins the ray's top-left corner to an offset of (59, 97) from the sun's
		// position, which is why height is subtracted.
		x = sun.x + 59f;
		y = sun.y + 97f - height;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
