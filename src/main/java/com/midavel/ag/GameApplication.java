/*
 * Platform services the game calls: graphics, preferences, logging, exit, and posting runnables.
 */
package com.midavel.ag;

public interface GameApplication {

	Graphics getGraphics();

	Preferences getPreferences(String name);

	void postRunnable(Runnable runnable);

	void log(String tag, String message);

	ApplicationType getType();

	void exit();
}
