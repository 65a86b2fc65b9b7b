package com.midavel.slicefish;

/**
 * Shop callback that records hook level 2 when run.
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
