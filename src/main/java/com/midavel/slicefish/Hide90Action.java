package com.midavel.slicefish;

/**
 * Shop callback that records line depth 90 when run.
 */
final class Hide90Action implements ActionCallback {
    final ShopScreen game;
    Hide90Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordDepth(90);
    }
}
