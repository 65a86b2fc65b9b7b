/*
 * Creates FifteenFish instances named fish.fifteen.0, fish.fifteen.1 and onward from the counter.
 */
package com.midavel.slicefish.fish;

final class FifteenFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new FifteenFish("fish.fifteen." + counter++);
	}
}
