package com.midavel.slicefish;

/**
 * Shop callback that records start depth 130 when run.
 */
final class Show130Action implements ActionCallback {

    final ShopScreen game;

    Show130Action(ShopScreen game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.game.recordWeight(130);
    }
}
