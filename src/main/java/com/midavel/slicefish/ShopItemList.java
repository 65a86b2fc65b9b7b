/*
 * Scrollable vertical list of shop items. addActor stacks each item below the previous one and
 * widens the scroll range; the group's own y is the scroll offset, clamped between minY and maxY
 * by setScrollY. act turns a fling velocity into motion that decelerates at 800 units per second
 * squared, and checkItemTap opens the shop's buy dialog for an affordable, unbought item.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.HAlignment;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.FadeTo;

import java.util.List;

final class ShopItemList extends Group {

    final ShopScreen shop;
    boolean dragging;
    boolean scrolling;
    float velocity;
    float listX;
    float listWidth;
    float topY;
    float bottomLimit;
    float minY;
    float maxY;

    float top;
    float visibleHeight;

    ShopItemList(ShopScreen shop,
                 float topY, float bottomLimit) {
        super("shop.items");


        this.dragging = false;
        this.scrolling = false;
        this.shop = shop;

        this.listX = 20;
        this.listWidth = 440;


        this.topY = topY;
        this.bottomLimit = bottomLimit;
        touchable = false;

        // top is the upper edge of the first item, e.g. topY 500 with 80-high rows gives 580;
        // visibleHeight then spans down to bottomLimit.
        top = topY + Assets.shop_item_background.regionHeight;
        visibleHeight = top - bottomLimit;
    }

    /**
     * The first item sits at topY and each next one 4 units below the last, e.g. previous y 500
     * and height 80 give 416. Below bottomLimit, maxY becomes the scroll needed to reveal it:
     * lastY 60 and limit 100 give 40.
     */
    @Override
    public final void addActor(Actor item) {
        float lastY;
        List items = getActors();
        if (items.size() == 0) {
            lastY = topY;
        } else {
            lastY = ((Actor) items.get(items.size() - 1)).y - 4 - item.height;
        }

        if (lastY < bottomLimit) {
            maxY = bottomLimit - lastY;
        }
        ((ShopItemActor) item).setPosition((shop.stage.width - item.width) * 0.5f - 8, lastY);

        super.addActor(item);
    }

    @Override
    protected final void act(float delta) {

        super.act(delta);

        if (velocity != 0) {
            // With velocity 500 and delta 0.1 the speed drops to 420; at 50 it would flip to -30,
            // so the sign check stops it at 0 instead of reversing.
            float prevVelocity = velocity;

            // Slow down
            velocity += (velocity > 0 ? -800 : 800) * delta;

            // Stop to avoid jittering
            velocity =
                    prevVelocity * velocity > 0 ?
                            velocity : 0;
        }

        if (velocity != 0) {
            setScrollY(y + velocity * delta);
        }
    }


    final void stop() {
        scrolling = false;
        velocity = 0;
    }

    /**
     * Clamps to the range from minY to maxY, so flings stop at either end.
     */
    final void setScrollY(float y) {
        this.y = y;
        if (this.y < minY) {
            this.y = minY;
        } else {
            if (this.y > maxY) {
                this.y = maxY;
            }
        }
    }

    final void flingBy(float velocityY) {
        velocity = velocityY;
    }

    final void flingDirection(boolean up) {
        velocity = up ? 500 : -500;
    }

    /**
     * True inside x 20 to 460 and y from bottomLimit to top, edges included.
     */
    final boolean contains(float x, float y) {
        if (x < listX) {
            return false;
        }
        if (x > listX + listWidth) {
            return false;
        }
        if (y > top) {
            return false;
        }
        if (y < top - visibleHeight) {
            return false;
        }
        return true;
    }

    /**
     * Only y is shifted by the scroll offset. The first unbought, affordable item hit plays the
     * click and fills the dialog unless it is already open; taps on other items do nothing.
     */
    final void checkItemTap(float x, float y) {
        y -= this.y;

        List items = children;
        boolean success;
        int i = 0, size = items.size();
        while (i < size) {
            ShopItemActor item = (ShopItemActor) items.get(i);
            success = x > item.x && x < item.x + item.width
                    && y > item.y && y < item.y + item.height;
            if (!item.bought && success
                    && shop.game.money >= item.costLabel.getValue()) {

                if (!shop.helpOverlay.visible) {
                    shop.helpOverlay.visible = true;
                    // Starts the mask transparent before the fade action raises it.
                    shop.helpOverlay.mask.color.alpha = 0;
                    shop.helpOverlay.mask.addAction(
                            FadeTo.create(0.6f, 0.5f));
                    shop.helpOverlay.selected = item;
                    shop.helpOverlay.itemIcon.region = item.icon;

                    shop.helpOverlay.itemIcon.width = item.icon.regionWidth;
                    shop.helpOverlay.itemIcon.height = item.icon.regionHeight;
                    // Centres the icon in a 120 by 90 box at 49, 221.
                    shop.helpOverlay.itemIcon.x = 49 + (120 - shop.helpOverlay.itemIcon.width) * 0.5f;
                    shop.helpOverlay.itemIcon.y = 221 + (90 - shop.helpOverlay.itemIcon.height) * 0.5f;
                    shop.helpOverlay.costLabel.copyValue(item.costLabel);

                    shop.helpOverlay.titleLabel.setCenteredText(item.name);

                    shop.helpOverlay.descLabel.setText(item.description, HAlignment.LEFT);
                }
                SoundManager.playSound(SoundManager.clickSound);

                break;
            }

            i++;
        }
    }

    final void reset() {
        scrolling = false;
        stop();
        y = 0;
    }
}
