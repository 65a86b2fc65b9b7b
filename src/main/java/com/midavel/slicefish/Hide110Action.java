package com.midavel.slicefish;

/**
 * Shop callback that records line depth 110 when run.
 */
final class Hide110Action implements ActionCallback {
    final ShopScreen game;
    Hide110Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordDepth(110);
    }
}
