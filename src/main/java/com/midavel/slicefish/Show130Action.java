package com.midavel.slicefish;

/**
 * Shop callback that records start depth 130 when run.
 */
final class Show130Action implements ActionCallback {

    final ShopScreen shop;

    Show130Action(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void run() {
        shop.game.recordWeight(130);
    }
}
