package com.midavel.slicefish;

/**
 * Shop callback that calls select(2) on the game screen when run.
 */
final class Select2Action implements ActionCallback {
    final ShopScreen game;
    Select2Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordHook(2);
    }
}
