package com.midavel.slicefish;

/**
 * Shop callback that records line depth 150 when run.
 */
final class Hide150Action implements ActionCallback {
    final ShopScreen shop;
    Hide150Action(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void run() {
        shop.game.recordDepth(150);
    }
}
