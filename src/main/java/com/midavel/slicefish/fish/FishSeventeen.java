/*
 * Fish kind that takes 5 hits and scores 26, built from Assets.fish_seventeen and its sliced head
 * and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishSeventeen extends Fish {
    /**
     * Static pool shared by every FishSeventeen; it is the factory whose newObject builds them,
     * and obtain and recycle both go through it.
     */
    private static FishPool pool = new FishSeventeenFactory();

    public static FishSeventeen obtain() {
        return (FishSeventeen) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishSeventeen(String atlasName) {
        super(atlasName, Assets.fish_seventeen,
                Assets.fish_seventeen_sliced_head, Assets.fish_seventeen_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(8, 10, 70, 50);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(8, 24);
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
