/*
 * Creates NineFish instances named fish.nine. plus the pool's counter.
 */
package com.midavel.slicefish.fish;

final class NineFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new NineFish("fish.nine." + counter++);
	}

}
