/*
 * Pool that builds decoration sprites, each named with a running counter.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class DecoPool extends Pool {
	private int counter;

	@Override
	protected Object newObject() {
		return new DecoSprite("deco." + (counter++));
	}
}
