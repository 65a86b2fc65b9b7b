/*
 * Holds the library version string in a mutable static field.
 */
package com.midavel.ag;

public final class Version {
	public static String version = "0.9.1";
}
