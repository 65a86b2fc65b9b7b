/*
 * Stretches its region vertically to foreGroup.y plus the scene's waterLevel, recomputed on every
 * draw and clamped between zero and the view height.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class FillImage extends Image {
    final GameScene scene;

    FillImage(GameScene scene, String name, TextureRegion region) {
        super(name, region);
        this.scene = scene;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        // height follows the fill edge, clamped to the screen
        this.height = scene.foreGroup.y + scene.waterLevel;
        if (this.height > scene.getView().height) {
            this.height = scene.getView().height;
        }
        // Example: foreGroup.y of -300 with waterLevel 200 gives -100, which clamps to 0, so the
        // image is not drawn.
        if (this.height < 0.0F) {
            this.height = 0.0F;
        }
        if (this.height > 0.0F) {
            super.draw(batch, parentAlpha);
        }
    }
}
