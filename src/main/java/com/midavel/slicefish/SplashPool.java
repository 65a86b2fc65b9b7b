/*
 * Pool that builds splashes, each named with a running counter.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class SplashPool extends Pool {
	private int counter;

	@Override
	protected Object newObject() {
		return new SplashParticle("splash." + (counter++));
	}
}
