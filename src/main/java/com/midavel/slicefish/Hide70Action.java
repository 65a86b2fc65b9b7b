package com.midavel.slicefish;

/**
 * Shop callback that records line depth 70 when run.
 */
final class Hide70Action implements ActionCallback {
    final ShopScreen shop;
    Hide70Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordDepth(70);
    }
}
