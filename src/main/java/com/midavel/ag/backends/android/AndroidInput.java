/*
 * Bridges Android callbacks to the game's input processor. onTouch and the activity's onKeyDown
 * turn events into typed posts, and post wraps each one in a runnable queued on the application,
 * which runs it on the render thread at the start of the next frame. Events that run before start
 * are dropped, and setInputProcessor must have been called before start. The accelerometer
 * listener only keeps the latest x reading for polling.
 */
package com.midavel.ag.backends.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.GameLoop;
import com.midavel.ag.Input;
import com.midavel.ag.InputProcessor;

/**
 * Takes the GL view's touches and the activity's keys and hands them to the input processor on
 * the render thread; reads the accelerometer when the configuration asks for it.
 */
final class AndroidInput implements GameLoop, Input, View.OnTouchListener, SensorEventListener {
	private final AndroidApplication app;
	private InputProcessor processor;
	private boolean started;
	private long startTime;
	private float accelerometerX;

	AndroidInput(AndroidApplication app, AndroidConfiguration config) {
		this.app = app;
		if (config.useAccelerometer) {
			SensorManager sensors = (SensorManager)app.getSystemService(Context.SENSOR_SERVICE);
			// registerListener takes microseconds, so the configured milliseconds are multiplied
			// by 1000; the default 20 ms becomes 20000.
			sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), config.updateInterval * 1000);
		}
	}

	@Override
	public void start() {
		startTime = System.nanoTime();
		started = true;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	/** @return seconds since start */
	@Override
	public float getTime() {
		return (System.nanoTime() - startTime) / 1000000000f;
	}

	@Override
	public float getAccelerometerX() {
		return accelerometerX;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is the acceleration along the device's x axis; only that axis is kept.
		accelerometerX = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		if (action == MotionEvent.ACTION_MOVE) {
			// A move event carries every pointer still down, so each gets its own drag post.
			for (int i = 0; i < event.getPointerCount(); i++)
				post(2, (int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
		} else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			// Only the pointer that went down, found through the action index, is posted.
			post(0, (int)event.getX(index), (int)event.getY(index), event.getPointerId(index));
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
			// Cancel is posted as an up, like a lifted finger.
			post(1, (int)event.getX(index), (int)event.getY(index), event.getPointerId(index));
		}
		// Consuming every event keeps the rest of each gesture coming to this listener.
		return true;
	}

	/** queues an event (0 down, 1 up, 2 dragged, 3 key down with x the key code) for the next frame */
	void post(final int type, final int x, final int y, final int pointer) {
		app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The started check happens when the runnable runs, not when it is posted.
				if (!started)
					return;
				switch (type) {
				case 0:
					processor.touchDown(x, y, pointer, 0);
					break;
				case 1:
					processor.touchUp(x, y, pointer, 0);
					break;
				case 2:
					processor.touchDragged(x, y, pointer);
					break;
				default:
					processor.keyDown(x);
				}
			}
		});
	}
}
