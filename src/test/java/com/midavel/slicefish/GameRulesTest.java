/*
 * Checks round rules on the game's own GameScene by driving it directly: tests set scene.state and
 * private fields through reflection and call update with chosen time steps instead of waiting on
 * frames. Before each test the hint flag is stored as false, the game is started until its scene
 * exists, and that scene is shown. Helpers place fish on the hook or in flight, swipe in scene
 * coordinates and cast the line. Records and money are checked both on the game and in the stored
 * preferences.
 */
package com.midavel.slicefish;

import android.content.SharedPreferences;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.slicefish.fish.ElevenFish;
import com.midavel.slicefish.fish.Fish;
import com.midavel.slicefish.fish.OneFish;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules a round rests on, run on the loaded game's own GameScene with fixed time steps:
 * scoring, hook capacity, blade damage, depth limit and seabed, start depth, records, hook boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends GameHarness {
	/**
	 * GameScene's state values as these tests read them from scene.state.
	 */
	private static final int HINT = 11, PULL = 2, PULL_UP = 3, HOOK_UNDER = 4, HOOK_PEAK = 5, PULL_FISH = 7, REWARDS = 9;
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.slicefish", 0);
	private GameScene scene;

	@Before
	public void load() {
		// Stored before start so the scene begins without the first-round hint; the hint test sets
		// needHint itself.
		prefs.edit().putBoolean("NEED_HINT", false).commit();
		start();
		until(() -> game.scene != null, 300);
		scene = game.scene;
		game.setScreen(scene); // no transition before the menu: shown at once
	}

	@Test
	public void slicesInOneSwipeWeighByPlaceAndCoinBonus() throws Exception {
		game.recordCoinAugment(0.05f);
		scene.state = PULL_FISH;
		for (int i = 0; i < 3; i++)
			flying(OneFish.obtain(), 40 + 140 * i, 300); // 7 points each
		// One swipe along y 331 crosses all three fish, at x 40, 180 and 320, so they count as cut
		// in one stroke.
		swipe(1, 331, 479, 331);
		scene.update(0); // all split
		scene.update(2);
		scene.update(0);
		assertEquals(REWARDS, scene.state);
		// The place weights give 7 + 14 + 21 = 42, and the 5% coin bonus makes 44.1, kept as 44.
		assertEquals(44, game.money); // (7 + 2 * 7 + 3 * 7) * 1.05
	}

	@Test
	public void hookTakesFishUpToItsCapacity() throws Exception {
		// A hook built here checks the capacity table for types 0 to 3; recordHook(1) and show
		// then give the scene a copper hook of 30.
		FishingHook bare = new FishingHook(Assets.hook, Assets.hook_line, 480, 800);
		int[] capacity = { 20, 30, 40, 80 };
		for (int type = 0; type < 4; type++) {
			bare.setType(type);
			assertEquals(capacity[type], bare.getStrength());
		}
		game.recordHook(1); // copper hook
		scene.show();
		fishAtHook(50);
		for (int i = 0; i < 60; i++)
			scene.update(0.0001f);
		assertEquals(30, ((Group) RoundTest.field(scene, "caughtGroup")).getActors().size());
	}

	@Test
	public void firstCatchGoingDownRecordsTheDepthBeforeItsHint() throws Exception {
		Field needHint = GameScene.class.getDeclaredField("needHint");
		needHint.setAccessible(true);
		needHint.setBoolean(scene, true); // the first round
		Group fishGroup = fishAtHook(1);
		// One step going down catches the fish, and the depth of 1000 is already stored when the
		// hint state is entered.
		scene.update(0.0001f);
		assertEquals(HINT, scene.state);
		assertEquals(fishGroup.y, game.deepest, 0);
		assertEquals(fishGroup.y, prefs.getFloat("DEEPEST", 0), 0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void hookThatTakesEveryFishRisesOn() throws Exception {
		((List<Fish>) RoundTest.field(scene, "fishList")).clear(); // fewer fish than the hook holds
		// With only the two fish added, the hook takes both and, finding no more, turns up.
		fishAtHook(2);
		for (int i = 0; i < 3; i++)
			scene.update(0.0001f); // down: the first; up: the last; up: none left
		assertEquals(PULL_UP, scene.state);
		assertEquals(2, ((Group) RoundTest.field(scene, "caughtGroup")).getActors().size());
	}

	@Test
	public void hookedFishAreLaunchedOneAtATime() throws Exception {
		for (int i = 0; i < 3; i++)
			((Group) RoundTest.field(scene, "caughtGroup")).addActor(OneFish.obtain());
		Field hooked = GameScene.class.getDeclaredField("hookedCount");
		hooked.setAccessible(true);
		// hookedCount counts fish still waiting to launch; each 1.2 s step launches one, so it
		// falls 2, 1, 0.
		hooked.setInt(scene, 3);
		scene.state = PULL_FISH;
		for (int left = 2; left >= 0; left--) {
			scene.update(1.2f); // longer than the longest gap between launches
			assertEquals(left, hooked.getInt(scene));
		}
	}

	@Test
	public void bladeDamageCountsAgainstFishHits() throws Exception {
		scene.state = PULL_FISH;
		Fish fish = flying(ElevenFish.obtain(), 200, 300); // 3 hits
		// Each swipe runs straight down x 240, through the fish placed at x 200, and counts one
		// hit with the basic blade.
		swipe(240, 500, 240, 100);
		swipe(240, 500, 240, 100);
		assertFalse(fish.isSplit());
		swipe(240, 500, 240, 100);
		assertTrue(fish.isSplit());

		game.recordBlade(2); // master blade: triple damage
		scene.show();
		scene.state = PULL_FISH;
		fish = flying(ElevenFish.obtain(), 200, 300);
		swipe(240, 500, 240, 100);
		// One triple-damage swipe meets all three hits at once.
		assertTrue(fish.isSplit());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void descentStopsAtTheLineOrRunsToTheSeabed() throws Exception {
		Group fishGroup = (Group) RoundTest.field(scene, "fishGroup");
		for (Fish f : (List<Fish>) RoundTest.field(scene, "fishList"))
			assertTrue(f.y >= -30 * 80); // no fish below the line's depth
		moveFishAway();
		scene.state = PULL;
		// A 20 s step runs the descent to its limit: 30 units of 80 plus 400, half the 800-unit
		// view, gives 2800.
		scene.update(20);
		assertEquals(PULL_UP, scene.state); // reels up half a screen above the limit
		assertEquals(30 * 80 + 400, fishGroup.y, 0);
		assertEquals(fishGroup.y, game.deepest, 0);

		game.recordDepth(150); // the longest line reaches the seabed
		scene.show();
		Actor seabed = (Actor) RoundTest.field(scene, "seabed");
		moveFishAway();
		scene.state = PULL;
		// With a 150-unit line the descent reaches the seabed first and stops at 12000 plus the
		// seabed's height.
		scene.update(100);
		assertEquals(HOOK_UNDER, scene.state);
		assertEquals(150 * 80 + seabed.height, fishGroup.y, 0);
		scene.update(10); // the hook drops onto the seabed
		assertEquals(HOOK_PEAK, scene.state);
		FishingHook hook = (FishingHook) RoundTest.field(scene, "hook");
		// The hook rests 40% up the seabed, offset by the fish layer's y.
		assertEquals(seabed.y + seabed.height * 0.4f + fishGroup.y, hook.y, 0.01f);
	}

	@Test
	public void startDepthNeedsThatDepthReachedOnce() throws Exception {
		Group fishGroup = (Group) RoundTest.field(scene, "fishGroup");
		game.recordDepth(150);
		game.recordWeight(90); // weight: start at 90 * 80
		// 7000 is short of the 7200 start, so this cast begins near the surface; once 7200 is
		// reached the next cast starts there.
		game.recordDeepest(7000);
		scene.show();
		cast();
		assertTrue(fishGroup.y < 1000);
		game.recordDeepest(7200);
		scene.show();
		cast();
		assertTrue(fishGroup.y >= 7200);
	}

	@Test
	public void recordsOnlyRaiseAndMoneyNeverGoesBelowZero() {
		// Each record is set high then low: stored and in-memory values keep the higher, 70 + 2 +
		// 2 + 130 = 204, and spending more than is held is refused with the money unchanged.
		game.recordDepth(70);
		game.recordDepth(50);
		game.recordHook(2);
		game.recordHook(1);
		game.recordBlade(2);
		game.recordBlade(1);
		game.recordWeight(130);
		game.recordWeight(90);
		game.recordCoinAugment(0.1f);
		game.recordCoinAugment(0.05f);
		game.recordDeepest(3000);
		game.recordDeepest(2000);
		assertEquals(70, prefs.getInt("DEPTH", 0));
		assertEquals(2, prefs.getInt("HOOK", 0));
		assertEquals(2, prefs.getInt("BLADE", 0));
		assertEquals(130, prefs.getInt("WEIGHT", 0));
		assertEquals(0.1f, prefs.getFloat("COIN_AUGMENT", 0), 0);
		assertEquals(3000, prefs.getFloat("DEEPEST", 0), 0);
		assertEquals(70 + 2 + 2 + 130, game.depth + game.hookLevel + game.bladeLevel + game.weight);
		assertEquals(3000.1f, game.deepest + game.coinAugment, 0.001f);

		game.addMoney(100);
		assertFalse(game.spendMoney(150));
		assertEquals(100, game.money);
		assertTrue(game.spendMoney(100));
		assertEquals(0, prefs.getInt("MONEY", -1));
	}

	@Test
	public void releasedBloodBurstComesBackWithOnlyItsNewParticles() throws Exception {
		BubbleGroup burst = BubbleGroup.obtain(100, 100);
		burst.release();
		BubbleGroup again = BubbleGroup.obtain(100, 100);
		// Obtaining after a release returns the same pooled object, and its bubble list holds no
		// more than 40, so the released particles were not kept.
		assertEquals(burst, again);
		assertTrue(((List<?>) RoundTest.field(again, "bubbles")).size() <= 40);
	}

	@Test
	public void hookBoxIsTheFishBodyAtTheFishPosition() {
		Fish fish = OneFish.obtain(); // body from x + 6, 77 wide
		fish.setPosition(100, 100);
		// At x 100 the body spans 106 to 183: a box over 102 to 105 misses it, one from 107 hits.
		assertFalse(fish.tryHook(new HitBox(102, 120, 3, 5)));
		assertTrue(fish.tryHook(new HitBox(107, 120, 3, 5)));
	}

	/** the hook at 200, 400 over the fish layer at 1000, with count fish at it scanned first; going down */
	@SuppressWarnings("unchecked")
	private Group fishAtHook(int count) throws Exception {
		FishingHook hook = (FishingHook) RoundTest.field(scene, "hook");
		Group fishGroup = (Group) RoundTest.field(scene, "fishGroup");
		List<Fish> fish = (List<Fish>) RoundTest.field(scene, "fishList");
		fishGroup.y = 1000;
		hook.x = 200;
		hook.y = 400;
		for (int i = 0; i < count; i++) {
			fish.add(0, OneFish.obtain());
			fishGroup.addActor(fish.get(0));
			// Positions are in the fish group's frame, so each fish goes 10 left of and below the
			// hook: 190 and 400 - 1000 - 10 = -610.
			fish.get(0).setPosition(hook.x - 10, hook.y - fishGroup.y - 10);
		}
		scene.state = PULL;
		return fishGroup;
	}

	private Fish flying(Fish fish, float x, float y) throws Exception {
		((Group) RoundTest.field(scene, "caughtGroup")).addActor(fish);
		fish.launch();
		fish.setPosition(x, y);
		scene.update(0); // the fish sees it is on screen
		return fish;
	}

	/**
	 * Calls the scene's touch handlers directly with scene coordinates, skipping the view and its
	 * y flip.
	 */
	private void swipe(float x1, float y1, float x2, float y2) {
		scene.touchDown(x1, y1, 0, 0);
		scene.touchDragged(x2, y2, 0);
		scene.touchUp(x2, y2, 0, 0);
	}

	/** taps to cast and steps until the hook has sunk and half a second more */
	private void cast() throws Exception {
		moveFishAway();
		scene.touchDown(240, 300, 0, 0);
		// Up to 100 steps of 0.05 s, five seconds, for the tap to turn into PULL.
		for (int i = 0; i < 100 && scene.state != PULL; i++)
			scene.update(0.05f);
		assertEquals(PULL, scene.state);
		for (int i = 0; i < 10; i++)
			scene.update(0.05f);
	}

	/** keeps the spawned fish off the hook, so no catch turns the line */
	@SuppressWarnings("unchecked")
	private void moveFishAway() throws Exception {
		for (Fish f : (List<Fish>) RoundTest.field(scene, "fishList"))
			f.x = -100000;
	}
}
