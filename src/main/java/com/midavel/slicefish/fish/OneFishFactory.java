/*
 * Creates OneFish instances named fish.one. followed by the pool's counter.
 */
package com.midavel.slicefish.fish;

final class OneFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new OneFish("fish.one." + counter++);
	}
}
