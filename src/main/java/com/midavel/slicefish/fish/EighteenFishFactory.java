/*
 * Creates EighteenFish instances with names numbered by the pool's counter, starting at
 * fish.eighteen.0.
 */
package com.midavel.slicefish.fish;

final class EighteenFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new EighteenFish("fish.eighteen." + counter++);
	}

}
