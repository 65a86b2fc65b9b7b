/*
 * Plays one whole first round through the view: Play is tapped, the line cast, any hint dismissed,
 * and during PULL_FISH each flying fish in range is swiped until the round reaches REWARDS. The
 * distinct states met are recorded in order and compared with the expected run; the catch, depth,
 * sliced fish, their stored gallery flags and the saved money are checked. Replay is then tapped
 * to show that the next cast reaches PULL with no hint. Private fields are read with field, which
 * the other tests also use.
 */
package com.midavel.slicefish;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.slicefish.fish.Fish;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A round from Play and the cast to the results panel, with the money saved. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest extends GameHarness {
	private static final int HINT = 11, PULL = 2, PULL_FISH = 7, REWARDS = 9;

	@Test
	public void roundRunsFromCastToResults() throws Exception {
		toMenu();
		// Aims at mid-height of the play button, taken as standing on a quarter of the view's
		// height.
		tap(240, game.viewHeight * 0.25f + Assets.btn_play_up.regionHeight / 2f);
		until(() -> game.getScreen() == game.scene, 300);
		GameScene scene = game.scene;
		Group caught = (Group) field(scene, "caughtGroup"), fishGroup = (Group) field(scene, "fishGroup");
		int capacity = ((FishingHook) field(scene, "hook")).getStrength();
		int money = game.money;
		boolean hinted = false;
		float deepest = 0;
		List<Integer> states = new ArrayList<>();
		tap(240, 300); // cast
		// Up to 3000 passes; HINT taps are not recorded as states, and in PULL_FISH a slice
		// replaces the frame step because its touches already advance frames.
		for (int i = 0; i < 3000 && scene.state != REWARDS; i++) {
			int state = scene.state;
			deepest = Math.max(deepest, fishGroup.y);
			if (state == HINT) {
				hinted = true;
				tap(240, 300);
				continue;
			}
			if (states.isEmpty() || states.get(states.size() - 1) != state)
				states.add(state);
			if (state != PULL_FISH || !slice(caught))
				frames(1);
		}
		assertTrue("hint shown in the first round", hinted);
		// HINT is never added, and REWARDS ends the loop before it could be recorded.
		assertEquals(Arrays.asList(0, 1, 2, 3, 6, 7, 8), states);
		assertEquals(REWARDS, scene.state);
		int caughtCount = caught.getActors().size(); // hooked up to the hook's capacity
		assertTrue(caughtCount >= 1 && caughtCount <= capacity);
		// The same limit GameRulesTest reaches: the line's depth in units of 80 plus half the
		// view.
		assertTrue(deepest > 0 && deepest <= game.depth * 80 + game.viewHeight / 2); // the line's depth
		int points = 0;
		SharedPreferences prefs = activity.getSharedPreferences("com.midavel.slicefish", 0);
		for (Actor a : caught.getActors()) {
			Fish fish = (Fish) a;
			assertTrue(fish.isSplit() || fish.isSunk());
			if (fish.isSplit()) {
				points += fish.getPoints();
				assertFalse(prefs.getBoolean("GF." + fish.getClass().getSimpleName(), true));
			}
		}
		assertTrue("some fish sliced", points > 0);
		// At least the points, since the payout may add place weights and a coin bonus.
		assertTrue(game.money >= money + points);
		assertEquals(game.money, prefs.getInt("MONEY", -1));
		GameOverUi panel = (GameOverUi) field(scene, "scorePanel");
		until(() -> panel.y == 0, 100); // the results panel has dropped in
		assertFalse(prefs.getBoolean("NEED_HINT", true));

		// the next round (Replay) casts and sinks without a hint
		Actor replay = panel.getActors().stream().filter(a -> "button.replay".equals(a.name)).findFirst().get();
		tap(panel.x + replay.x + replay.width / 2, panel.y + replay.y + replay.height / 2);
		until(() -> scene.state == 0, 100);
		tap(240, 300);
		for (int i = 0; i < 200 && scene.state != PULL; i++) {
			assertNotEquals(HINT, scene.state);
			frames(1);
		}
		assertEquals(PULL, scene.state);
	}

	/** swipes down across a flying fish, reading its place before each touch; false if none flies */
	private boolean slice(Group caught) {
		for (Actor a : caught.getActors()) {
			Fish f = (Fish) a;
			float cy = f.y + f.height / 2;
			if (f.isFlying() && cy > 100 && cy < 560) {
				// For a fish centred at 300 the swipe runs from 420 down to 180; its end is held
				// at 1 or more.
				touch(MotionEvent.ACTION_DOWN, f.x + f.width / 2, cy + 120);
				float x = f.x + f.width / 2, y = Math.max(1, f.y + f.height / 2 - 120);
				touch(MotionEvent.ACTION_MOVE, x, y);
				touch(MotionEvent.ACTION_UP, x, y);
				return true;
			}
		}
		return false;
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
