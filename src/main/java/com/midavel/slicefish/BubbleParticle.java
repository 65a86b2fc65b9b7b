package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

public final class BubbleParticle extends f {
	/**
	 * Shared by all bubbles; callers must set it before spawning.
	 */
	public static float waterLevel;
	public static float bubbleSize = 80f;
	private static o bubblePool = new BubblePool();
	private boolean inUse;
	private boolean rising;
	private float speed;
	private GameScene scene;

	BubbleParticle(String name) {
		super(name, Assets.bubble);
		c_3 = false;
	}

	public static BubbleParticle spawn(GameScene scene, float x, float y) {
		BubbleParticle particle = (BubbleParticle) bubblePool.c();
		if (particle != null) {
			particle.inUse = true;
			particle.rising = true;
			particle.d_3 = x;
			particle.e = y;
			particle.scene = scene;
			particle.m.i = 1;
			particle.speed = com.midavel.ag.math.b.a(300, 500);
			// Square with a random side of half to full bubbleSize, rising at 300 to 500 units per
			// second.
			particle.g = particle.f_2 = com.midavel.ag.math.b.b(0.5f * bubbleSize,
					bubbleSize);
		}
		return particle;
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		if (rising) {
			e += speed * delta;
			// Stops at the water level or when its top reaches the scene's water surface, then
			// removes itself.
			if (e > waterLevel || e + g > scene.getWaterY()) {
				rising = false;
				a();
			}
		}
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		if (rising) {
			super.a(batch, parentAlpha);
		}
	}

	@Override
	public void a() {
		if (inUse) {
			super.a();
			if (inUse) {
				inUse = false;
				bubblePool.a(this);
			}
		}
	}
}
