package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.HAlignment;
import com.midavel.ag.scenes.scene2d.actors.Label;

/**
 * Label whose font scale is set from its own scale on every text change.
 */
public final class TextLabel extends Label {

	public TextLabel(String name, BitmapFont font, float x, float y, float scale) {
		super(name, font);
		this.x = x;
		this.y = y;
		scaleX = scale;
		scaleY = scale;
	}
	
	@Override
	public final void setText(CharSequence text) {
		// The font may be shared, so its scale is set before every layout; otherwise the width
		// would follow another label's scale.
		cache.getFont().setScale(scaleX, scaleY);
		super.setText(text);
	}
	
	@Override
	public final void setText(CharSequence text, HAlignment alignment) {
		cache.getFont().setScale(scaleX, scaleY);
		super.setText(text, alignment);
	}
	
	/** This method will consider the target text width, so that
	 * you can call this method to center the text label */
	public final void setCenteredText(CharSequence text) {
		setText(text);
		// Centres on x = 283; for example, a text width of 100 puts x at 233.
		x = 283 - width * 0.5f;
	}
	
}
