/*
 * Pool that builds slash sparks, each named with a running counter.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class SparkPool extends Pool {
	private int counter;

	@Override
	protected Object newObject() {
		return new SparkParticle("slice.spark." + (counter++));
	}
}
