/*
 * A sea-floor image stretched to the view width. It draws only when its bottom or top edge lies
 * strictly inside the view height, with both edges measured by adding the parent group's y.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actors.Image;

public final class SeaGround extends Image {

	private Group parent;
	private float viewHeight;
	
	public SeaGround(Group parent, GameScene scene) {
		super("sea.ground", Assets.sea_ground);
		this.parent = parent;
		width = scene.app.viewWidth;
		viewHeight = scene.app.viewHeight;
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		float bottom = parent.y + y;
		float top = height + bottom;
		if (bottom > 0 && bottom < viewHeight || top < viewHeight && top > 0) {
			super.draw(batch, parentAlpha);
		}
	}
}
