package com.midavel.ag.backends.android;

import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import com.midavel.ag.Engine;
import com.midavel.ag.GameSystem;
import com.midavel.ag.Graphics;
import com.midavel.ag.graphics.GLContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view's renderer: it keeps the surface size and the frame timing, runs the queued
 * runnables, then creates the listener on the first frame and renders it on every frame.
 */
public final class AndroidGraphics implements Graphics, GameSystem, GLSurfaceView.Renderer {
	/** the view this renders */
	public final GLSurfaceView view;
	private final AndroidApplication app;
	private int width, height;
	private long lastFrameTime, fpsStart;
	private float deltaTime;
	private int frames, fps;
	private boolean created;

	AndroidGraphics(AndroidApplication app, GLSurfaceView view) {
		this.app = app;
		this.view = view;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		// The viewport covers the whole surface. These sizes are the device pixels that touches
		// are mapped from.
		GLES10.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long time = System.nanoTime();
		// The first frame reports 0 because there is no earlier frame. Frames 16,666,667 ns apart
		// give about 0.0167 s. The gap includes any time the render thread was paused.
		deltaTime = lastFrameTime == 0 ? 0 : (time - lastFrameTime) / 1000000000f;
		lastFrameTime = time;
		frames++;
		// fps is replaced at most once a second, with the frames counted since the last
		// replacement.
		if (time - fpsStart >= 1000000000L) {
			fps = frames;
			frames = 0;
			fpsStart = time;
		}
		// Posted runnables run first, so work queued from other threads is done before this
		// frame's create or render.
		app.runQueued();
		if (!created) {
			// create runs once, on the first frame, when the GL context exists.
			created = true;
			app.listener.create();
		}
		app.listener.renderFrame();
	}

	/** 2D drawing: no depth test (each batch's begin turns on alpha blending) */
	@Override
	public void init() {
		GLES10.glDisable(GLES10.GL_DEPTH_TEST);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public int getFramesPerSecond() {
		return fps;
	}

	@Override
	public GLContext getGL() {
		return Engine.glContext;
	}

	@Override
	public boolean supportsExtension(String extension) {
		String extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);
		// With no current GL context the string is null, and the result is false.
		return extensions != null && extensions.contains(extension);
	}

	@Override
	public boolean isFullscreen() {
		return (app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}
}
