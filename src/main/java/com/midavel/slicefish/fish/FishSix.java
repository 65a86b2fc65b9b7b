/*
 * Fish kind that takes 2 hits and scores 11, built from Assets.fish_six and its sliced head and
 * tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishSix extends Fish {
    private static FishPool pool = new FishSixFactory();

    public static FishSix obtain() {
        return (FishSix) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishSix(String atlasName) {
        super(atlasName, Assets.fish_six,
                Assets.fish_six_sliced_head, Assets.fish_six_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        // Returned fresh on each call; the base constructor keeps one as body, which tryHook moves
        // to the fish and mirrors when it is flipped.
        return new HitBox(7, 12, 60, 38);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(8, 26);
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
