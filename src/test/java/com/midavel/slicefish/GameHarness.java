package com.midavel.slicefish;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.midavel.ag.backends.android.AndroidGraphics;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertTrue;

/**
 * Starts GameActivity under Robolectric and plays the GL device's part as the start does: frames,
 * touches in logical units (the 480 x 800 surface maps them one to one) and the back key.
 */
abstract class GameHarness {
	GameActivity activity;
	AndroidGraphics renderer;
	Game game;

	final void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		renderer = activity.graphics;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		game = (Game) activity.game;
	}

	/** starts the game and waits for the menu */
	final void toMenu() {
		start();
		until(() -> game.getScreen() instanceof MenuScreen, 900);
	}

	final void frames(int count) {
		for (int i = 0; i < count; i++) {
			renderer.onDrawFrame(null);
			ShadowLooper.idleMainLooper();
		}
	}

	final void until(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++)
			frames(1);
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	final void touch(int action, float x, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		renderer.view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 800 - y, 0));
		frames(1);
	}

	final void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	final void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
	}
}
