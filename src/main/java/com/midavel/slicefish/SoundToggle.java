/*
 * Options checkbox for sound: a click toggles sound on the game, then reads soundOn back so the
 * check mark matches the game's actual setting.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.TextureRegion;

final class SoundToggle extends CheckableWidget {
	final OptionsPanel options;

	SoundToggle(OptionsPanel options, String name, TextureRegion region,
			boolean checked) {
		super(options, name, region, checked);
		this.options = options;
	}

	@Override
	final void onClick() {
		options.menu.game.toggleSound();
		checked = options.menu.game.soundOn;
	}
}
