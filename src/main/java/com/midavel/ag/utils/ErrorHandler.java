package com.midavel.ag.utils;

/**
 * Told of an error that happened while loading.
 */
public interface ErrorHandler {
	/**
	 * Gets the failure as thrown, with its cause chain included.
	 */
	void onError(Throwable e);
}
