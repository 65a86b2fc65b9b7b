/*
 * Pool that builds bubbles, each named with a running counter.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class BubblePool extends Pool {
	private int counter;

	@Override
	protected Object newObject() {
		return new BubbleParticle("bubble." + (counter++));
	}
}
