/*
 * Sun decoration that holds its screen position while its parent group scrolls, except while the
 * scene is hooking. It owns a swinging shine, which it updates and draws after itself.
 * resetPosition puts the sun back at the height it was built with.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class SunSprite extends Image {
	private GameScene scene;
	private float baseY;
	private SunShine shine;

	public SunSprite(GameScene scene, TextureRegion skinRegion, TextureRegion shineRegion, float worldHeight) {
		super("sun", skinRegion);
		this.scene = scene;
		x = 0;
		y = worldHeight;
		baseY = worldHeight;
		shine = new SunShine(this, "sun.shine", shineRegion);
		// The shine is enlarged 1.7 times and pivots on its top-left corner, so its rotation
		// swings around the point it is pinned to.
		shine.width *= 1.7f;
		shine.height *= 1.7f;
		shine.originX = 0;
		shine.originY = shine.height;
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		if (!scene.isHooking()) {
			// Subtracting the parent's offset cancels its scroll: with baseY 800 and parent.y
			// -300, y becomes 1100, which is still 800 on screen.
			y = baseY - parent.y;
		}
		shine.act(delta);
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		shine.draw(batch, parentAlpha);
	}

	public void resetPosition() {
		y = baseY;
	}
}
