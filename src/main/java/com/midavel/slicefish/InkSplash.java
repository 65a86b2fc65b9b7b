package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.interpolators.DecelerateInterpolator;
import com.midavel.ag.utils.Pool;

/**
 * Pooled ink sprite that fades out over 3 seconds and goes back to the pool when removed.
 */
public final class InkSplash extends Image {
	private static Pool pool = new InkSplashFactory();
	private boolean fresh;
	private float age;

	public static InkSplash obtain() {
		InkSplash splash = (InkSplash) pool.obtain();
		if (splash != null) {
			// Marks the splash as taken from the pool, so detach() frees it only once.
			splash.fresh = true;
			splash.age = 0;
		}
		return splash;
	}

	InkSplash(String name) {
		super(name, Assets.ink);
		touchable = false;
	}

	@Override
	protected final void act(final float deltaTime) {
		super.act(deltaTime);
		if (age < 3.0f) {
			// Age stops at 3, so the fade input runs from 0 to 1; halfway, at 1.5 s, the input is
			// 0.5.
			age = Math.min(age + deltaTime, 3.0f);
			/* alpha animacije ode sa 1 na 0 */
			color.alpha = 1 - DecelerateInterpolator.create(5.0f).getInterpolation(
					age * (1 / 3.0f));
		} else {
			color.alpha = 0;
		}
	}

	@Override
	protected final void draw(SpriteBatch dc, final float parentAlpha) {
		// A fully faded splash is skipped when drawing.
		if (color.alpha > 0) {
			super.draw(dc, parentAlpha);
		}
	}

	@Override
	public final void detach() {
		super.detach();
		// A second detach() does not put the same instance into the pool twice.
		if (fresh) {
			fresh = false;
			pool.free(this);
		}
	}

}
