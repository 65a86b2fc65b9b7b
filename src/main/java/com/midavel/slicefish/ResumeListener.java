/*
 * A click resumes the scene and plays the click sound. onComplete resumes the scene and then calls
 * show on the scene's pause panel, when that panel is set.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.CompletionListener;
import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class ResumeListener implements ClickListener, CompletionListener {

	final GameScene scene;
	final PauseUi pauseUi;
	
	ResumeListener(PauseUi pauseUi, GameScene scene) {
		this.pauseUi = pauseUi;
		this.scene = scene;
	}
	
	@Override
	public final void onClick() {
		scene.resume();
		SoundManager.playSound(SoundManager.clickSound);
	}

	@Override
	public final void onComplete() {
		scene.resume();
		if (scene.pausePanel != null) {
			scene.pausePanel.show();
		}
	}

}
