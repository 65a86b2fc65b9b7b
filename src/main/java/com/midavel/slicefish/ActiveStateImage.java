/*
 * Renders its region through the normal image drawing only when the owning scene's state is not 0;
 * in state 0 nothing is drawn.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ActiveStateImage extends Image {
    final GameScene scene;

    ActiveStateImage(GameScene scene, String name, TextureRegion region) {
        super(name, region);
        this.scene = scene;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (scene.state != 0) {
            super.draw(batch, parentAlpha);
        }
    }
}
