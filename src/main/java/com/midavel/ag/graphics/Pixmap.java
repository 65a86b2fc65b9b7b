package com.midavel.ag.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.utils.ImageLoadException;

import java.io.InputStream;

/**
 * An image in memory on an android.graphics.Bitmap. Pixels are kept without premultiplied alpha,
 * as textures are blended.
 */
public class Pixmap {
	final Bitmap bitmap;

	/** @throws ImageLoadException when the file cannot be read or decoded */
	public Pixmap(FileHandle file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoded pixels stay unpremultiplied, matching pixmaps made by the other constructor.
		options.inPremultiplied = false;
		Bitmap decoded;
		try {
			InputStream in = file.read();
			try {
				// decodeStream returns null rather than throwing when the data is not an image, so
				// null is checked below.
				decoded = BitmapFactory.decodeStream(in, null, options);
			} finally {
				// The stream is closed even when decoding throws.
				in.close();
			}
		} catch (Exception e) {
			// Any failure while opening, decoding or closing becomes an ImageLoadException naming
			// the path.
			throw new ImageLoadException("cannot read " + file.path, e);
		}
		if (decoded == null)
			throw new ImageLoadException("cannot decode " + file.path, null);
		bitmap = decoded;
	}

	/** a transparent image */
	public Pixmap(int width, int height, Bitmap.Config format) {
		bitmap = Bitmap.createBitmap(width, height, format);
		// Keeps created pixmaps unpremultiplied, like decoded ones.
		bitmap.setPremultiplied(false);
	}

	/** copies the top-left width x height pixels of src to x 0, row y (rows counted from the top) */
	public void drawPixmap(Pixmap src, int y, int width, int height) {
		// Rows are width apart in the array, e.g. 16 by 8 copies 128 pixels; both bitmaps must
		// hold the rectangle.
		int[] pixels = new int[width * height];
		src.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.setPixels(pixels, 0, width, 0, y, width, height);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public Bitmap.Config getFormat() {
		return bitmap.getConfig();
	}

	public void dispose() {
		// The bitmap cannot be read after this, so upload it to a Texture first.
		bitmap.recycle();
	}
}
