/*
 * Constructs pooled FishThirteen objects, giving each a counter-numbered atlas name.
 */
package com.midavel.slicefish.fish;

final class FishThirteenFactory extends FishPool {
	@Override
	protected final Object newObject() {
		return new FishThirteen("fish.thirteen." + (counter++));
	}
}
