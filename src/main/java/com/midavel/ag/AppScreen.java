package com.midavel.ag;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.graphics.ScaledSprite;
import com.midavel.ag.graphics.SpriteView;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: its view (the logical size, positioned at its centre), its scheduled
 * tasks, and the lifecycle that Game, ScreenSwitcher and the transitions call.
 */
public abstract class AppScreen {
	/** the running activity */
	public static BaseActivity activity;

	public final Game app;
	/**
	 * This initializer runs before the constructor body, so AppScreen.activity must be set before
	 * any screen is built.
	 */
	public GoogleAnalyticsTracker tracker = activity.tracker;
	/** the shared batch, begun around draw() */
	protected SpriteBatch batch = Engine.batch;
	/** the view: logical width and height, position at its centre */
	protected final ScaledSprite screen;
	private final List tasks = new ArrayList();

	/** @param flags unused */
	public AppScreen(Game app, byte flags) {
		this.app = app;
		screen = new ScaledSprite(app.viewWidth, app.viewHeight);
		// The centre is half the logical size, so the view spans 0 to viewWidth and 0 to
		// viewHeight; a 480 by 800 view sits at 240, 400.
		screen.position.set(app.viewWidth * 0.5f, app.viewHeight * 0.5f, 0);
	}

	/** The screen is about to become current; a transition may have left its view off centre. */
	public void show() {
		screen.position.set(screen.width * 0.5f, screen.height * 0.5f, screen.position.z);
	}

	public void hide() {
	}

	/** The screen has become current (its transition has ended). */
	public void resume() {
	}

	public void pause() {
	}

	public void onBack() {
	}

	final void goBack() {
		onBack();
	}

	public void render(float delta) {
		update(delta);
		// The projection is taken from the view every frame, so moving or scaling the view moves
		// everything this screen draws.
		batch.setProjection(screen);
		batch.begin();
		draw();
		batch.end();
	}

	/** runs the scheduled tasks whose time has come */
	public void update(float delta) {
		for (int i = 0; i < tasks.size(); i++) {
			Task task = (Task)tasks.get(i);
			task.update(delta);
			if (task.getRemaining() <= 0) {
				// The task is removed before it runs, so a task that schedules itself again is
				// appended and kept. The i-- keeps the loop on the task that slid into this slot.
				tasks.remove(i--);
				task.run();
			}
		}
	}

	public void draw() {
	}

	public SpriteView getView() {
		return screen;
	}

	public final void schedule(Task task) {
		tasks.add(task);
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	/** maps device pixels (y down) to the logical coordinates of what the screen shows there (y up) */
	public static void transformTouch(int x, int y, AppScreen screen, Vector2 out) {
		ScaledSprite view = screen.screen;
		// For a device 1080 pixels wide, x 540 maps to position.x and x 0 maps to position.x minus
		// half of width times scale.
		out.x = view.position.x + (x / (float)Engine.graphics.getWidth() - 0.5f) * view.width * view.scale;
		out.y = view.position.y + (0.5f - y / (float)Engine.graphics.getHeight()) * view.height * view.scale;
	}
}
