package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class ComboPool extends o {
	private int counter;

	/**
	 * Gives each new effect a unique name.
	 */
	@Override
	protected Object a() {
		return new ComboEffect("combo." + (counter++));
	}
}
