package com.midavel.slicefish;

/**
 * Shop callback that records hook level 1 when run.
 */
final class Select1Action implements ActionCallback {
    final ShopScreen shop;
    Select1Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordHook(1);
    }
}
