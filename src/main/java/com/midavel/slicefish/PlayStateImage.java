/*
 * Draws this hook-line actor only when the scene's state is 1, 3, 4, 5 or 6; in any other state,
 * including 0 and 2, the inherited drawing is skipped.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

final class PlayStateImage extends HookLine {
    final GameScene scene;

    PlayStateImage(GameScene scene, String name, TextureRegion region) {
        super(name, region);
        this.scene = scene;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (1 == scene.state || 3 == scene.state || 6 == scene.state || 4 == scene.state || 5 == scene.state) {
            super.draw(batch, parentAlpha);
        }
    }
}
