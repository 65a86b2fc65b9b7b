package com.midavel.slicefish;

/**
 * Shop callback that records hook level 3 when run.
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
