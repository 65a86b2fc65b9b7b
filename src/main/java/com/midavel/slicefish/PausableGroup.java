package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.Group;

/**
 * Group whose children stop updating while the scene is in state 10 or 11.
 */
final class PausableGroup extends Group {
    final GameScene scene;

    PausableGroup(GameScene scene, String name) {
        super(name);
        this.scene = scene;
    }

    @Override
    protected final void act(float delta) {
        // children are frozen while the scene is in state 10 or 11
        if (10 != scene.state && 11 != scene.state) {
            super.act(delta);
        }
    }
}
