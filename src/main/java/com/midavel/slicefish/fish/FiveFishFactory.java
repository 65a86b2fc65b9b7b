/*
 * Creates FiveFish instances named fish.five. plus the pool's counter, starting at zero.
 */
package com.midavel.slicefish.fish;

final class FiveFishFactory extends FishPool{

	@Override
	protected final Object newObject() {
		return new FiveFish("fish.five." + counter++);
	}
}
