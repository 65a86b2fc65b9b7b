package com.midavel.slicefish;

/**
 * Shop callback that records start depth 150 when run.
 */
final class Show150Action implements ActionCallback {

    final ShopScreen game;

    Show150Action(ShopScreen game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.game.recordWeight(150);
    }
}
