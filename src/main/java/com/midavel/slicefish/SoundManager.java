package com.midavel.slicefish;

import com.midavel.ag.b.a;

public final class SoundManager {
	public static com.midavel.ag.b.b clickSound;
	public static com.midavel.ag.b.b slice1Sound;
	public static com.midavel.ag.b.b slice2Sound;
	public static com.midavel.ag.b.b slice3Sound;
	public static com.midavel.ag.b.b slice4Sound;
	public static com.midavel.ag.b.b divingSound;
	public static com.midavel.ag.b.b comboSound;
	public static com.midavel.ag.b.b splash1Sound;
	public static com.midavel.ag.b.b splash2Sound;
	public static com.midavel.ag.b.b buySound;
	public static com.midavel.ag.b.b spurtSound;
	public static com.midavel.ag.b.b overSound;
	public static com.midavel.ag.b.b hitSound;

	public static a menuMusic;
	public static a shopMusic;
	public static a gameMusic;
	public static a gameOpeningMusic;
	public static a bubbleMusic;

	private static Game game;

	private static a loadMusic(String path) {
		return com.midavel.ag.l.c.b((com.midavel.ag.l.e.a("sound/" + path, com.midavel.ag.k.Internal)));
	}

	private static com.midavel.ag.b.b loadSound(String path) {
		return com.midavel.ag.l.c.a((com.midavel.ag.l.e.a("sound/" + path, com.midavel.ag.k.Internal)));
	}

	/**
	 * Must run before any play or pause call, since those read the stored game's flags; loads
	 * every clip from the internal "sound/" folder.
	 */
	public static void init(Game game) {
		SoundManager.game = game;
		menuMusic = loadMusic("music_menu.ogg");
		// Menu, shop and bubble music loop; game and opening music play once. The opening music
		// gets 0.3 volume, the rest 0.15.
		menuMusic.a(true);
		menuMusic.a(0.15f);
		shopMusic = loadMusic("music_shop.ogg");
		shopMusic.a(true);
		shopMusic.a(0.15f);
		gameMusic = loadMusic("music_game.ogg");
		gameMusic.a(false);
		gameMusic.a(0.15f);
		gameOpeningMusic = loadMusic("music_game_opening.ogg");
		gameOpeningMusic.a(false);
		gameOpeningMusic.a(0.3f);
		bubbleMusic = loadMusic("bubble.ogg");
		bubbleMusic.a(true);
		bubbleMusic.a(0.15f);
		clickSound = loadSound("click.ogg");
		slice1Sound = loadSound("slice.ogg");
		slice2Sound = loadSound("slice2.ogg");
		slice3Sound = loadSound("slice3.ogg");
		slice4Sound = loadSound("slice4.ogg");
		divingSound = loadSound("diving.ogg");
		comboSound = loadSound("combo.ogg");
		splash1Sound = loadSound("splash.ogg");
		splash2Sound = loadSound("splash2.ogg");
		buySound = loadSound("buy.ogg");
		spurtSound = loadSound("spurt.ogg");
		overSound = loadSound("over.ogg");
		hitSound = loadSound("hit.ogg");
	}

	public static void playSound(com.midavel.ag.b.b sound) {
		// Skips playback when sound is switched off or the clip failed to load.
		if (game.soundOn && sound != null) {
			sound.a();
		}
	}

	public static void pauseAllMusic() {
		pauseMusic(menuMusic);
		pauseMusic(gameMusic);
		pauseMusic(shopMusic);
		pauseMusic(gameOpeningMusic);
		pauseMusic(bubbleMusic);
	}

	/**
	 * A clip that is already playing is paused first, so playback restarts cleanly; any exception
	 * is swallowed so audio trouble never stops the game.
	 */
	public static void playMusic(a music) {
		try {
			if (game.musicOn && music != null) {
				if (music.d()) {
					music.b();
				}
				music.a();
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Does nothing for a null clip or one that is not playing, and swallows errors.
	 */
	public static void pauseMusic(a music) {
		try {
			if (music != null && music.d()) {
				music.b();
			}
		} catch (Exception ex) {
		}
	}
}
