package com.midavel.slicefish;

import com.midavel.ag.utils.o;

final class BubblePool extends o {
	private int counter;

	/**
	 * Gives each new bubble a unique name.
	 */
	@Override
	protected Object a() {
		return new BubbleParticle("bubble." + (counter++));
	}
}
