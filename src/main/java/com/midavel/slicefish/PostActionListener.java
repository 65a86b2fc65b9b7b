package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.CompletionListener;

/**
 * When an action completes, it finishes that action and then starts the next one, in that order.
 */
final class PostActionListener implements CompletionListener {
    final GameScene scene;

    PostActionListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onComplete() {
        scene.finishAction();
        scene.beginNext();
    }
}
