/*
 * One row in the shop list: the item background with its icon centred in a fixed slot, a
 * right-aligned cost label, and either a bought badge or a dark overlay when the shown balance is
 * below the cost. Its bought state is loaded from preferences under the item name, and onBuy runs
 * after a purchase.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ShopItemActor extends Image {

    TextureRegion icon;
    private float iconOffsetX;
    private float iconOffsetY;
    final ShopScreen shop;
    NumberLabel costLabel;

    String description;
    ActionCallback onBuy;
    boolean bought;

    public ShopItemActor(ShopScreen shop, String name,
                         TextureRegion icon, int cost, String description,
                         ActionCallback onBuyCallback) {
        super(name, Assets.shop_item_background);
        this.shop = shop;
        this.icon = icon;
        // Centres the icon in a 96 by 65 slot inset 9 and 7 units, e.g. an 80-wide icon gets
        // offset 17.
        iconOffsetX = 9 + (96 - icon.regionWidth) * 0.5f;
        iconOffsetY = 7 + (65 - icon.regionHeight) * 0.5f;
        costLabel = new NumberLabel(
                name + ".cost",
                Assets.number,
                Alignment.RIGHT,
                28);

        costLabel.setValue(cost);

        this.description = description;
        this.onBuy = onBuyCallback;

        bought = shop.game.prefs.getBoolean(name, false);
    }

    /**
     * The cost label is not a child actor, so it must be moved here and drawn in draw.
     */
    final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        costLabel.x = x + 270;
        costLabel.y = y + 24;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(icon, x + iconOffsetX, y + iconOffsetY);
        costLabel.draw(batch, parentAlpha);
        if (bought) {
            batch.draw(Assets.shop_bought, x + width - Assets.shop_bought.regionWidth, y);
        } else if (shop.moneyNumberLabel.getValue() < costLabel.getValue()) {
            // Darken items the player cannot afford
            batch.setColor(0, 0, 0, 0.7f);
            batch.draw(Assets.white_rect, x + 1, y + 1, width - 2, height - 2);
            batch.setColor(1, 1, 1, 1);
        }
    }
}
