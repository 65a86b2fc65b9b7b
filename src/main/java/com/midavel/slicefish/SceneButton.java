/*
 * Button tied to a GameScene that calls GameScene.pauseGame on that scene whenever the base Button
 * accepts a press.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.TextureRegion;

final class SceneButton extends com.midavel.ag.scenes.scene2d.actors.Button {

    final GameScene scene;

    SceneButton(GameScene scene, String text, TextureRegion up) {
        super(text, up);
        this.scene = scene;
    }

    @Override
    protected final boolean touchDown(float x, float y, int pointer) {
        boolean down = super.touchDown(x, y, pointer);
        // A press the base class rejects does not pause the scene and is not reported as handled.
        if (down) {
            GameScene.pauseGame(scene);
        }
        return down;
    }

}
