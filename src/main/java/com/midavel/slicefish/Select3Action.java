package com.midavel.slicefish;

/**
 * Shop callback that calls select(3) on the game screen when run.
 */
final class Select3Action implements ActionCallback {
    final ShopScreen game;

    Select3Action(ShopScreen game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.game.recordHook(3);
    }
}
