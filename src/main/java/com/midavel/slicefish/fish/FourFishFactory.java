/*
 * Creates FourFish instances named fish.four.0, fish.four.1 and so on.
 */
package com.midavel.slicefish.fish;

final class FourFishFactory extends FishPool {

	@Override
	protected final Object newObject() {
		return new FourFish("fish.four." + counter++);
	}

}
