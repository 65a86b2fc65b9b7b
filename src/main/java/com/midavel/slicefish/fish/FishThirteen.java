/*
 * Fish kind that takes 5 hits and scores 26, built from Assets.fish_thirteen and its sliced head
 * and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishThirteen extends Fish {
    private static FishPool pool = new FishThirteenFactory();

    public static FishThirteen obtain() {
        return (FishThirteen) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishThirteen(String atlasName) {
        super(atlasName, Assets.fish_thirteen,
                Assets.fish_thirteen_sliced_head, Assets.fish_thirteen_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        // Box inside the texture used for hook tests; tryHook mirrors it against the width when
        // the fish is flipped.
        return new HitBox(16, 43, 82, 46);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(17, 62);
    }

    @Override
    public final int getPoints() {
        return 26;
    }

    @Override
    protected final int getInitialHits() {
        return 5;
    }
}
