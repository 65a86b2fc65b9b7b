package com.midavel.slicefish;

/**
 * Shop callback that records line depth 110 when run.
 */
final class Hide110Action implements ActionCallback {
    final ShopScreen shop;
    Hide110Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordDepth(110);
    }
}
