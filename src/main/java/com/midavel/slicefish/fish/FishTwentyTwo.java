/*
 * Fish kind that takes 6 hits and scores 31, built from Assets.fish_twentytwo and its sliced head
 * and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwentyTwo extends Fish {
    private static FishPool pool = new FishTwentyTwoFactory();

    public static FishTwentyTwo obtain() {
        return (FishTwentyTwo) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishTwentyTwo(String atlasName) {
        super(atlasName, Assets.fish_twentytwo,
                Assets.fish_twentytwo_sliced_head, Assets.fish_twentytwo_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        // Texture-relative box checked against the hook in tryHook, mirrored there when scaleX is
        // not positive.
        return new HitBox(18, 10, 80, 44);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(18, 27);
    }

    @Override
    public final int getPoints() {
        return 31;
    }

    @Override
    protected final int getInitialHits() {
        return 6;
    }
}
