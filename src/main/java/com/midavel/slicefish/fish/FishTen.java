/*
 * Fish kind that takes 4 hits and scores 21, built from Assets.fish_ten and its sliced head and
 * tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTen extends Fish {
    /**
     * One pool for every FishTen, built by FishTenFactory; obtain casts what the pool hands out to
     * FishTen.
     */
    private static FishPool pool = new FishTenFactory();

    public static FishTen obtain() {
        return (FishTen) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishTen(String atlasName) {
        super(atlasName, Assets.fish_ten,
                Assets.fish_ten_sliced_head, Assets.fish_ten_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(12, 10, 55, 32);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(7, 23);
    }

    @Override
    public final int getPoints() {
        return 21;
    }

    @Override
    protected final int getInitialHits() {
        return 4;
    }
}
