package com.midavel.ag.backends.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.midavel.ag.ApplicationListener;
import com.midavel.ag.ApplicationType;
import com.midavel.ag.Engine;
import com.midavel.ag.GameApplication;
import com.midavel.ag.Graphics;
import com.midavel.ag.Preferences;
import com.midavel.ag.audio.Audio;
import com.midavel.ag.graphics.GLApi;
import com.midavel.ag.graphics.GLContext;
import com.midavel.ag.graphics.GLScissor;
import com.midavel.ag.graphics.ShapeRenderer;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Android backend: an Activity whose GL view drives an ApplicationListener. It sets the Engine's
 * services, queues touches and keys for the render thread, and takes the screen's lifecycle from
 * its own.
 */
public class AndroidApplication extends Activity implements GameApplication {
	/** the GL view's renderer */
	public AndroidGraphics graphics;
	AndroidInput input;
	ApplicationListener listener;
	/**
	 * Filled from any thread through postRunnable and emptied by the render thread; every access
	 * holds this list's lock.
	 */
	private final List runnables = new ArrayList();

	public View initializeForView(ApplicationListener listener, AndroidConfiguration config) {
		this.listener = listener;
		GLSurfaceView view = new GLSurfaceView(this);
		// This keeps textures and buffers across a pause where the device allows it.
		view.setPreserveEGLContextOnPause(true);
		graphics = new AndroidGraphics(this, view);
		input = new AndroidInput(this, config);
		view.setRenderer(graphics);
		view.setOnTouchListener(input);
		// The Engine services are set here, before the first frame calls the listener's create.
		Engine.application = this;
		Engine.graphics = graphics;
		Engine.system = graphics;
		Engine.gameLoop = input;
		Engine.input = input;
		Engine.files = new AndroidFiles(getAssets());
		Engine.audio = new Audio(this, config.maxSounds);
		Engine.gl = new GLApi();
		Engine.glScissor = new GLScissor();
		Engine.glContext = new GLContext();
		Engine.batch = new SpriteBatch();
		Engine.shapes = new ShapeRenderer();
		return view;
	}

	/** runs the runnables queued since the last frame, on the render thread */
	final void runQueued() {
		Object[] queued;
		synchronized (runnables) {
			// The queue is copied and cleared under the lock and run outside it. A runnable that
			// posts another therefore does not block, and the new one waits for the next frame.
			queued = runnables.toArray();
			runnables.clear();
		}
		for (Object runnable : queued)
			((Runnable)runnable).run();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Preferences getPreferences(String name) {
		// A new wrapper on each call; wrappers made with the same name share one SharedPreferences
		// file.
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/** runs the runnable at the start of the next frame */
	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public void exit() {
		finish();
	}

	/** every key goes to the input processor; back is kept from the activity */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		input.post(3, keyCode, 0, 0);
		// Back is reported as handled so the activity does not finish; the game gets it as a key
		// event.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// the render thread is paused when onPause returns
		graphics.view.onPause();
		// This runs after the render thread has stopped, so it never overlaps a frame.
		listener.pauseScreen();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs before the render thread restarts, so the screen is resumed before its next
		// frame.
		listener.resumeScreen();
		graphics.view.onResume();
	}

	@Override
	protected void onDestroy() {
		listener.hideScreen();
		((SensorManager)getSystemService(Context.SENSOR_SERVICE)).unregisterListener(input);
		super.onDestroy();
	}
}
