/*
 * Fish kind that takes 2 hits and scores 11, built from Assets.fish_three and its sliced head and
 * tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishThree extends Fish {
    private static FishPool pool = new FishThreeFactory();

    public static FishThree obtain() {
        return (FishThree) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishThree(String atlasName) {
        super(atlasName, Assets.fish_three,
                Assets.fish_three_sliced_head, Assets.fish_three_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(6, 21, 80, 17);
    }

    @Override
    protected final Vector2 getPivot() {
        // Point the fish swings about once hooked; followHook places this point on the hook
        // position.
        return new Vector2(10, 27);
    }

    @Override
    public final int getPoints() {
        return 11;
    }

    @Override
    protected final int getInitialHits() {
        return 2;
    }
}
