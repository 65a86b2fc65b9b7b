/*
 * Keeps the outgoing screen centred and rendered, then slides the incoming view in from one view
 * size away and renders it second. The offset shrinks by 2.5 view sizes per second of progress and
 * is clamped at the centre, which it reaches at duration 0.4. The no-argument constructor selects
 * direction 0 and the byte constructor selects direction 2.
 */
package com.midavel.ag;

import com.midavel.ag.graphics.SpriteView;

/** the first screen stays in place while the second one slides in over it. */
public final class SlideOutTransition implements ScreenTransition {
	public SlideOutTransition() {
		this(0);
	}

	/** the argument is ignored, the direction is always 2 */
	public SlideOutTransition(byte ignored) {
		this(2);
	}

	private SlideOutTransition(int direction) {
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
		SpriteView firstView = first.getView();
		firstView.position.set(firstView.width * 0.5f, firstView.height * 0.5f, firstView.position.z);
		first.render(delta);

		SpriteView secondView = second.getView();
		float x = secondView.position.x;
		float y = secondView.position.y;
		float z = secondView.position.z;
		progress += delta;
		// At or past duration, the incoming view is placed exactly at the centre.
		if (progress >= duration) {
			x = secondView.width * 0.5f;
			y = secondView.height * 0.5f;
		} else {
			switch (direction) {
			case 0:
				x = secondView.width * 0.5f;
				// Direction 0 starts at w/2 + w and decreases x; for example, at progress 0.2, toX
				// = 1.5w - 0.5w = w, which is still right of centre and is used.
				float toX = secondView.width + x - (progress * speed) * secondView.width;
				if (toX > x) {
					x = toX;
				}
				break;
			case 1:
				y = secondView.height * 0.5f;
				// Direction 1 starts at h/2 - h and increases y toward the centre.
				float toY = y - secondView.height + (progress * speed) * secondView.height;
				if (toY < y) {
					y = toY;
				}
				break;
			case 3:
				y = secondView.height * 0.5f;
				// Direction 3 starts at h/2 + h and decreases y; toY is the variable declared in
				// case 1.
				toY = secondView.height + y - (progress * speed) * secondView.height;
				if (toY > y) {
					y = toY;
				}
				break;
			default:
				x = secondView.width * 0.5f;
				// Direction 2 and other values start at w/2 - w and increase x; toX is the
				// variable declared in case 0.
				toX = x - secondView.width + (progress * speed) * secondView.width;
				if (toX < x) {
					x = toX;
				}
			}
		}
		secondView.position.set(x, y, z);
		second.render(delta);
	}

	@Override
	public void reset () {
		progress = 0;
	}
}
