/*
 * Fish kind that takes 7 hits and scores 36, built from Assets.fish_twentythree and its sliced
 * head and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwentyThree extends Fish {
    private static FishPool pool = new FishTwentyThreeFactory();

    public static FishTwentyThree obtain() {
        return (FishTwentyThree) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishTwentyThree(String atlasName) {
        super(atlasName, Assets.fish_twentythree,
                Assets.fish_twentythree_sliced_head, Assets.fish_twentythree_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(11, 25, 121, 30);
    }

    @Override
    protected final Vector2 getPivot() {
        // Hook swing point in texture coordinates; tryHook sets the origin here, so rotation and
        // followHook both work about it.
        return new Vector2(11, 40);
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
