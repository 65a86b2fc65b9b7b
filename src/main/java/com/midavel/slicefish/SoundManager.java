/*
 * Static holder for every sound effect and music clip, loaded from the internal sound folder by
 * init and played through helpers that honour the game's sound and music switches. init must run
 * before playSound or playMusic, which read the stored game's flags. The music helpers tolerate
 * null clips and swallow exceptions from the audio backend.
 */
package com.midavel.slicefish;

import com.midavel.ag.Engine;
import com.midavel.ag.FileType;
import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;

public final class SoundManager {
	public static Sound clickSound;
	public static Sound slice1Sound;
	public static Sound slice2Sound;
	public static Sound slice3Sound;
	public static Sound slice4Sound;
	public static Sound divingSound;
	public static Sound comboSound;
	public static Sound splash1Sound;
	public static Sound splash2Sound;
	public static Sound buySound;
	public static Sound spurtSound;
	public static Sound overSound;
	public static Sound hitSound;
	public static Sound hintSound;

	public static Music menuMusic;
	public static Music shopMusic;
	public static Music gameMusic;
	public static Music gameOpeningMusic;
	public static Music bubbleMusic;

	/**
	 * Set by init; playSound and playMusic read its soundOn and musicOn flags.
	 */
	private static Game game;

	private static Music loadMusic(String path) {
		return Engine.audio.newMusic(Engine.files.getFile("sound/" + path, FileType.Internal));
	}

	private static Sound loadSound(String path) {
		return Engine.audio.newSound(Engine.files.getFile("sound/" + path, FileType.Internal));
	}

	public static void init(Game game) {
		SoundManager.game = game;
		// The menu, shop and bubble clips loop and the two game clips play once. All sit at volume
		// 0.15 except the opening clip at 0.3.
		menuMusic = loadMusic("music_menu.ogg");
		menuMusic.setLooping(true);
		menuMusic.setVolume(0.15f);
		shopMusic = loadMusic("music_shop.ogg");
		shopMusic.setLooping(true);
		shopMusic.setVolume(0.15f);
		gameMusic = loadMusic("music_game.ogg");
		gameMusic.setLooping(false);
		gameMusic.setVolume(0.15f);
		gameOpeningMusic = loadMusic("music_game_opening.ogg");
		gameOpeningMusic.setLooping(false);
		gameOpeningMusic.setVolume(0.3f);
		bubbleMusic = loadMusic("bubble.ogg");
		bubbleMusic.setLooping(true);
		bubbleMusic.setVolume(0.15f);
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
		hintSound = loadSound("hint.ogg");
	}

	public static void playSound(Sound sound) {
		// Does nothing when sound is off or the sound is null.
		if (game.soundOn && sound != null) {
			sound.play();
		}
	}

	public static void pauseAllMusic() {
		// Each clip goes through pauseMusic, which skips null clips, so this can run before init
		// without throwing.
		pauseMusic(menuMusic);
		pauseMusic(gameMusic);
		pauseMusic(shopMusic);
		pauseMusic(gameOpeningMusic);
		pauseMusic(bubbleMusic);
	}

	/** Stops and rewinds every music clip, so each plays from its start next time. */
	public static void stopAll() {
		for (Music music : new Music[] {menuMusic, shopMusic, gameMusic, gameOpeningMusic, bubbleMusic}) {
			if (music != null) {
				music.stop();
			}
		}
	}

	public static void playMusic(Music music) {
		// Exceptions from the audio backend are caught and ignored, leaving the clip silent
		// instead of stopping the game.
		try {
			if (game.musicOn && music != null) {
				// A clip that is already playing is paused and played again rather than started
				// twice.
				if (music.isPlaying()) {
					music.pause();
				}
				music.play();
			}
		} catch (Exception ex) {
		}
	}

	public static void pauseMusic(Music music) {
		try {
			// Only clips that are playing are paused; null clips and backend exceptions are
			// ignored.
			if (music != null && music.isPlaying()) {
				music.pause();
			}
		} catch (Exception ex) {
		}
	}
}
