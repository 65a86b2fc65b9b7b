/*
 * Hook-and-line actor from FishingHook whose drawing depends on the state of its GameScene; the
 * constructor passes the regions and position to FishingHook and keeps the scene.
 */
package com.midavel.slicefish;

final class SceneLayer extends FishingHook {

    final GameScene scene;

    SceneLayer(GameScene scene, com.midavel.ag.graphics.g2d.AtlasRegion hookRegion,
               com.midavel.ag.graphics.g2d.AtlasRegion lineRegion, float x, float y) {
        super(hookRegion, lineRegion, x, y);
        this.scene = scene;
    }

    // Drawn only while the scene is in one of the states 1 to 6
    @Override
    protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
        // State 0 and any value above 6 skip super.draw, so the actor stays in place but renders
        // nothing.
        if (6 == scene.state
                || 1 == scene.state
                || 2 == scene.state
                || 3 == scene.state
                || 4 == scene.state
                || 5 == scene.state)
        super.draw(batch, parentAlpha);
    }

}
