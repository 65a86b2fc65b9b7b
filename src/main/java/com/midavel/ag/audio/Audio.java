package com.midavel.ag.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.midavel.ag.FileType;
import com.midavel.ag.files.FileHandle;

import java.io.IOException;

/**
 * Engine.audio: sounds share one SoundPool of at most maxSounds streams, each music has a
 * MediaPlayer. Internal files are read from the APK assets. A file that cannot be read gives null.
 */
public final class Audio {
	private final Context context;
	private final SoundPool soundPool;

	public Audio(Context context, int maxSounds) {
		this.context = context;
		// SoundPool.Builder needs Android 5.0 or later.
		soundPool = new SoundPool.Builder().setMaxStreams(maxSounds).build();
	}

	public Sound newSound(FileHandle file) {
		try {
			if (file.type != FileType.Internal)
				return new Sound(soundPool, soundPool.load(file.file().getPath(), 1));
			// An APK asset has no file path, so it is handed over by descriptor. openFd throws
			// IOException for an asset stored compressed, and the result is then null.
			AssetFileDescriptor descriptor = context.getAssets().openFd(file.path);
			try {
				return new Sound(soundPool, soundPool.load(descriptor, 1));
			} finally {
				descriptor.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public Music newMusic(FileHandle file) {
		MediaPlayer player = new MediaPlayer();
		try {
			if (file.type != FileType.Internal) {
				player.setDataSource(file.file().getPath());
			} else {
				AssetFileDescriptor descriptor = context.getAssets().openFd(file.path);
				try {
					player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				} finally {
					descriptor.close();
				}
			}
			// Synchronous, so play can be called as soon as this returns.
			player.prepare();
			return new Music(player);
		} catch (IOException e) {
			// The player is released on failure, so a null result leaves no player holding
			// resources.
			player.release();
			return null;
		}
	}
}
