package com.midavel.slicefish;

/**
 * Shop callback that records hook level 3 when run.
 */
final class Select3Action implements ActionCallback {
    final ShopScreen shop;

    Select3Action(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void run() {
        shop.game.recordHook(3);
    }
}
