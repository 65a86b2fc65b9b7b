/*
 * Pooled blood droplet that appears centred on a point, flies off in a random direction and
 * shrinks to nothing. Callers take one from spawn and let act drive the movement and shrinking.
 * They poll isFaded and hand the droplet back with recycle, where the inUse flag keeps a droplet
 * from entering the pool twice.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.utils.Pool;

public final class BloodParticle extends Image {
	/**
	 * Shared by every droplet; spawn passes on whatever it hands out, null included, so callers
	 * check the result.
	 */
	private static Pool bloodPool = new BloodPool();
	float velocityX;
	float velocityY;
	float fadeRate;
	private boolean inUse;

	BloodParticle(String name) {
		super(name, Assets.blood);
		// Enlarged to 3.5 times the blood region, with the origin at the centre so shrinking pulls
		// toward the middle.
		width *= 3.5f;
		height *= 3.5f;
		originX = width * 0.5f;
		originY = height * 0.5f;
	}

	public static BloodParticle spawn(float x, float y) {
		BloodParticle particle = (BloodParticle) bloodPool.obtain();
		if (particle != null) {
			particle.inUse = true;
			particle.scaleX = 1;
			particle.scaleY = 1;
			particle.x = x - particle.originX;
			particle.y = y - particle.originY;
			float angle = MathUtils.random(360);
			float velocity = MathUtils.random(80, 200);
			particle.velocityX = MathUtils.cosDeg(angle) * velocity;
			particle.velocityY = MathUtils.sinDeg(angle) * velocity;
			particle.fadeRate = MathUtils.random(1.6f, 2.4f);
		}
		return particle;
	}

	public boolean isFaded() {
		return color.alpha <= 0f || scaleX <= 0f;
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		x += velocityX * delta;
		y += velocityY * delta;
		// Clamped at 0, so isFaded sees exactly zero; a fadeRate of 2 empties a scale of 1 in 0.5
		// s, and the 1.6–2.4 range gives about 0.42–0.63 s.
		scaleX = Math.max(scaleX - fadeRate * delta, 0);
		scaleY = scaleX;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public void recycle() {
		if (inUse) {
			inUse = false;
			bloodPool.free(this);
		}
	}
}
