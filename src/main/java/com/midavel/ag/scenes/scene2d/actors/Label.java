package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.HAlignment;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

/**
 * Text in a bitmap font: one line sized to the text, or lines wrapped to the label's width,
 * placed in its height by verticalAlign; drawn with the font scaled by the label's scale.
 */
public class Label extends Actor {
	public final Cache cache;
	public VerticalAlign verticalAlign = VerticalAlign.BOTTOM;

	public Label(String name, BitmapFont font) {
		super(name);
		cache = new Cache(font);
	}

	/** One line; the label takes the text's size. */
	public void setText(CharSequence text) {
		// A wrap width of 0 keeps the whole text on one line. Empty text gives no lines and a size
		// of 0 x 0.
		cache.layout(text, 0, HAlignment.LEFT);
		width = cache.width;
		height = cache.height;
	}

	/** Wrapped to the label's width and aligned in it. */
	public void setText(CharSequence text, HAlignment alignment) {
		// Uses the current width, so set the width before the text. The label's height is left
		// unchanged.
		cache.layout(text, width, alignment);
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// TOP hangs the text from the label's top. BOTTOM puts the first line's top at y plus the
		// text height, so the block ends at y.
		float top = verticalAlign == VerticalAlign.TOP ? y + height : y + cache.height;
		batch.setColor(color.r, color.g, color.b, color.alpha * parentAlpha);
		// The font keeps this scale after drawing. Layout measures with whatever scale the font
		// had when it ran.
		cache.font.setScale(scaleX, scaleY);
		cache.draw(batch, x, top, width);
	}

	/**
	 * The font and the text laid out in lines.
	 */
	public static class Cache {
		private final BitmapFont font;
		private final List<CharSequence> lines = new ArrayList<CharSequence>();
		private HAlignment alignment;
		float width, height;

		Cache(BitmapFont font) {
			this.font = font;
		}

		public BitmapFont getFont() {
			return font;
		}

		/** Breaks the text at spaces into lines no wider than wrapWidth (0: one line). */
		void layout(CharSequence text, float wrapWidth, HAlignment alignment) {
			this.alignment = alignment;
			lines.clear();
			width = 0;
			String rest = text.toString();
			while (rest.length() > 0) {
				int end = rest.length();
				// Cuts back to the last space until the line fits; a single word wider than
				// wrapWidth stays whole.
				while (wrapWidth > 0 && font.getBounds(rest.substring(0, end)).width > wrapWidth) {
					int space = rest.lastIndexOf(' ', end - 1);
					// No space, or only a leading one: keep the over-wide piece rather than
					// produce an empty line that would make no progress.
					if (space <= 0) {
						break;
					}
					end = space;
				}
				String line = rest.substring(0, end);
				lines.add(line);
				width = Math.max(width, font.getBounds(line).width);
				// trim drops the space at the break and any spaces leading the next line.
				rest = rest.substring(end).trim();
			}
			// Example: 3 lines at a line height of 20 give 60.
			height = lines.size() * font.getLineHeight();
		}

		void draw(SpriteBatch batch, float x, float top, float areaWidth) {
			for (int i = 0; i < lines.size(); i++) {
				CharSequence line = lines.get(i);
				// Leftover width: centre adds half, right adds all. It is negative when the line
				// is wider than the area.
				float space = areaWidth - font.getBounds(line).width;
				float lineX = alignment == HAlignment.CENTER ? x + space / 2 : alignment == HAlignment.RIGHT ? x + space : x;
				// Each line sits one line height below the previous one, measured from top.
				font.draw(batch, line, lineX, top - i * font.getLineHeight());
			}
		}
	}
}
