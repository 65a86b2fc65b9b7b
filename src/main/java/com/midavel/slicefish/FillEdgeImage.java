/*
 * Draws its region only while the y position of the scene's foreground group is less than the view
 * height; at or above that height the image is not drawn.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class FillEdgeImage extends Image {
    final GameScene scene;

    FillEdgeImage(GameScene scene, String name, TextureRegion region) {
        super(name, region);
        this.scene = scene;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (scene.foreGroup.y < scene.getView().height) {
            super.draw(batch, parentAlpha);
        }
    }
}
