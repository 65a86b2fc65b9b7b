/*
 * Pooled combo banner: a slash image with a number label beside it that fades out over 1.6
 * seconds. spawn resets the banner and sets the count, and act advances the fade. draw copies the
 * image's scale and alpha onto the label so both fade together, and recycle returns the banner to
 * the pool.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.interpolators.DecelerateInterpolator;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.utils.Pool;

public final class ComboEffect extends Image {
	private static final Pool comboPool = new ComboPool();
	private boolean inUse;

	ComboEffect(String name) {
		super(name, Assets.slash);
		// The label is drawn by this actor itself, with its height matched to the slash image.
		countLabel = new NumberLabel(name + ".n", Assets.slash_n,
				Alignment.LEFT, height);
	}

	private boolean animating;
	private float time;
	private NumberLabel countLabel;

	public static ComboEffect spawn(float x, float y, int combo) {
		ComboEffect combos = (ComboEffect) comboPool.obtain();
		if (combos != null) {
			combos.inUse = true;
			combos.animating = true;
			combos.time = 0;
			combos.countLabel.setValue(combo);
			combos.x = x - combos.width * 0.5f;
			combos.y = y;
			// The label starts 25 units before the image's right edge, so the number overlaps the
			// slash.
			combos.countLabel.x = combos.x + combos.width - 25;
			combos.countLabel.y = y;
			combos.color.alpha = 1;
		}
		return combos;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		if (animating) {
			super.draw(batch, parentAlpha);
			countLabel.scaleX = scaleX;
			countLabel.scaleY = scaleY;
			countLabel.color.alpha = color.alpha;
			countLabel.draw(batch, parentAlpha);
		}
	}

	@Override
	protected void act(float delta) {
		if (animating) {
			super.act(delta);
			time += delta;
			if (time > 1.6f) {
				animating = false;
			} else {
				// 0.625 is 1/1.6, which maps the 1.6 s lifetime onto 0–1; at time 0.8 the input is
				// 0.5. After 1.6 s animating stops and draw skips the banner, but it stays out of
				// the pool until recycle.
				color.alpha = 1f - DecelerateInterpolator.create(6f)
						.getInterpolation(0.625f * time);
			}
		}
	}

	public void recycle() {
		if (inUse) {
			inUse = false;
			comboPool.free(this);
		}
	}
}
