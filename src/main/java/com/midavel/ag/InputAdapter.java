/*
 * Input processor whose methods all return false, so every event is reported as unhandled; a
 * subclass overrides only the events it needs.
 */
package com.midavel.ag;

/** input processor that ignores all events */
public class InputAdapter implements InputProcessor {
	@Override
	public boolean keyDown (int keycode) {
		return false;
	}

	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		return false;
	}
}
