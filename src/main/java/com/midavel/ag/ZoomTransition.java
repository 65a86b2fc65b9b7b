/*
 * Zooms between two screens by scaling their views and clipping each to a centred scissor box that
 * shrinks as the scale grows. The first update saves both views' scales. While progress is below
 * duration 0.5, the outgoing view scales up from 1 and the incoming view scales down from 10, and
 * each is rendered only if it is a ScaledSprite. Afterwards both scales are restored and only the
 * incoming screen is rendered.
 */
package com.midavel.ag;

import android.opengl.GLES10;

import com.midavel.ag.graphics.ScaledSprite;
import com.midavel.ag.graphics.SpriteView;

/**
 * A simple zoom transition
 */
public final class ZoomTransition implements ScreenTransition{
	public ZoomTransition() {
	}

	private final float duration = 0.5f;
	private float progress;
	private final float zoomFactor = 2.0f;
	/**
	 * Captured on the first update and restored once progress reaches duration; they stay 0 for
	 * views that are not a ScaledSprite.
	 */
	private float savedFirstScale;
	private float savedSecondScale;

	@Override
	public boolean isComplete () {
		return progress >= duration;
	}

	@Override
	public void update (float delta, AppScreen first, AppScreen second) {
		SpriteView firstView = first.getView();
		SpriteView secondView = second.getView();
		// progress is 0 only before the first update after construction or reset, so the scales
		// are captured once per run.
		if (0f == progress) {
			if (firstView instanceof ScaledSprite) {
				savedFirstScale = ((ScaledSprite)firstView).scale;
			}
			if (secondView instanceof ScaledSprite) {
				savedSecondScale = ((ScaledSprite)secondView).scale;
			}
		}
		progress += delta;
		if (progress < duration) {
			Engine.glScissor.enable(GLES10.GL_SCISSOR_TEST);

			if (firstView instanceof ScaledSprite) {
				ScaledSprite firstSprite = (ScaledSprite)firstView;

				// The scale grows by 18 per second: at progress 0.25 it is 1 + 0.25*9*2 = 5.5, so
				// the scissor box is the screen size divided by 5.5.
				firstSprite.scale = 1 + progress * 9 * zoomFactor;
				// Integer arithmetic: for example, 800 pixels wide at scale 5.5 gives 145, and the
				// box starts at (800 - 145) / 2 = 327.
				int scissorWidth = (int)(Engine.application.getGraphics().getWidth() / firstSprite.scale);
				int scissorHeight = (int)(Engine.application.getGraphics().getHeight() / firstSprite.scale);
				Engine.glScissor.setScissor(
														(Engine.application.getGraphics().getWidth() - scissorWidth) / 2,
														(Engine.application.getGraphics().getHeight() - scissorHeight) / 2,
														scissorWidth, scissorHeight);
				first.render(delta);
			}

			if (secondView instanceof ScaledSprite) {
				ScaledSprite secondSprite = (ScaledSprite)secondView;
				// Falls from 10 toward 1: at 0.25 it is 10 - 4.5 = 5.5, and near progress 0.5 it
				// approaches 1, so the incoming box approaches the full screen.
				secondSprite.scale = 10 - progress * 9 * zoomFactor;
				int scissorWidth = (int)(Engine.application.getGraphics().getWidth() / secondSprite.scale);
				int scissorHeight = (int)(Engine.application.getGraphics().getHeight() / secondSprite.scale);
				Engine.glScissor.setScissor(
						(Engine.application.getGraphics().getWidth() - scissorWidth) / 2,
						(Engine.application.getGraphics().getHeight() - scissorHeight) / 2,
						scissorWidth, scissorHeight);

				second.render(delta);
			}

			// The scissor test is turned off before returning, so later drawing is not clipped.
			Engine.glScissor.disable(GLES10.GL_SCISSOR_TEST);
		} else {
			// restore previous values
			if (firstView instanceof ScaledSprite) {
				((ScaledSprite)firstView).scale = savedFirstScale;
			}
			if (secondView instanceof ScaledSprite) {
				((ScaledSprite)secondView).scale = savedSecondScale;
			}
			// Past duration only the incoming screen is drawn, at its restored scale, and
			// isComplete returns true.
			second.render(delta);
		}
	}

	@Override
	public void reset () {
		progress = 0;
	}

}
