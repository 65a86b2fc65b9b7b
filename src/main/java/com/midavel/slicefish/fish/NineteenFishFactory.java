/*
 * Creates NineteenFish instances named fish.nineteen.0, fish.nineteen.1 and onward.
 */
package com.midavel.slicefish.fish;

final class NineteenFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new NineteenFish("fish.nineteen." + counter++);
	}
}
