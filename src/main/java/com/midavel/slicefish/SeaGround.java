package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actors.Image;

/**
 * Sea floor strip as wide as the screen, drawn only while its top or bottom edge is on screen.
 */
public final class SeaGround extends Image {

	private Group parent;
	private float seaLevel;
	
	public SeaGround(Group parent, GameScene scene) {
		super("sea.ground", Assets.sea_ground);
		this.parent = parent;
		width = scene.app.viewWidth;
		seaLevel = scene.app.viewHeight;
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlphs) {
		// The parent's y is added because scrolling moves the parent, not this image.
		float t = parent.y + y;
		float b = height + t;
		if (t > 0 && t < seaLevel || b < seaLevel && b > 0) {
			super.draw(batch, parentAlphs);
		}
	}
}
