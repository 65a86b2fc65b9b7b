/*
 * Pooled bubble that rises straight up from its spawn point until it reaches the water line, then
 * leaves its parent and returns to the pool. Size and speed are drawn at random for each spawn,
 * and the bubble is drawn only while still rising.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.utils.Pool;

public final class BubbleParticle extends Image {
	/**
	 * Shared by all bubbles and set outside this class; a rising bubble stops once its y passes
	 * it.
	 */
	public static float waterLevel;
	public static float bubbleSize = 80f;
	private static Pool bubblePool = new BubblePool();
	private boolean inUse;
	private boolean rising;
	private float speed;
	private GameScene scene;

	BubbleParticle(String name) {
		super(name, Assets.bubble);
		touchable = false;
	}

	public static BubbleParticle spawn(GameScene scene, float x, float y) {
		BubbleParticle particle = (BubbleParticle) bubblePool.obtain();
		if (particle != null) {
			particle.inUse = true;
			particle.rising = true;
			particle.x = x;
			particle.y = y;
			particle.scene = scene;
			particle.color.alpha = 1;
			particle.speed = MathUtils.random(300, 500);
			// Square bubble whose side lies between half and all of bubbleSize, so 40 to 80 with
			// the default.
			particle.height = particle.width = MathUtils.random(0.5f * bubbleSize,
					bubbleSize);
		}
		return particle;
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		if (rising) {
			y += speed * delta;
			// Stops on either limit: the shared waterLevel for its bottom, or the scene's current
			// water height for its top.
			if (y > waterLevel || y + height > scene.getWaterY()) {
				rising = false;
				detach();
			}
		}
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		if (rising) {
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void detach() {
		// The inUse guard makes repeated detach calls free the bubble only once.
		if (inUse) {
			super.detach();
			if (inUse) {
				inUse = false;
				bubblePool.free(this);
			}
		}
	}
}
