package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class SplashPool extends o {
	private int counter;

	/**
	 * Gives each new splash a unique name.
	 */
	@Override
	protected Object a() {
		return new SplashParticle("splash." + (counter++));
	}
}
