/*
 * Pool that creates InkSplash actors named "ink." plus a counter, so each new instance gets a
 * distinct name.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class InkSplashFactory extends Pool {
	private int nextId;

	@Override
	protected final Object newObject() {
		return new InkSplash("ink." + nextId++);
	}
}
