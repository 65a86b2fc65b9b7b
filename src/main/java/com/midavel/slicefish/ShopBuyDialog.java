/*
 * Purchase confirmation dialog for the shop: a group centred on the stage, with a full-screen dark
 * mask, background, bobbing coin, buy and cancel buttons, and the item's icon, cost, title and
 * description. ShopItemList.checkItemTap fills these fields, sets selected and makes it visible;
 * handleTouch then receives stage coordinates, charges the game for the selected item and hides
 * the dialog. It draws nothing while not visible.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.MoveBy;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.actors.VerticalAlign;

final class ShopBuyDialog extends Group {

    final ShopScreen shop;
    Image mask, buyButton, cancelButton, itemIcon;
    NumberLabel costLabel;
    boolean visible;
    TextLabel titleLabel;
    TextLabel descLabel;

    ShopItemActor selected;

    public ShopBuyDialog(final ShopScreen shop) {
        super("shop.buy.dialog");
        this.shop = shop;

        Image dialogBack = new Image("shop.dialog.back",
                Assets.shop_dialog_background);

        buyButton = new Image(
                "shop.dialog.buy",
                Assets.shop_dialog_btn_buy);
        buyButton.x = 40;
        buyButton.y = 32;

        cancelButton = new Image(
                "shop.dialog.cancel",
                Assets.shop_dialog_btn_cancel);

        // Right-aligned with the same 40-unit margin that the buy button keeps on the left.
        cancelButton.x = dialogBack.width - 40 - cancelButton.width;
        cancelButton.y = buyButton.y;

        // Centred on the stage, e.g. a 480-wide stage and a 400-wide background give x 40.
        x = (shop.stage.width - dialogBack.width) * 0.5f;
        y = (shop.stage.height - dialogBack.height) * 0.5f;

        // Full-screen mask, positioned relative to the centered dialog
        mask = new Image("shop.mask", Assets.white_rect);
        mask.width = shop.stage.width;
        mask.height = shop.stage.height;
        mask.color.toBlack();
        // Cancels the group offset so the mask spans the stage from its origin, e.g. x 40 gives
        // -40.
        mask.x = -x;
        mask.y = -y;

        Image coin = new Image("shop.coin", Assets.money);
        coin.x = 200;
        coin.y = 217;
        // Bobs the coin one unit up-left and back, 0.75 seconds per leg, indefinitely.
        coin.addAction(Forever.create(
                Sequence.create(
                        MoveBy.create(-1, 1, 0.75f),
                        MoveBy.create(1, -1, 0.75f)
                )));
        addActor(mask);
        addActor(dialogBack);
        addActor(coin);
        addActor(buyButton);
        addActor(cancelButton);


        // Its region and size are replaced with the tapped item's icon in checkItemTap.
        itemIcon = new Image("shop.dialog.icon", Assets.shop_line_1);

        costLabel = new NumberLabel("shop.dialog.cost", Assets.number, Alignment.CENTER, 28);

        costLabel.x = 305;
        costLabel.y = 225;


        titleLabel = new TextLabel(
                "shop.dialog.title",
                Assets.font,
                0,
                285,
                1.35f);

        descLabel = new TextLabel(
                "shop.dialog.desc",
                Assets.font,
                55,
                180,
                1.2f);

        descLabel.width = 300;

        descLabel.verticalAlign = VerticalAlign.TOP;

        addActor(itemIcon);

        addActor(costLabel);
        addActor(titleLabel);
        addActor(descLabel);
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (visible) {
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Shifts stage coordinates into the dialog's space; the bounds are strict, so a touch exactly
     * on a button edge misses.
     */
    final void handleTouch(float x, float y) {
        x -= this.x;
        y -= this.y;

        if (x > buyButton.x && x < buyButton.x + buyButton.width
                && y > buyButton.y && y < buyButton.y + buyButton.height) {
            // The buy sound plays whenever an item is selected, even if spendMoney refused the
            // purchase, and the dialog closes either way. Touches outside both buttons leave it
            // open.
            if (selected != null) {
                if (shop.game.spendMoney(selected.costLabel.getValue())) {
                    selected.onBuy.run();

                    shop.moneyNumberLabel.setValue(shop.game.money);
                    // Saved under the item name, which ShopItemActor reads back at construction to
                    // restore its bought state.
                    shop.game.prefs.putBoolean(selected.name, true);
                    shop.game.prefs.putBoolean("BUY_CLICKED", true);
                    selected.bought = true;
                }
                SoundManager.playSound(SoundManager.buySound);
            }
            hide();
        } else {
            if (x > cancelButton.x && x < cancelButton.x + cancelButton.width
                    && y > cancelButton.y && y < cancelButton.y + cancelButton.height) {
                hide();
                SoundManager.playSound(SoundManager.clickSound);
            }
        }
    }

    /**
     * Repeated calls do nothing; clearing the mask's fade and alpha makes the next opening start
     * transparent, and selected is cleared so buy has nothing to charge.
     */
    final void hide() {
        if (visible) {
            visible = false;
            mask.color.alpha = 0;
            mask.clearActions();
            selected = null;
        }
    }
}
