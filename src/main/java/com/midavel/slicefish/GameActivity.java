package com.midavel.slicefish;

import com.midavel.ag.BaseActivity;

public class GameActivity extends BaseActivity {

    @Override
    protected final com.midavel.ag.Game createGame() {
        return new Game();
    }

    @Override
    protected final String getAnalyticsKey() {
        return "YOUR_ANALYTICS_TRACKING_ID";
    }

    @Override
    protected final String getAdKey() {
        return "YOUR_AD_PUBLISHER_ID";
    }

    @Override
    protected final void configure(com.midavel.ag.backends.android.AndroidConfig cfg) {
        // This allows at most 10 sounds at once, and the screen stays on while the game runs.
        cfg.maxSounds = 10;
        cfg.keepScreenOn = true;
    }

}
