package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class DecoPool extends o {
	private int counter;

	/**
	 * Gives each new decoration a unique name.
	 */
	@Override
	protected Object a() {
		return new DecoSprite("deco." + (counter++));
	}
}
