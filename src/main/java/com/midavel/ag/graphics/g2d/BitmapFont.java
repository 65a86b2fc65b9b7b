package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * A font read from an AngelCode BMFont text file (common lineHeight and char lines) and its one
 * page image; drawn y up with the batch's colour.
 */
public class BitmapFont {
	private final Map<Integer, Glyph> glyphs = new HashMap<Integer, Glyph>();
	private final TextBounds bounds = new TextBounds();
	private float lineHeight, scaleX = 1, scaleY = 1;

	/** @param flip unused: text is always drawn y up */
	public BitmapFont(FileHandle fontFile, FileHandle imageFile, byte flip) {
		Pixmap pixmap = new Pixmap(imageFile);
		Texture page = new Texture(pixmap);
		// The texture keeps the uploaded image, so the pixmap can go at once.
		pixmap.dispose();
		// Replaces the Nearest filtering the texture was made with, so scaled text is smoothed.
		page.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.read(), "UTF-8"));
			try {
				// Only common and char lines are read; any other line is skipped.
				for (String line; (line = reader.readLine()) != null;) {
					if (line.startsWith("common ")) {
						lineHeight = value(line, "lineHeight");
					} else if (line.startsWith("char ")) {
						Glyph glyph = new Glyph(page, value(line, "x"), value(line, "y"), value(line, "width"), value(line, "height"));
						glyph.xoffset = value(line, "xoffset");
						glyph.yoffset = value(line, "yoffset");
						glyph.xadvance = value(line, "xadvance");
						// Keyed by character code; a repeated id replaces the earlier glyph.
						glyphs.put(value(line, "id"), glyph);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + fontFile.path, e);
		}
	}

	private static int value(String line, String key) {
		// Start is just past " key=": key length plus the space and '='. E.g. "char id=65 x=10"
		// with key "x" gives "10". The leading space keeps a key from matching the tail of a
		// longer one.
		int start = line.indexOf(" " + key + "=") + key.length() + 2;
		// The value ends at the next space or at the line's end.
		int end = line.indexOf(' ', start);
		return Integer.parseInt(line.substring(start, end < 0 ? line.length() : end));
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getLineHeight() {
		return lineHeight * scaleY;
	}

	/** @return the text's width on one line; the same object each call */
	public TextBounds getBounds(CharSequence text) {
		bounds.width = 0;
		for (int i = 0; i < text.length(); i++) {
			// A character with no glyph adds no width, and draw skips it too.
			Glyph glyph = glyphs.get((int)text.charAt(i));
			if (glyph != null)
				bounds.width += glyph.xadvance * scaleX;
		}
		// The same object comes back each call, so the next call overwrites width.
		return bounds;
	}

	/** draws the text on one line whose top is at y */
	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			Glyph glyph = glyphs.get((int)text.charAt(i));
			if (glyph != null) {
				// yoffset counts down from the line top, so the quad's bottom is y - (yoffset +
				// height). E.g. y 100, yoffset 2, height 20 at scale 1 gives 78.
				batch.draw(glyph, x + glyph.xoffset * scaleX, y - (glyph.yoffset + glyph.regionHeight) * scaleY,
						glyph.regionWidth * scaleX, glyph.regionHeight * scaleY);
				// Advances by xadvance, not the region width; no kerning is applied.
				x += glyph.xadvance * scaleX;
			}
		}
	}

	public static class TextBounds {
		public float width;
	}

	static class Glyph extends TextureRegion {
		int xoffset, yoffset, xadvance;

		Glyph(Texture page, int x, int y, int width, int height) {
			super(page, x, y, width, height);
		}
	}
}
