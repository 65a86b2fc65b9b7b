package com.midavel.slicefish;

/**
 * Shop callback that records line depth 130 when run.
 */
final class Hide130Action implements ActionCallback {
    final ShopScreen game;
    Hide130Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordDepth(130);
    }
}
