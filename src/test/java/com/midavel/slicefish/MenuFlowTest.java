/*
 * Walks the start from the loading screen to the menu, then the options panel, the play button and
 * back. Music and sound switches are checked three ways at once: the game's flag, the stored
 * preference, and the player or sound count. Back is checked on each screen: ignored while
 * loading, closing the options panel, leaving the game scene and finishing the activity from the
 * menu. A second test starts under a Chinese locale qualifier.
 */
package com.midavel.slicefish;

import android.content.SharedPreferences;

import com.midavel.ag.WipeTransition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** Start through the loading screen to the menu, its buttons and options (More: MoreAndRatingTest). */
@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest extends UiHarness {

	@Test
	public void startLoadsToMenuWhoseButtonsAndOptionsWork() {
		start();
		frames(1);
		assertTrue(game.getScreen() instanceof LoadingScreen);
		back(); // ignored while loading
		assertTrue(game.getScreen() instanceof LoadingScreen);
		assertFalse(activity.isFinishing());
		assertTrue(switchTo(MenuScreen.class) instanceof WipeTransition);

		MenuScreen menu = game.menuScene;
		SharedPreferences saved = activity.getSharedPreferences("com.midavel.slicefish", 0);
		assertTrue(SoundManager.menuMusic.isPlaying());
		tapActor(find(menu, "button.options"));
		assertTrue(menu.options.isVisible());
		tapActor(find(menu, "options.music"));
		// Each preference is read with the opposite default, so a missing key fails the check.
		assertFalse(game.musicOn || saved.getBoolean("MUSIC", true) || SoundManager.menuMusic.isPlaying());
		tapActor(find(menu, "options.music"));
		assertTrue(game.musicOn && saved.getBoolean("MUSIC", false) && SoundManager.menuMusic.isPlaying());
		// Turning sound off and pressing OK both stay silent, so the count is unchanged; switching
		// it back on plays its click, adding one.
		int played = soundsPlayed();
		tapActor(find(menu, "options.sound")); // its click sound is already off
		assertFalse(game.soundOn || saved.getBoolean("SOUND", true));
		tapActor(find(menu, "options.ok"));
		assertFalse(menu.options.isVisible());
		assertEquals(played, soundsPlayed());
		tapActor(find(menu, "button.options"));
		tapActor(find(menu, "options.sound"));
		assertTrue(game.soundOn && saved.getBoolean("SOUND", false));
		assertEquals(played + 1, soundsPlayed());
		back(); // closes the panel
		assertFalse(menu.options.isVisible() || activity.isFinishing());

		tapActor(find(menu, "button.play"));
		switchTo(GameScene.class);
		back(); // the game scene returns to the menu
		switchTo(MenuScreen.class);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void startUnderChineseLocaleLoadsToMenu() {
		try {
			toMenu(); // with the ".cn" loading frames
			assertTrue(Game.chinese);
		} finally {
			// Game.chinese is static, so it is put back even if the assertion fails.
			Game.chinese = false;
		}
	}
}
