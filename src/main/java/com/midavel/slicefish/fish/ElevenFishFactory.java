/*
 * Creates ElevenFish instances named fish.eleven. followed by the pool's running counter.
 */
package com.midavel.slicefish.fish;

final class ElevenFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new ElevenFish("fish.eleven." + counter++);
	}
}
