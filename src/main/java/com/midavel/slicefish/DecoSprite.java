/*
 * Pooled seabed plant or rock placed against the left or right screen edge at a given height,
 * mirrored where needed to face inward. setScreenSize must run first. spawn uses the stored width
 * to place right-side sprites, and draw uses the stored height to skip sprites outside the screen.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.utils.Pool;

public final class DecoSprite extends Image {
	private static float screenWidth;
	private static float screenHeight;
	private static Pool decoPool = new DecoPool();
	private boolean inUse;

	DecoSprite(String name) {
		super(name);
		touchable = false;
	}

	public static void setScreenSize(float width, float height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static DecoSprite spawn(int type, float y, boolean leftSide) {
		DecoSprite deco = (DecoSprite) decoPool.obtain();
		if (deco != null) {
			deco.inUse = true;
			// Types 0–3 are plants and 4–5 are rocks; 6 and any other value, negative ones
			// included, fall to the third rock.
			switch (type) {
				case 0:
					deco.region = Assets.sea_deco_plant_1;
					break;
				case 1:
					deco.region = Assets.sea_deco_plant_2;
					break;
				case 2:
					deco.region = Assets.sea_deco_plant_3;
					break;
				case 3:
					deco.region = Assets.sea_deco_plant_4;
					break;
				case 4:
					deco.region = Assets.sea_deco_rock_1;
					break;
				case 5:
					deco.region = Assets.sea_deco_rock_2;
					break;
				default:
					deco.region = Assets.sea_deco_rock_3;
					break;
			}
			// Math.abs keeps the size positive even if a region reports a negative width or
			// height; the centred origin lets a scaleX of -1 mirror the sprite in place.
			deco.width = Math.abs(deco.region.getRegionWidth());
			deco.height = Math.abs(deco.region.getRegionHeight());
			deco.originX = deco.width / 2;
			deco.originY = deco.height / 2;
			deco.y = y;
			deco.scaleX = 1;
			// some images are mirrored so they face away from the screen edge
			if (leftSide) {
				deco.x = 0;
				if (type == 0 || type == 3 || type == 4 || type == 6) {
					deco.scaleX = -1;
				}
			} else {
				deco.x = screenWidth - deco.width;
				if (type == 1 || type == 2 || type == 5) {
					deco.scaleX = -1;
				}
			}
		}
		return deco;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// parent must be set, since adding its offset gives screen coordinates. With screenHeight
		// 800, parent.y -1000 and y 1500, bottom is 500, so the sprite is drawn.
		float bottom = parent.y + y;
		float top = bottom + height;
		if (bottom > 0 && bottom < screenHeight || top < screenHeight && top > 0) {
			super.draw(batch, parentAlpha);
		}
	}
}
