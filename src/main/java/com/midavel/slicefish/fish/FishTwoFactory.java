/*
 * Makes FishTwo instances for the pool with counter-numbered atlas names.
 */
package com.midavel.slicefish.fish;

final class FishTwoFactory extends FishPool {
	@Override
	protected final Object newObject() {
		return new FishTwo("fish.two." + (counter++));
	}
}
