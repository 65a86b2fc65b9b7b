package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

public final class BloodParticle extends f {
	private static o bloodPool = new BloodPool();
	float velocityX;
	float velocityY;
	float fadeRate;
	private boolean inUse;

	/**
	 * Drawn at 3.5 times the image size around its centre.
	 */
	BloodParticle(String name) {
		super(name, Assets.blood);
		f_2 *= 3.5f;
		g *= 3.5f;
		h_2 = f_2 * 0.5f;
		i_2 = g * 0.5f;
	}

	public static BloodParticle spawn(float x, float y) {
		BloodParticle particle = (BloodParticle) bloodPool.c();
		if (particle != null) {
			particle.inUse = true;
			particle.j_2 = 1;
			particle.k = 1;
			particle.d_3 = x - particle.h_2;
			particle.e = y - particle.i_2;
			// Random direction and a speed of 80 to 200 units per second; fades at 1.6 to 2.4 per
			// second, so it lasts about half a second.
			float angle = com.midavel.ag.math.b.a(360);
			float velocity = com.midavel.ag.math.b.a(80, 200);
			particle.velocityX = com.midavel.ag.math.b.d(angle) * velocity;
			particle.velocityY = com.midavel.ag.math.b.c(angle) * velocity;
			particle.fadeRate = com.midavel.ag.math.b.b(1.6f, 2.4f);
		}
		return particle;
	}

	/**
	 * Faded when alpha or the x scale reaches zero.
	 */
	public boolean isFaded() {
		return m.i <= 0f || j_2 <= 0f;
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		d_3 += velocityX * delta;
		e += velocityY * delta;
		// Scale is clamped at 0, with y scale following x, so the blob shrinks evenly.
		j_2 = Math.max(j_2 - fadeRate * delta, 0);
		k = j_2;
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	}

	/**
	 * The inUse flag keeps one particle from entering the pool twice.
	 */
	public void recycle() {
		if (inUse) {
			inUse = false;
			bloodPool.a(this);
		}
	}
}
