/*
 * Click handler for the menu's more button: it asks the running application, cast to GameActivity,
 * to open more content and plays the click sound.
 */
package com.midavel.slicefish;

import com.midavel.ag.Engine;
import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class MoreListener implements ClickListener {
	final MenuScreen menu;

	MoreListener(MenuScreen menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick() {
		((GameActivity) Engine.application).openMore();
		SoundManager.playSound(SoundManager.clickSound);
	}

}
