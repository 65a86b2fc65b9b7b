package com.midavel.ag.audio;

import android.media.MediaPlayer;

/**
 * A streamed clip on a prepared MediaPlayer. play resumes where pause left off.
 */
public final class Music {
	private final MediaPlayer player;

	Music(MediaPlayer player) {
		this.player = player;
	}

	public void play() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	/** pauses and rewinds, so the next play starts from the beginning */
	public void stop() {
		// Pause is called only while playing; a clip that never started or has finished is already
		// still.
		if (player.isPlaying())
			player.pause();
		// The rewind happens even when nothing is playing, so stop after pause still restarts from
		// the beginning.
		player.seekTo(0);
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}
}
