package com.midavel.slicefish;

/**
 * Shop callback that records line depth 130 when run.
 */
final class Hide130Action implements ActionCallback {
    final ShopScreen shop;
    Hide130Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordDepth(130);
    }
}
