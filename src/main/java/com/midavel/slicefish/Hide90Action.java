package com.midavel.slicefish;

/**
 * Shop callback that records line depth 90 when run.
 */
final class Hide90Action implements ActionCallback {
    final ShopScreen shop;
    Hide90Action(ShopScreen shop) {
        this.shop = shop;
    }
    @Override
    public final void run() {
        shop.game.recordDepth(90);
    }
}
