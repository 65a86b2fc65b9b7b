package com.midavel.ag;

/**
 * type of the FileHandle
 */
public enum FileType {
	/**
	 * Locations a path can be resolved against, one per Files factory method.
	 */
	Classpath,
	Internal,
	External,
	Absolute
}
