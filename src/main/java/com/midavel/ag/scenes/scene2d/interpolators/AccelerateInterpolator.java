package com.midavel.ag.scenes.scene2d.interpolators;

/**
 * Starts slowly and speeds up: t to the power of twice the factor.
 */
public class AccelerateInterpolator implements Interpolator {
	private final float factor;

	private AccelerateInterpolator(float factor) {
		this.factor = factor;
	}

	public static AccelerateInterpolator create() {
		return new AccelerateInterpolator(1);
	}

	@Override
	public float getInterpolation(float t) {
		// Factor 1 squares t, so t 0.5 gives 0.25.
		return (float) Math.pow(t, 2 * factor);
	}
}
