package com.midavel.ag.scenes.scene2d.interpolators;

/**
 * Starts fast and slows down: 1 - (1 - t) to the power of twice the factor.
 */
public class DecelerateInterpolator implements Interpolator {
	private final float factor;

	private DecelerateInterpolator(float factor) {
		this.factor = factor;
	}

	public static DecelerateInterpolator create() {
		return new DecelerateInterpolator(1);
	}

	public static DecelerateInterpolator create(float factor) {
		return new DecelerateInterpolator(factor);
	}

	@Override
	public float getInterpolation(float t) {
		// Factor 1: t 0.5 gives 1 - 0.5^2 = 0.75.
		return 1 - (float) Math.pow(1 - t, 2 * factor);
	}
}
