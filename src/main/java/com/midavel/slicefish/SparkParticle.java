/*
 * Pooled slash spark centred on a point and rotated to the cut angle. It shrinks horizontally and
 * stops drawing once its x scale reaches zero. Callers spawn it, let act run and return it with
 * recycle.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.utils.Pool;

public final class SparkParticle extends Image {
	private static Pool sparkPool = new SparkPool();
	private boolean inUse;

	SparkParticle(String name) {
		super(name, Assets.slice_spark);
		width *= 3;
		height *= 3;
		originX = width * 0.5f;
		originY = height * 0.5f;
	}

	public static SparkParticle spawn(float x, float y, float angle) {
		SparkParticle spark = (SparkParticle) sparkPool.obtain();
		if (spark != null) {
			spark.inUse = true;
			spark.x = x - spark.originX;
			spark.y = y - spark.originY;
			spark.rotation = angle;
			spark.scaleX = 1f;
		}
		return spark;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		if (scaleX > 0) {
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		if (scaleX > 0) {
			// Shrinks by 7 per second, so from 1 it vanishes after about 0.14 s; the value can dip
			// below zero, which draw treats as hidden.
			scaleX -= 7f * delta;
		}
	}

	public void recycle() {
		if (inUse) {
			inUse = false;
			sparkPool.free(this);
		}
	}
}
