/*
 * Creates SevenFish instances named fish.seven. plus the pool's running counter.
 */
package com.midavel.slicefish.fish;

final class SevenFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new SevenFish("fish.seven." + counter++);
	}
	
}
