package com.midavel.ag.utils;

/**
 * An image file that cannot be read or decoded.
 */
public class ImageLoadException extends RuntimeException {
	/**
	 * Unchecked, so callers need not declare it; cause keeps the underlying failure.
	 */
	public ImageLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
