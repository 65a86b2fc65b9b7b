/*
 * Click handler for the menu's options button: plays the click sound and shows the menu's options
 * panel.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class OptionsListener implements ClickListener {
	final MenuScreen menu;

	OptionsListener(MenuScreen menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick() {
		SoundManager.playSound(SoundManager.clickSound);
		menu.options.show();
	}

}
