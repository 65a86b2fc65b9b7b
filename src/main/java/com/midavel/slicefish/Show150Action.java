package com.midavel.slicefish;

/**
 * Shop callback that records start depth 150 when run.
 */
final class Show150Action implements ActionCallback {

    final ShopScreen shop;

    Show150Action(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void run() {
        shop.game.recordWeight(150);
    }
}
