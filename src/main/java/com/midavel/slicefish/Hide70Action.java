package com.midavel.slicefish;

/**
 * Shop callback that records line depth 70 when run.
 */
final class Hide70Action implements ActionCallback {
    final ShopScreen game;
    Hide70Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordDepth(70);
    }
}
