/*
 * Player's hook actor: it starts centered in the play area, slides sideways with the
 * accelerometer's X tilt each frame, stays clamped inside the area, and keeps its line sprite
 * attached just above its top edge.
 */
package com.midavel.slicefish;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.actors.Image;

public class FishingHook extends Image {
	private int strength = 20;
	private int hookType = 0;
	private HookLine line;
	private float areaWidth;
	private float maxLength;

	public FishingHook(AtlasRegion hookRegion, AtlasRegion lineRegion, float areaWidth, float maxLength) {
		super("hook", hookRegion);
		// Uses the areaWidth parameter because the field is only assigned at the end of the
		// constructor.
		x = (areaWidth - width) * 0.5f;
		line = new HookLine("hook.line", lineRegion);
		line.height = maxLength * 0.5f;
		updateLinePosition();
		this.areaWidth = areaWidth;
		this.maxLength = maxLength;
	}

	public final void reset() {
		y = maxLength;
		x = (areaWidth - width) * 0.5f;
		clearActions();
	}

	public final int getStrength() {
		return strength;
	}

	public final void setType(int type) {
		if (hookType != type) {
			hookType = type;
			// Types other than 1 to 3 still record hookType but keep the current region and
			// strength.
			switch (type) {
			case 1:
				region = Assets.hook_copper;
				strength = 30;
				break;
			case 2:
				region = Assets.hook_silver;
				strength = 40;
				break;
			case 3:
				region = Assets.hook_gold;
				strength = 80;
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected final void act(float deltaTime) {
		super.act(deltaTime);
		final float tilt = Engine.input.getAccelerometerX();
		// Only a positive step, which moves the hook left, is capped at 230; e.g. tilt 2 at
		// deltaTime 0.016 moves it left by 4.32.
		x -= Math.min(tilt * 135f * deltaTime, 230f);
		if (x < 0) {
			x = 0;
		} else if (x + width > areaWidth) {
			x = areaWidth - width;
		}
		updateLinePosition();
	}

	@Override
	protected void draw(final SpriteBatch dc, final float parentAlpha) {
		line.draw(dc, parentAlpha);
		super.draw(dc, parentAlpha);
	}

	public final void stretchLine(final float endY) {
		line.y = y + height - 2;
		// The line starts 2 below the hook's top and spans to endY, capped at maxLength; e.g. y
		// 100, height 30, endY 400 gives height 272.
		line.height = Math.abs(endY - line.y);
		if (line.height > maxLength) {
			line.height = maxLength;
		}
	}

	private void updateLinePosition() {
		if (hookType == 0) {
			line.x = x + 6.0f;
		} else {
			line.x = x + originX - 2.0f;
		}
		line.y = y + height - 2;
	}

}
