/*
 * Pool that builds blood droplets, each named with a running counter so names stay distinct.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class BloodPool extends Pool {

	@Override
	protected Object newObject() {
		return new BloodParticle("blood.particle." + (counter++));
	}

	private int counter;
}
