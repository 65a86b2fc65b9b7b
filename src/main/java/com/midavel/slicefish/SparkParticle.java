package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

/**
 * Pooled slice spark drawn at three times its image size, rotating about its centre.
 */
public final class SparkParticle extends f {
	private static o sparkPool = new SparkPool();
	private boolean inUse;

	SparkParticle(String name) {
		super(name, Assets.slice_spark);
		f_2 *= 3;
		g *= 3;
		h_2 = f_2 * 0.5f;
		i_2 = g * 0.5f;
	}

	/**
	 * May return null if the pool gives nothing; the spark starts fully scaled and shrinks away.
	 */
	public static SparkParticle spawn(float x, float y, float angle) {
		SparkParticle spark = (SparkParticle) sparkPool.c();
		if (spark != null) {
			spark.inUse = true;
			spark.d_3 = x - spark.h_2;
			spark.e = y - spark.i_2;
			spark.l_2 = angle;
			spark.j_2 = 1f;
		}
		return spark;
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		if (j_2 > 0) {
			super.a(batch, parentAlpha);
		}
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		if (j_2 > 0) {
			// Shrinks 7 units per second, so a spark lasts about 1/7 s and is hidden once its
			// scale reaches zero.
			j_2 -= 7f * delta;
		}
	}

	/**
	 * The inUse flag keeps one spark from entering the pool twice.
	 */
	public void recycle() {
		if (inUse) {
			inUse = false;
			sparkPool.a(this);
		}
	}
}
