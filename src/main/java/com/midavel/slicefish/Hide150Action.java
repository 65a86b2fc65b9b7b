package com.midavel.slicefish;

/**
 * Shop callback that records line depth 150 when run.
 */
final class Hide150Action implements ActionCallback {
    final ShopScreen game;
    Hide150Action(ShopScreen game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.game.recordDepth(150);
    }
}
