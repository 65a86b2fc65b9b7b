package com.midavel.slicefish;

/**
 * Shop callback that calls hide(150) on the game screen when run.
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
