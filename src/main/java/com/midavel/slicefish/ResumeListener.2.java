package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.CompletionListener;

final class ResumeListener implements CompletionListener {
    final GameScene scene;

    ResumeListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onComplete() {
        scene.resume();
        if (scene.popup != null) {
            scene.popup.show();
        }
    }
}
