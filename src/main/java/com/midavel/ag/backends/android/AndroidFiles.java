/*
 * Maps each file location to a FileHandle. Every public lookup goes through getFile, which passes
 * along the APK's AssetManager, so Internal handles open assets while External and Absolute
 * handles use java.io.File.
 */
package com.midavel.ag.backends.android;

import android.content.res.AssetManager;
import android.os.Environment;

import com.midavel.ag.FileType;
import com.midavel.ag.Files;
import com.midavel.ag.files.FileHandle;

/**
 * Files on Android: Internal paths are read from the APK assets.
 */
public final class AndroidFiles implements Files {
	private final AssetManager assets;

	public AndroidFiles(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public FileHandle internal(String path) {
		return getFile(path, FileType.Internal);
	}

	@Override
	public FileHandle external(String path) {
		return getFile(path, FileType.External);
	}

	@Override
	public FileHandle absolute(String path) {
		return getFile(path, FileType.Absolute);
	}

	@Override
	public FileHandle classpath(String path) {
		return getFile(path, FileType.Classpath);
	}

	@Override
	public FileHandle getFile(String path, FileType type) {
		// No existence check is made here; a missing file shows up only when the handle reads,
		// writes or opens it.
		return new FileHandle(path, type, assets);
	}

	@Override
	public String getBasePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}
}
