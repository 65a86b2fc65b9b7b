/*
 * Delayed task, built with a delay of 2.5, that plays the hint sound only if the scene is still in
 * state 0 when it runs.
 */
package com.midavel.slicefish;

import com.midavel.ag.DelayedTask;

final class ReminderTask extends DelayedTask {
    final GameScene scene;

    ReminderTask(GameScene scene) {
        super(2.5F);
        this.scene = scene;
    }

    @Override
    public final void run() {
        if (scene.state == 0) {
            SoundManager.playSound(SoundManager.hintSound);
        }
    }
}
