/*
 * Base game that owns the current AppScreen and drives it each frame. renderFrame updates the
 * registered components, clears the screen, then either advances a running transition or renders
 * the screen, and finally sleeps to cap the frame rate. Screen changes go through a shared
 * ScreenSwitcher, which runs at once on the render thread or before the first frame and is
 * otherwise posted to the application. Input is ignored during transitions, and touch coordinates
 * pass through AppScreen.transformTouch before they reach the screen.
 */
package com.midavel.ag;

import android.opengl.GLES10;
import android.view.KeyEvent;

import com.midavel.ag.graphics.GLApi;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.promo.PromoOverlay;

import java.util.ArrayList;
import java.util.List;

public abstract class Game implements ApplicationListener, InputProcessor {

	AppScreen screen;
	private ScreenTransition defaultTransition;
	private Thread renderThread;
	ScreenTransition runningTransition;
	AppScreen pendingScreen;
	private int fps = 30;
	/**
	 * Frame budget in milliseconds: 1000 / 30 = 33 with integer division; useHighFps makes it 1000
	 * / 40 = 25.
	 */
	private long frameMillis = 1000 / fps;

	public PromoOverlay promoOverlay;

	/** switches to 40 frames per second */
	public final void useHighFps() {
		fps = 40;
		frameMillis = 1000 / fps;
	}

	/**
	 * Raw list; renderFrame casts each entry to Updatable.
	 */
	private List components = new ArrayList(8);

	/** adds a component that is updated every frame */
	public final void addComponent(GameComponent component) {
		components.add(component);
	}

	protected abstract AppScreen createFirstScreen();

	/** makes the shared batch show the logical viewWidth by viewHeight */
	public final void resizeViewport() {
		Engine.batch.setProjection(viewWidth, viewHeight);
	}

	public final void setDefaultTransition(ScreenTransition transition) {
		defaultTransition = transition;
	}

	/**
	 * A single switcher holds the pending target, so a later setScreen call made before a posted
	 * switch runs replaces what that switch will show.
	 */
	ScreenSwitcher screenChanger = new ScreenSwitcher(this);

	@Override
	public final void create() {
		Engine.gameLoop.setInputProcessor(this);
		Engine.gameLoop.start();
		// The first screen is built after the game loop starts. It is set only after the promo
		// overlay exists and the promo fetch has been queued on the UI thread.
		AppScreen firstScreen = createFirstScreen();
		promoOverlay = new PromoOverlay(this);
		((BaseActivity)Engine.application).runOnUiThread(new TaskRunnable(this));
		setScreen(firstScreen);
	}

	public final AppScreen getScreen() {
		return screen;
	}

	public final void setScreen(AppScreen newScreen, ScreenTransition transition) {
		screenChanger.screen = newScreen;
		screenChanger.transition = transition;
		// renderThread is null until the first frame, so calls made before rendering starts switch
		// immediately on the caller's thread.
		if (renderThread == null || renderThread == Thread.currentThread()) {
			screenChanger.run();
		} else {
			// called from another thread: switch on the render thread
			Engine.application.postRunnable(screenChanger);
		}

	}

	public final void setScreen(AppScreen newScreen) {
		setScreen(newScreen, defaultTransition);
	}

	private long lastFrameTime = 0;

	@Override
	public final void renderFrame() {
		// The first frame records the render thread that setScreen compares against.
		if (renderThread == null)
			renderThread = Thread.currentThread();
		float deltaTime = Engine.graphics.getDeltaTime();
		// update components
		int count = components.size();
		// The size is read once, so components added during this loop wait until the next frame.
		for (int i = 0; i < count; i++) {
			Updatable updateable = (Updatable)components.get(i);
			updateable.update(deltaTime);
		}
		// render

		GLApi gl = Engine.gl;
		// Clears color and depth every frame and enables 2D texturing before any screen draws.
		gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GLES10.GL_TEXTURE_2D);
		// While a transition runs, the transition renders both screens and the current screen is
		// not rendered directly.
		if (runningTransition != null) {
			runningTransition.update(deltaTime, screen, pendingScreen);
			// On completion the old screen is hidden, and the pending screen becomes current and
			// is resumed.
			if (runningTransition.isComplete()) {
				screen.hide();
				runningTransition = null;
				screen = pendingScreen;
				screen.resume();
			}
		} else {
			if (screen != null)
				screen.render(deltaTime);
		}

		// show fps information in log
		if (BaseActivity.debug && System.currentTimeMillis() - fpsTimer > 5000) {
			// In debug mode the frame rate is logged every 5000 ms and the timer restarts.
			Engine.application.log("FPS", "fps: " + Engine.graphics.getFramesPerSecond());
			fpsTimer = System.currentTimeMillis();
		}

		// Sleeps for whatever remains of the frame budget since the end of the last frame. For
		// example, at 30 fps with 20 ms spent, it sleeps 33 - 20 = 13 ms; an overrun frame does
		// not sleep. On the first frame lastFrameTime is 0, so the result is negative and there is
		// no sleep.
		final long sleep = frameMillis - (System.currentTimeMillis() - lastFrameTime);
		if (sleep > 0) {
			try {
				Thread.sleep(sleep);
			} catch (InterruptedException ignore) {
			}
		}
		// Taken after sleeping, so the next frame's budget counts from this point.
		lastFrameTime = System.currentTimeMillis();
	}

	/**
	 * Calls showScreen, which does nothing, and then asks the application to exit only on Android;
	 * an exception is logged by its message.
	 */
	public final void exit() {
		showScreen();
		if (Engine.application.getType() == ApplicationType.Android) {
			try {
				Engine.application.exit();
			} catch (Exception ex) {
				Engine.application.log("error", ex.getMessage());
			}
		}
	}

	private void goBack() {
		if (screen != null)
			screen.goBack();

	}

	@Override
	public final boolean keyDown(int keycode) {
		// Keys are ignored while a transition runs or before a screen exists; the return value
		// tells the loop whether the event was used.
		if (runningTransition != null || screen == null)
			return false;
		// On Android the back key calls goBack; other platforms use the DEL key code.
		if (Engine.application.getType() == ApplicationType.Android) {
			if (keycode == KeyEvent.KEYCODE_BACK) {
				goBack();
				return true;
			}
		} else {
			if (keycode == KeyEvent.KEYCODE_DEL) {
				goBack();
				return true;
			}
		}
		return false;
	}

	/**
	 * Shared by all three touch handlers and overwritten on every event.
	 */
	Vector2 touchPoint = new Vector2();

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		// Raw pixel coordinates are converted into the screen's coordinates in touchPoint before
		// the screen sees them.
		if (runningTransition != null || screen == null)
			return false;
		AppScreen.transformTouch(x, y, screen, touchPoint);
		return screen.touchDown(touchPoint.x, touchPoint.y, pointer, button);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		if (runningTransition != null || screen == null)
			return false;
		AppScreen.transformTouch(x, y, screen, touchPoint);
		return screen.touchDragged(touchPoint.x, touchPoint.y, pointer);
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		if (runningTransition != null || screen == null)
			return false;
		AppScreen.transformTouch(x, y, screen, touchPoint);
		return screen.touchUp(touchPoint.x, touchPoint.y, pointer, button);
	}

	@Override
	public final void hideScreen() {
		if (screen != null)
			screen.hide();
	}

	/**
	 * Left empty; exit still calls it.
	 */
	@Override
	public final void showScreen() {
	}

	@Override
	public final void pauseScreen() {
		if (screen != null)
			screen.pause();
	}

	@Override
	public final void resumeScreen() {
		if (screen != null) {
			screen.resume();
		}
	}

	/**
	 * Logical view size that resizeViewport uses for the batch projection.
	 */
	public float viewWidth;
	public float viewHeight;
	/**
	 * Start of the current 5000 ms fps logging interval.
	 */
	long fpsTimer = System.currentTimeMillis();

}
