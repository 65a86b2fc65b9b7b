/*
 * Groups a burst of blood particles under one pooled actor. obtain takes an instance from a shared
 * static pool and fills it with particles spawned at one point, act advances them and drops the
 * faded ones, and draw renders the rest. release recycles every remaining particle and returns the
 * group to the pool; the active flag makes it run once per obtain.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.utils.Pool;

import java.util.ArrayList;
import java.util.List;

public final class BubbleGroup extends Actor {
	private static Pool pool = new BloodIdSupplier();
	private boolean active;
	private List bubbles = new ArrayList();

	public static BubbleGroup obtain(float x, float y) {
		BubbleGroup bubble = (BubbleGroup) pool.obtain();
		if (bubble != null) {
			bubble.active = true;
			// A random count between 25 and 40; spawn may return null, and those slots are simply
			// skipped, so a group can hold fewer.
			int len = MathUtils.random(25, 40);
			for (int i = 0; i < len; i++) {
				BloodParticle particle = BloodParticle.spawn(x, y);
				if (particle != null) {
					bubble.bubbles.add(particle);
				}
			}
		}
		return bubble;
	}

	BubbleGroup(String name) {
		super(name);
	}

	public final void release() {
		if (active) {
			active = false;
			pool.free(this);
			for (int i = 0, size = bubbles.size(); i < size; i++) {
				((BloodParticle) bubbles.get(i)).recycle();
			}
			bubbles.clear();
		}
	}

	@Override
	protected final void act(final float deltaTime) {
		super.act(deltaTime);
		int i = 0;
		while (i < bubbles.size()) {
			BloodParticle b = (BloodParticle) bubbles.get(i);
			b.act(deltaTime);
			if (b.isFaded()) {
				b.recycle();
				// Swap-remove: the last particle fills slot i and i stays put, so the moved
				// particle, not yet updated this frame, is acted next; e.g. [a,b,c] with b faded
				// becomes [a,c].
				int last = bubbles.size() - 1;
				if (i == last) {
					bubbles.remove(i);
				} else {
					bubbles.set(i, bubbles.remove(last));
				}
			} else {
				i++;
			}
		}
	}

	@Override
	protected final void draw(final SpriteBatch dc, final float parentAlpha) {
		for (int i = 0, size = bubbles.size(); i < size; i++) {
			((BloodParticle) bubbles.get(i)).draw(dc, parentAlpha);
		}
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}
}
