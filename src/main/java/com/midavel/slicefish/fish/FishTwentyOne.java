/*
 * Fish kind that takes 7 hits and scores 36, built from Assets.fish_twentyone and its sliced head
 * and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwentyOne extends Fish {
    /**
     * Static pool of FishTwentyOne, a FishTwentyOneFactory, whose newObject makes new instances;
     * obtain and recycle both use it.
     */
    private static FishPool pool = new FishTwentyOneFactory();

    public static FishTwentyOne obtain() {
        return (FishTwentyOne) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishTwentyOne(String atlasName) {
        super(atlasName, Assets.fish_twentyone,
                Assets.fish_twentyone_sliced_head, Assets.fish_twentyone_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(10, 24, 80, 50);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(10, 48);
    }

    @Override
    public final int getPoints() {
        return 36;
    }

    @Override
    protected final int getInitialHits() {
        return 7;
    }
}
