/*
 * Fish kind that takes 7 hits and scores 36, built from Assets.fish_twenty and its sliced head and
 * tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwenty extends Fish {
    private static FishPool pool = new FishTwentyFactory();

    public static FishTwenty obtain() {
        return (FishTwenty) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishTwenty(String atlasName) {
        super(atlasName, Assets.fish_twenty,
                Assets.fish_twenty_sliced_head, Assets.fish_twenty_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        // A fresh box on each call, relative to the texture; the base constructor stores one as
        // body for every hook test.
        return new HitBox(28, 24, 55, 90);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(34, 99);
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
