/*
 * Android entry point that creates the Game, allows up to 10 simultaneous sounds, keeps the screen
 * on, and lets the base activity query, pause and resume music through SoundManager.
 */
package com.midavel.slicefish;

import com.midavel.ag.BaseActivity;

public class GameActivity extends BaseActivity {

    @Override
    protected final com.midavel.ag.Game createGame() {
        return new Game();
    }

    @Override
    protected final String getTrackingId() {
        return "YOUR_ANALYTICS_TRACKING_ID";
    }

    @Override
    protected final String getAppId() {
        return "YOUR_AD_PUBLISHER_ID";
    }

    @Override
    protected final void configure(com.midavel.ag.backends.android.AndroidConfiguration cfg) {
        cfg.maxSounds = 10;
        cfg.keepScreenOn = true;
    }

    // The promo screen shows only before the menu, so the menu music is the one it pauses.
    @Override
    public final boolean isMusicPlaying() {
        return SoundManager.menuMusic.isPlaying();
    }

    @Override
    public final void pauseMusic() {
        SoundManager.pauseAllMusic();
    }

    @Override
    public final void resumeMusic() {
        // Resuming always plays the menu track, whichever screen was active.
        SoundManager.playMusic(SoundManager.menuMusic);
    }

}
