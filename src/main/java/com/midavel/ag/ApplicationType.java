/*
 * Names the platforms; Game checks for Android to choose the back key and to exit.
 */
package com.midavel.ag;

public enum ApplicationType {
	Android, Desktop, Applet, WebGL
}
