package com.midavel.slicefish;

/**
 * Shop callback that records hook level 1 when run.
 */
final class Select1Action implements ActionCallback {
    final ShopScreen game;
    Select1Action(ShopScreen game) {
        this.game = game;
    }
    @Override
    public final void run() {
        game.game.recordHook(1);
    }
}
