/*
 * Checks three screen transitions with two stub screens that log their render calls into drawn.
 * Each step clears the log, runs one transition update with the two screens and reads isComplete,
 * so the log shows which screens one frame drew and in what order. View positions and scales are
 * then checked against the 480 x 800 viewport that the setup sets.
 */
package com.midavel.ag;

import android.graphics.Bitmap;

import com.midavel.ag.backends.android.AndroidApplication;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.ScaledSprite;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.slicefish.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Each transition moves the screens' views, draws the right screens and completes on time. */
@RunWith(RobolectricTestRunner.class)
public class TransitionsTest {
	final List<String> drawn = new ArrayList<String>();
	AppScreen from, to;

	/**
	 * Stub screen whose render only appends its name, so a transition's drawing order can be read
	 * from drawn.
	 */
	class Shown extends AppScreen {
		final String name;

		Shown(String name) {
			super(AppScreen.activity.game, (byte) 0);
			this.name = name;
		}

		@Override
		public void render(float delta) {
			drawn.add(name);
		}
	}

	@Before
	public void screens() {
		// The surface and the game's view size are both set to 480 x 800 before the screens are
		// built, because the asserted view positions depend on that width.
		AndroidApplication activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		activity.graphics.onSurfaceChanged(null, 480, 800);
		AppScreen.activity.game.viewWidth = 480;
		AppScreen.activity.game.viewHeight = 800;
		from = new Shown("from");
		to = new Shown("to");
	}

	/** runs one update of delta seconds; returns whether the transition is then complete */
	boolean step(ScreenTransition transition, float delta) {
		// Clearing first leaves drawn holding only the renders from this one update.
		drawn.clear();
		transition.update(delta, from, to);
		return transition.isComplete();
	}

	@Test
	public void slidesCompleteAfterFourTenthsOfASecond() {
		ScreenTransition slideIn = new SlideInTransition(); // the old screen slides off to the right
		assertFalse(step(slideIn, 0.2f));
		assertEquals(List.of("to", "from"), drawn);
		// From 480 after 0.2 s, the old view reaches 720 at 0.4 s, moving 240 for each 0.2 s step.
		assertEquals(480, from.getView().position.x, 0);
		assertTrue(step(slideIn, 0.2f));
		assertEquals(720, from.getView().position.x, 0);

		ScreenTransition slideOut = new SlideOutTransition((byte) 0); // the new one slides in from the left
		assertFalse(step(slideOut, 0.2f));
		assertEquals(List.of("from", "to"), drawn);
		assertEquals(0, to.getView().position.x, 0);
		assertTrue(step(slideOut, 0.2f));
		assertEquals(240, to.getView().position.x, 0);
	}

	@Test
	public void wipeSwapsScreensAtItsPeakThenCompletes() {
		Texture white = new Texture(new Pixmap(4, 4, Bitmap.Config.ARGB_8888));
		ScreenTransition wipe = new WipeTransition(new TextureRegion(white, 0, 0, 4, 4));
		// Four 0.25 s steps (1 s) still draw only the old screen; five more (2.25 s) draw only the
		// new one; the tenth step, at 2.5 s, completes.
		for (int i = 0; i < 4; i++)
			assertFalse(step(wipe, 0.25f));
		assertEquals(List.of("from"), drawn);
		for (int i = 0; i < 5; i++)
			assertFalse(step(wipe, 0.25f)); // at the peak the new screen shows
		assertEquals(List.of("to"), drawn);
		assertTrue(step(wipe, 0.25f));
		// After reset the wipe starts over and draws the old screen again.
		wipe.reset();
		assertFalse(step(wipe, 0.25f));
		assertEquals(List.of("from"), drawn);
	}

	@Test
	public void zoomCompletesAfterHalfASecondWithScalesRestored() {
		ScreenTransition zoom = new ZoomTransition();
		assertFalse(step(zoom, 0.25f));
		assertEquals(List.of("from", "to"), drawn);
		// Halfway through, the old screen's sprite is scaled to 5.5; at 0.5 s both scales are back
		// to 1 and only the new screen draws.
		assertEquals(5.5f, ((ScaledSprite) from.getView()).scale, 0);
		assertTrue(step(zoom, 0.25f));
		assertEquals(List.of("to"), drawn);
		assertEquals(1, ((ScaledSprite) from.getView()).scale, 0);
		assertEquals(1, ((ScaledSprite) to.getView()).scale, 0);
	}
}
