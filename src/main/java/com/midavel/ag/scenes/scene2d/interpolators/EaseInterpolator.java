package com.midavel.ag.scenes.scene2d.interpolators;

/**
 * Eases in and out: slow at both ends, the curve's steepness given by the power.
 */
public class EaseInterpolator implements Interpolator {
	private final float power;

	private EaseInterpolator(float power) {
		this.power = power;
	}

	public static EaseInterpolator create(float power) {
		return new EaseInterpolator(power);
	}

	@Override
	public float getInterpolation(float t) {
		// The halves meet at 0.5 when t is 0.5; power 2 at t 0.25 gives 0.125.
		return t < 0.5f ? (float) Math.pow(2 * t, power) / 2 : 1 - (float) Math.pow(2 - 2 * t, power) / 2;
	}
}
