/*
 * Creates FourteenFish instances named fish.fourteen. followed by the running counter.
 */
package com.midavel.slicefish.fish;

final class FourteenFishFactory extends FishPool {

	@Override
	protected final Object newObject() {
		return new FourteenFish("fish.fourteen." + counter++);
	}
}
