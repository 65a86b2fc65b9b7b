package com.midavel.slicefish;

import com.midavel.ag.scenes.scene.actors.ClickListener;

final class ResumeListener implements ClickListener {

	final GameScene scene;
	final PauseUi pauseUi;
	
	ResumeListener(PauseUi pauseUi, GameScene scene) {
		this.pauseUi = pauseUi;
		this.scene = scene;
	}
	
	@Override
	public final void click() {
		// Resuming the scene also hides this dialog, since it is drawn only while paused.
		scene.resume();
		SoundManager.playSound(SoundManager.clickSound);
	}

}
