package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class BloodPool extends o {

	/**
	 * Gives each new particle a unique name.
	 */
	@Override
	protected Object a() {
		return new BloodParticle("blood.particle." + (counter++));
	}

	private int counter;
}
