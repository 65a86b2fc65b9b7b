/*
 * Builds EightFish instances named fish.eight.0, fish.eight.1 and so on from the pool counter.
 */
package com.midavel.slicefish.fish;

final class EightFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new EightFish("fish.eight." + counter++);
	}
}
