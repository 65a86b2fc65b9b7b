package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

public final class DecoSprite extends f {
	private static float screenWidth;
	private static float screenHeight;
	private static o decoPool = new DecoPool();
	private boolean inUse;

	DecoSprite(String name) {
		super(name);
		c_3 = false;
	}

	/**
	 * Must be set before spawning, or right-side placement and culling use zero.
	 */
	public static void setScreenSize(float width, float height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static DecoSprite spawn(int type, float y, boolean leftSide) {
		DecoSprite deco = (DecoSprite) decoPool.c();
		if (deco != null) {
			deco.inUse = true;
			// Types 0 to 3 are plants, 4 and 5 rocks, anything else the third rock.
			switch (type) {
				case 0:
					deco.o = Assets.sea_deco_plant_1;
					break;
				case 1:
					deco.o = Assets.sea_deco_plant_2;
					break;
				case 2:
					deco.o = Assets.sea_deco_plant_3;
					break;
				case 3:
					deco.o = Assets.sea_deco_plant_4;
					break;
				case 4:
					deco.o = Assets.sea_deco_rock_1;
					break;
				case 5:
					deco.o = Assets.sea_deco_rock_2;
					break;
				default:
					deco.o = Assets.sea_deco_rock_3;
					break;
			}
			deco.f_2 = Math.abs(deco.o.f());
			deco.g = Math.abs(deco.o.g());
			deco.h_2 = deco.f_2 / 2;
			deco.i_2 = deco.g / 2;
			deco.e = y;
			deco.j_2 = 1;
			// some images are mirrored so they face away from the screen edge
			if (leftSide) {
				deco.d_3 = 0;
				// Type 6 is listed here but any type above 5 uses the same image; only type 6 gets
				// mirrored on the left.
				if (type == 0 || type == 3 || type == 4 || type == 6) {
					deco.j_2 = -1;
				}
			} else {
				// Placed flush against the right edge.
				deco.d_3 = screenWidth - deco.f_2;
				if (type == 1 || type == 2 || type == 5) {
					deco.j_2 = -1;
				}
			}
		}
		return deco;
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		// Drawn only if its top or bottom, after the parent's scroll, lies strictly inside the
		// screen. A sprite taller than the screen with both ends outside is skipped.
		float top = a.e + e;
		float bottom = top + g;
		if (top > 0 && top < screenHeight || bottom < screenHeight && bottom > 0) {
			super.a(batch, parentAlpha);
		}
	}
}
