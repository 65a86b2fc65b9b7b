/*
 * Creates pooled FishTwelve objects, naming each with the next counter value.
 */
package com.midavel.slicefish.fish;

final class FishTwelveFactory extends FishPool {
	@Override
	protected final Object newObject() {
		return new FishTwelve("fish.twelve." + (counter++));
	}
}
