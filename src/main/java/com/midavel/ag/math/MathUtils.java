package com.midavel.ag.math;

import java.util.Random;

/**
 * Random numbers, trigonometry in radians and degrees, and powers of two.
 */
public final class MathUtils {
	/**
	 * Shared and replaceable, e.g. by a seeded Random for repeatable runs.
	 */
	public static Random random = new Random();

	/** @return 0 to n inclusive */
	public static int random(int n) {
		// n must be 0 or more; a negative n makes nextInt throw IllegalArgumentException.
		return random.nextInt(n + 1);
	}

	/** @return a to b inclusive */
	public static int random(int a, int b) {
		// b must not be below a.
		return a + random.nextInt(b - a + 1);
	}

	/** @return 0 (inclusive) to n (exclusive) */
	public static float random(float n) {
		return random.nextFloat() * n;
	}

	/** @return a (inclusive) to b (exclusive) */
	public static float random(float a, float b) {
		// nextFloat is below 1, so b itself is not returned.
		return a + random.nextFloat() * (b - a);
	}

	public static boolean randomBoolean() {
		return random.nextBoolean();
	}

	public static float atan2(float y, float x) {
		return (float)Math.atan2(y, x);
	}

	public static float sin(float radians) {
		return (float)Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float)Math.cos(radians);
	}

	public static float sinDeg(float degrees) {
		return (float)Math.sin(Math.toRadians(degrees));
	}

	public static float cosDeg(float degrees) {
		return (float)Math.cos(Math.toRadians(degrees));
	}

	/** @return the smallest power of two not below value (1 for 0) */
	public static int nextPowerOfTwo(int value) {
		// E.g. 5 gives highestOneBit(4) << 1 = 8, and 8 gives highestOneBit(7) << 1 = 8. Zero and
		// negatives give 1; the result fits an int only up to 2^30.
		return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
	}
}
