package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class SparkPool extends o {
	private int counter;

	/**
	 * Gives each new spark a unique name.
	 */
	@Override
	protected Object a() {
		return new SparkParticle("slice.spark." + (counter++));
	}
}
