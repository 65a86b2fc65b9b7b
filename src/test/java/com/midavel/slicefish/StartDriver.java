package com.midavel.slicefish;

import com.midavel.ag.AppScreen;
import com.midavel.ag.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: GameActivity under Robolectric, with this driver playing the GL device's part. It
 * prints each screen as it becomes current, until the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

	@Test
	public void start() throws Exception {
		// Gives every media source empty info, so the activity's media players can be created
		// under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		AndroidGraphics renderer = activity.graphics;
		// The surface callbacks are called by hand, with a 480 by 800 surface, in place of a GL
		// thread.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		AppScreen shown = null;
		// Ends the loop after a minute even if the menu never shows.
		long end = System.currentTimeMillis() + 60000;
		while (!(shown instanceof MenuScreen) && System.currentTimeMillis() < end) {
			renderer.onDrawFrame(null); // the game keeps about 33 ms a frame itself
			// Runs the main-thread tasks that the frame posted.
			ShadowLooper.idleMainLooper();
			// A reference comparison; shown starts null, so the first screen is printed too.
			if (activity.game.getScreen() != shown) {
				shown = activity.game.getScreen();
				System.out.println("screen: " + shown.getClass().getSimpleName());
			}
		}
	}
}
