package com.midavel.ag;

/** processes events from a listener to some event source */
public interface InputProcessor {
	/**
	 * Each method returns true when the event was consumed. Game returns false during transitions.
	 */
	boolean keyDown (int keycode);
	boolean touchDown (int x, int y, int pointer, int button);
	boolean touchUp (int x, int y, int pointer, int button);
	boolean touchDragged (int x, int y, int pointer);
}
