/*
 * An image that shows a check mark when checked is true. When the base touchDown returns true it
 * runs the subclass's onClick and plays the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

abstract class CheckableWidget extends Image {

	boolean checked;
	final OptionsPanel owner;
	
	public CheckableWidget(OptionsPanel owner, String name, TextureRegion r, boolean checked) {
		super(name, r);
		this.owner = owner;
		this.checked = checked;
	}
	
	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		boolean added = super.touchDown(x, y, pointer);
		if (added) {
			onClick();
			SoundManager.playSound(SoundManager.clickSound);
		}
		return added;
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (checked) {
			// The mark is offset 5 to the left and 2 up from the image origin, and it is drawn at
			// the check region's own size.
			batch.draw(Assets.options_check, x - 5, y + 2, Assets.options_check.regionWidth, Assets.options_check.regionHeight);
		}
	}

	/** Called when the item is clicked */
	abstract void onClick();
}
