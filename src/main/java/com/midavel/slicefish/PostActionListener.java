package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.CompletionListener;

/**
 * When the reel-in scroll completes, it starts releasing the fish and then shows the slice hint.
 */
final class PostActionListener implements CompletionListener {
    final GameScene scene;

    PostActionListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onComplete() {
        GameScene.startPullFish(scene);
        GameScene.showSliceHint(scene);
    }
}
