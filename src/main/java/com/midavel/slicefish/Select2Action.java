package com.midavel.slicefish;

/**
 * Shop callback that records hook level 2 when run.
 */
final class Select2Action implements ActionCallback {
    final ShopScreen shop;
    Select2Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordHook(2);
    }
}
