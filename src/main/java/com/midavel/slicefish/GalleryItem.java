/*
 * Draws a gallery tile: the shared item background, then one fish region centred inside it with a
 * 10-unit inset on every side. The constructor sizes the fish once, keeping its own size when it
 * already fits the inner box and otherwise scaling it down to the limiting side with its aspect
 * ratio kept. Each draw then tints the fish black while locked and sets the batch colour back to
 * white afterwards.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class GalleryItem extends Image {
    boolean locked;
    final GalleryScreen screen;
    private float lockedColor = Color.toFloatBits(0.0F, 0.0F, 0.0F);
    private float normalColor = Color.toFloatBits(1.0F, 1.0F, 1.0F);
    private AtlasRegion fishRegion;
    private float drawWidth;
    private float drawHeight;
    private float offsetX;
    private float offsetY;

    public GalleryItem(GalleryScreen screen, String name, AtlasRegion region) {
        super(name, Assets.gallery_item_background);
        this.screen = screen;
        this.fishRegion = region;
        float maxWidth = width - 20.0F;
        float maxHeight = height - 20.0F;
        float boxRatio = maxWidth / maxHeight;
        if (region.regionWidth <= maxWidth && region.regionHeight <= maxHeight) {
            drawWidth = region.regionWidth;
            drawHeight = region.regionHeight;
        } else {
            // scale down to fit the box, keeping the aspect ratio
            float regionRatio = (float) region.regionWidth / region.regionHeight;
            // Wider than the box means width is the limit. Example: inner box 180 by 130 gives a
            // ratio of about 1.38; a 300 by 100 region has ratio 3, so it draws 180 by 60.
            if (regionRatio >= boxRatio) {
                drawWidth = maxWidth;
                drawHeight = drawWidth / regionRatio;
            } else {
                drawHeight = maxHeight;
                drawWidth = drawHeight * regionRatio;
            }
        }
        // Centres the fish in the inner box and adds the inset; a 180 by 60 fish in a 180 by 130
        // box gets offsets 10 and 45.
        this.offsetX = (maxWidth - drawWidth) * 0.5F + 10.0F;
        offsetY = (maxHeight - drawHeight) * 0.5F + 10.0F;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // locked fish are drawn as a black silhouette
        if (locked) {
            batch.setColor(lockedColor);
        }
        // Offsets are relative to the item's own x and y, so the fish moves with the tile as the
        // list scrolls.
        batch.draw(fishRegion, offsetX + x, offsetY + y, drawWidth, drawHeight);
        if (locked) {
            batch.setColor(normalColor);
        }
    }
}
