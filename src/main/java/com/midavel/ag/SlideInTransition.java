/*
 * Slides the outgoing screen away to reveal the incoming one. Each update centres and renders the
 * incoming view, then offsets the outgoing view by speed times progress in view widths or heights
 * and renders it second. The offset is capped at one full view size, and speed 2.5 reaches that
 * cap exactly when progress hits duration 0.4. The no-argument constructor selects direction 0 and
 * the byte constructor selects direction 2.
 */
package com.midavel.ag;

import com.midavel.ag.graphics.SpriteView;

/** the first screen slides offscreen revealing the second one. */
public final class SlideInTransition implements ScreenTransition {
	public SlideInTransition() {
		this(0);
	}

	/** the argument is ignored, the direction is always 2 */
	public SlideInTransition(byte ignored) {
		this(2);
	}

	private SlideInTransition(int direction) {
		this.direction = direction;
	}

	private final float duration = 0.4f;
	private float progress;
	private final float speed = 2.5f;
	// 0 and values other than 1 and 3 slide along x, 1 and 3 along y
	private final int direction;

	@Override
	public boolean isComplete () {
		return progress >= duration;
	}

	@Override
	public void update (float delta, AppScreen first, AppScreen second) {
		// The incoming view is re-centred at half its size on every frame, which undoes any offset
		// left from earlier use.
		SpriteView secondView = second.getView();
		secondView.position.set(secondView.width * 0.5f, secondView.height * 0.5f, secondView.position.z);
		second.render(delta);

		SpriteView firstView = first.getView();
		float x = firstView.position.x;
		float y = firstView.position.y;
		float z = firstView.position.z;
		// progress grows before the offset is computed, so the first frame already moves by delta
		// times speed.
		progress += delta;
		switch (direction) {
		case 0:
			// Direction 0 increases x up to the cap w/2 + w; for example, at progress 0.2, toX =
			// 0.5w + 0.5w = w, which is below the cap and is used.
			x = firstView.width * 0.5f + firstView.width;
			if (progress < duration) {
				float toX = firstView.width * 0.5f + (progress * speed) * firstView.width;
				if (toX < x) {
					x = toX;
				}
			}
			break;
		case 1:
			// Direction 1 decreases y, down to h/2 - h.
			y = firstView.height * 0.5f - firstView.height;
			if (progress < duration) {
				float toY = firstView.height * 0.5f - (progress * speed) * firstView.height;
				if (toY > y) {
					y = toY;
				}
			}
			break;
		case 3:
			// Direction 3 increases y, up to h/2 + h.
			y = firstView.height * 0.5f + firstView.height;
			if (progress < duration) {
				float toY = firstView.height * 0.5f + (progress * speed) * firstView.height;
				if (toY < y) {
					y = toY;
				}
			}
			break;
		default:
			// Direction 2 and any other value decrease x, down to w/2 - w; the byte constructor
			// takes this path.
			x = firstView.width * 0.5f - firstView.width;
			if (progress < duration) {
				float toX = firstView.width * 0.5f - (progress * speed) * firstView.width;
				if (toX > x) {
					x = toX;
				}
			}
		}
		// The outgoing view keeps its z and is rendered after the incoming one.
		firstView.position.set(x, y, z);
		first.render(delta);
	}

	@Override
	public void reset () {
		progress = 0;
	}
}
