/*
 * Builds FishTwentyThree instances for the pool, each with a counter-numbered atlas name.
 */
package com.midavel.slicefish.fish;

final class FishTwentyThreeFactory extends FishPool {
	@Override
	protected final Object newObject() {
		return new FishTwentyThree("fish.twentythree." + (counter++));
	}
}
