package com.midavel.slicefish;

/**
 * Shop callback that calls hide(110) on the game screen when run.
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
