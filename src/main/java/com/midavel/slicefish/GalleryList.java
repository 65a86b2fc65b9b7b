/*
 * Holds the gallery items in one vertical column: addActor stacks each new item below the previous
 * one, centres it horizontally and extends maxScrollY whenever an item falls below bottomY.
 * GalleryScreen drives scrolling, moving the group through setScrollY while dragging and starting
 * flings through setVelocity or nudge. Each act then slows the velocity by 800 per second until it
 * would change sign, and moves y by it, always clamped between minScrollY and maxScrollY.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;

import java.util.List;

final class GalleryList extends Group {
    float minScrollY;
    float maxScrollY;
    float velocity;
    final GalleryScreen screen;
    boolean touching = false;
    boolean dragging = false;
    float left = 20.0F;
    float areaWidth = 440.0F;
    float startY;
    float bottomY;
    float top;
    float areaHeight;

    GalleryList(GalleryScreen screen, float startY, float bottomY) {
        super("shop.items");
        this.screen = screen;
        this.startY = startY;
        this.bottomY = bottomY;
        // Touches are not taken by the group itself; the screen's handlers test positions with
        // contains.
        touchable = false;
        top = Assets.gallery_item_background.regionHeight + startY;
        areaHeight = top - bottomY;
    }

    @Override
    public final void addActor(Actor actor) {
        List actors = getActors();
        float itemY;
        if (actors.size() == 0) {
            itemY = startY;
        } else {
            // Sets the new item's y plus its height to 5 less than the previous item's y, leaving
            // a 5-unit gap.
            itemY = ((Actor) actors.get(actors.size() - 1)).y - 5.0F - actor.height;
        }
        if (itemY < bottomY) {
            // Example: bottomY 100 and itemY -200 give maxScrollY 300, enough scroll to lift that
            // item up to bottomY.
            maxScrollY = bottomY - itemY;
        }
        GalleryItem item = (GalleryItem) actor;
        item.x = (screen.stage.width - actor.width) * 0.5F;
        item.y = itemY;
        super.addActor(actor);
    }

    @Override
    protected final void act(float delta) {
        super.act(delta);
        if (velocity != 0.0F) {
            float previous = velocity;
            // Example: velocity 400 with delta 0.1 drops to 320; at 50 with delta 0.1 it would
            // become -30, so it stops at 0.
            velocity += (velocity > 0.0F ? -800.0F : 800.0F) * delta;
            // stop once the deceleration flips the direction
            velocity = previous * velocity > 0.0F ? velocity : 0.0F;
        }
        if (velocity != 0.0F) {
            setScrollY(y + velocity * delta);
        }
    }

    final boolean contains(float touchX, float touchY) {
        // True only inside left to left plus areaWidth horizontally and bottomY to top vertically,
        // since top minus areaHeight equals bottomY.
        return !(touchX < left) && !(touchX > left + areaWidth) ? !(touchY > top) && !(touchY < top - areaHeight) : false;
    }

    final void stopScrolling() {
        dragging = false;
        velocity = 0.0F;
    }

    final void setScrollY(float newY) {
        y = newY;
        if (y < minScrollY) {
            y = minScrollY;
        } else if (y > maxScrollY) {
            y = maxScrollY;
        }
    }

    final void setVelocity(float newVelocity) {
        velocity = newVelocity;
    }

    final void nudge(boolean positive) {
        velocity = positive ? 500.0F : -500.0F;
    }

    final void reset() {
        touching = false;
        stopScrolling();
        y = 0.0F;
    }
}
