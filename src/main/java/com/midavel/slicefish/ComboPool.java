/*
 * Pool that builds combo banners, each named with a running counter.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class ComboPool extends Pool {
	private int counter;

	@Override
	protected Object newObject() {
		return new ComboEffect("combo." + (counter++));
	}
}
