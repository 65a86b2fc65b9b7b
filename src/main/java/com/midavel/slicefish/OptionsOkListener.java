/*
 * Click handler for the options panel's OK button: hides the panel, then plays the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class OptionsOkListener implements ClickListener {
	final OptionsPanel options;

	OptionsOkListener(OptionsPanel options) {
		this.options = options;
	}

	@Override
	public final void onClick() {
		options.hide();
		SoundManager.playSound(SoundManager.clickSound);
	}

}
