package com.midavel.slicefish;

import com.midavel.ag.SlideInTransition;
import com.midavel.ag.SlideOutTransition;
import com.midavel.ag.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The pause panel, the results panel's buttons, the game scene's music and pushes. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneFlowTest extends UiHarness {

	private GameScene toScene() {
		toMenu();
		tapActor(find(game.menuScene, "button.play"));
		switchTo(GameScene.class);
		return game.scene;
	}

	/** taps until the round shows its results */
	final void playRound() {
		for (int i = 0; i < 900 && !game.scene.isResultState(); i++)
			tap(240, 300);
		assertTrue("results", game.scene.isResultState());
		frames(25); // the panel drops in
	}

	/** ends the round as its reel-in does when nothing is hooked: the results follow */
	private void toResults(GameScene scene) {
		GameScene.startPullFish(scene);
		until(scene::isResultState, 60);
		frames(25); // the panel drops in
	}

	@Test
	public void pausePanelResumesOnResumeAndBackAndLeavesOnMenu() {
		GameScene scene = toScene();
		assertTrue(SoundManager.gameOpeningMusic.isPlaying() && !SoundManager.menuMusic.isPlaying());
		Actor pause = find(scene, "btn.pause");
		tapActor(pause);
		assertTrue(scene.isPaused());
		frames(10); // the panel pops in
		tapActor(find(scene, "button.resume"));
		assertFalse(scene.isPaused());
		tapActor(pause);
		back();
		assertFalse(scene.isPaused());
		assertSame(scene, game.getScreen());
		tapActor(pause);
		frames(10);
		tapActor(find(scene, "button.menu"));
		switchTo(MenuScreen.class);
	}

	@Test
	public void resultsPanelReplaysAndOpensShopAndGallery() {
		GameScene scene = toScene();
		toResults(scene);
		tapActor(find(scene, "button.replay"));
		until(() -> !scene.isResultState(), 60);
		playRound(); // the new round is played from the cast to its results
		tapActor(find(scene, "button.shop"));
		assertTrue(switchTo(ShopScreen.class) instanceof SlideOutTransition);
		back();
		assertTrue(switchTo(GameScene.class) instanceof SlideInTransition);
		toResults(scene);
		tapActor(find(scene, "button.gallery"));
		assertTrue(switchTo(GalleryScreen.class) instanceof SlideOutTransition);
		back();
		assertTrue(switchTo(MenuScreen.class) instanceof SlideInTransition);
	}
}
