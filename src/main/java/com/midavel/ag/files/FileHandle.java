package com.midavel.ag.files;

import android.content.res.AssetManager;
import android.os.Environment;

import com.midavel.ag.FileType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A path in one FileType location: Internal in the APK assets, Classpath through the class loader,
 * External under the external storage directory, Absolute as given.
 */
public class FileHandle {
	public final String path;
	public final FileType type;
	private final AssetManager assets;

	/** @param assets the APK assets, read for Internal paths */
	public FileHandle(String path, FileType type, AssetManager assets) {
		this.path = path;
		this.type = type;
		this.assets = assets;
	}

	/** the file for External and Absolute paths */
	public File file() {
		// Internal and Classpath paths become a File taken as given, relative to the working
		// directory.
		return type == FileType.External ? new File(Environment.getExternalStorageDirectory(), path) : new File(path);
	}

	public InputStream read() {
		try {
			if (type == FileType.Internal)
				return assets.open(path);
			if (type == FileType.Classpath) {
				// The leading slash resolves the path from the classpath root, not from this
				// class's package.
				InputStream in = FileHandle.class.getResourceAsStream("/" + path);
				if (in == null)
					throw new IOException("not on the classpath");
				return in;
			}
			return new FileInputStream(file());
		} catch (IOException e) {
			// Unchecked, so callers need no try block; the cause keeps the original IOException.
			throw new RuntimeException("cannot read " + path + " (" + type + ")", e);
		}
	}

	public OutputStream write() {
		try {
			// Overwrites an existing file. The parent directory must already exist (see mkdirs).
			return new FileOutputStream(file());
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + path + " (" + type + ")", e);
		}
	}

	public boolean exists() {
		if (type == FileType.Internal) {
			try {
				// Opening the asset is the only test for it; the stream is closed at once.
				assets.open(path).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		if (type == FileType.Classpath)
			return FileHandle.class.getResource("/" + path) != null;
		return file().exists();
	}

	public boolean delete() {
		return file().delete();
	}

	public boolean mkdirs() {
		return file().mkdirs();
	}

	public FileHandle parent() {
		String parent = new File(path).getParent();
		// A path with no directory part, such as a.png, gets "" as its parent.
		return new FileHandle(parent == null ? "" : parent, type, assets);
	}

	/** the file called name in this one's directory */
	public FileHandle sibling(String name) {
		String parent = new File(path).getParent();
		// With "b.png", the path data/a.png gives data/b.png and the path a.png gives b.png.
		return new FileHandle(parent == null ? name : parent + "/" + name, type, assets);
	}
}
