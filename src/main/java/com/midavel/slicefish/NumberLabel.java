/*
 * Draws a non-negative integer with one glyph per digit from a list indexed 0 to 9, sized to a
 * given height and aligned left, center or right on x. setValue shows a number at once, while
 * animateBy counts up by an amount over 0.4 of act time, folding in additions made mid-count.
 */
package com.midavel.slicefish;

import com.midavel.ag.common.TextBuilder;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

import java.util.List;

public final class NumberLabel extends Actor {
	private int index, target;
	private float progress, speed;
	private int from;
	private TextBuilder digits = new TextBuilder(12);
	private List glyphs;
	private Alignment align;
	private float spacing;
	private final float scale;

	public NumberLabel(String name, List glyphRegions, Alignment align, float height) {
		super(name);
		this.glyphs = glyphRegions;
		this.align = align;
		this.height = height;
		/*
		 * razmak blistavih slova kao deo visine slova
		 */
		AtlasRegion firstGlyph = (AtlasRegion) glyphRegions.get(0);
		// Advance per digit is the first glyph's aspect ratio times the height; e.g. a 40x60 glyph
		// at height 30 gives spacing 20 and scale 0.5.
		spacing = (float) firstGlyph.originalWidth / firstGlyph.originalHeight * height;
		scale = spacing / firstGlyph.originalWidth;
		setValue(0);
		touchable = false;
		originY = height * 0.5f;
	}

	public final void setPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	private NumberLabel applyValue(final int value) {
		index = value;
		digits.set(value);
		// A negative value leaves no digits, so width becomes 0 and nothing is drawn.
		if (value < 0) {
			digits.clear();
		}
		width = spacing * digits.length();
		originX = width * 0.5f;
		return this;
	}

	/**
	 * Prilikom setovanja vrednosti nece biti animiranog napredovanja.
	 */
	public final NumberLabel setValue(final int to) {
		progress = target = 0;
		return applyValue(to);
	}

	public final NumberLabel copyValue(final NumberLabel from) {
		return setValue(from.index);
	}

	/**
	 * Trenutna vrednost animirano raste za zadati iznos.
	 */
	public final NumberLabel animateBy(final int amount) {
		if (amount > 0) {
			// Mid-count, the new amount is what remains plus amount, counted from the shown value;
			// e.g. from 100, target 50, shown 120, adding 30 gives target 60 from 120, ending at
			// 180. Amounts of zero or less are ignored.
			this.target = progress < this.target ? from + this.target - index + amount
					: amount;
			progress = 0;
			// Speed scales with the amount, so each count lasts about 0.4 whatever its size.
			speed = this.target / 0.4f;
			from = index;
		}
		return this;
	}

	@Override
	protected final void act(float deltaTime) {
		super.act(deltaTime);
		if (progress < target) {
			progress += speed * deltaTime;
			if (progress > target) {
				progress = target;
			}
			applyValue(from + (int) progress);
		}
	}

	public final int getValue() {
		// During a count this returns the final value, not the one currently shown.
		return progress < target ? from + target : index;
	}

	@Override
	protected final void draw(SpriteBatch dc, final float parentAlpha) {
		float x;
		switch (align) {
		case CENTER:
			x = this.x - width * 0.5f;
			break;
		case RIGHT:
			x = this.x - width;
			break;
		default:
			x = this.x;
			break;
		}
		dc.setColor(color);
		final int len = digits.length();
		for (int i = 0; i < len; i++) {
			int n = digits.charAt(i) - '0';
			AtlasRegion glyph = (AtlasRegion) glyphs.get(n);
			if (scaleX == 1 && scaleY == 1) {
				dc.draw(glyph, x + glyph.offsetX * scale, y + glyph.offsetY * scale, glyph.packedWidth
						* scale, glyph.packedHeight * scale);
			} else {
				dc.draw(glyph, x + glyph.offsetX * scale, y + glyph.offsetY * scale, originX,
						originY, glyph.packedWidth * scale, glyph.packedHeight * scale, scaleX, scaleY, rotation);
			}
			x += spacing;
		}
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

}
