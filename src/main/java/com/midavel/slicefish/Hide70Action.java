package com.midavel.slicefish;

/**
 * Shop callback that calls hide(70) on the game screen when run.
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
