/*
 * Seeds one species as sliced in preferences, opens the gallery from the menu and reads its
 * private item list by reflection: every item but that species must be locked. It then unlocks a
 * species directly, checks the stored flag, drags the list and goes back to the menu.
 */
package com.midavel.slicefish;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.slicefish.fish.OneFish;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The gallery's 23 species stay locked until first sliced; back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends GameHarness {

	@Test
	public void galleryUnlocksSlicedSpecies() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.slicefish", 0);
		// A false value under "GF." plus the species' class name marks it sliced; it is written
		// before the game starts.
		prefs.edit().putBoolean("GF.FishTwo", false).commit(); // sliced in an earlier session
		toMenu();
		GalleryScreen gallery = game.galleryScene;
		game.setScreen(gallery);
		until(() -> game.getScreen() == gallery, 200);
		GalleryList list = (GalleryList) RoundTest.field(gallery, "list");
		List<Actor> items = list.getActors();
		assertEquals(23, items.size());
		for (Actor a : items)
			assertEquals(!a.name.endsWith(".FishTwo"), ((GalleryItem) a).locked);

		// OneFish is the first item, so item 0 unlocks and its flag is stored as false, while item
		// 2 stays locked.
		gallery.unlock(OneFish.obtain()); // as GameScene does on a slice
		assertFalse(((GalleryItem) items.get(0)).locked);
		assertTrue(((GalleryItem) items.get(2)).locked);
		assertFalse(prefs.getBoolean("GF.OneFish", true));

		touch(MotionEvent.ACTION_DOWN, 240, 300); // a drag scrolls the list
		touch(MotionEvent.ACTION_MOVE, 240, 330);
		touch(MotionEvent.ACTION_MOVE, 240, 400);
		touch(MotionEvent.ACTION_MOVE, 240, 400);
		touch(MotionEvent.ACTION_UP, 240, 400);
		// The drag runs from y 300 to 400, so the list moves the full 100 units.
		assertEquals(100, list.y, 1);

		back();
		until(() -> game.getScreen() == game.menuScene, 200);
	}
}
