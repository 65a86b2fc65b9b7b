package com.midavel.ag.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses objects: obtain takes a freed one or makes a new one with newObject.
 */
public abstract class Pool {
	private final List freeObjects = new ArrayList();

	protected abstract Object newObject();

	public Object obtain() {
		// Takes from the end, so the most recently freed object comes back first and removal
		// shifts nothing.
		return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(Object object) {
		freeObjects.add(object);
	}
}
