package com.midavel.ag.audio;

import android.media.SoundPool;

/**
 * A short clip loaded into a SoundPool.
 */
public final class Sound {
	private final SoundPool soundPool;
	private final int soundId;

	Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	/** plays once at full volume */
	public void play() {
		// Arguments: left and right volume 1, priority 1, no loop, normal rate.
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}
}
