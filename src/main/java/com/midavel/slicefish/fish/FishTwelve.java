/*
 * Fish kind that keeps the base single hit and scores 10, built from Assets.fish_twelve and its
 * sliced head and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwelve extends Fish {
    private static FishPool pool = new FishTwelveFactory();

    public static FishTwelve obtain() {
        return (FishTwelve) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    /**
     * Public, so instances can be built outside the pool as well as by FishTwelveFactory.
     */
    public FishTwelve(String atlasName) {
        super(atlasName, Assets.fish_twelve,
                Assets.fish_twelve_sliced_head, Assets.fish_twelve_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(50, 57, 55, 54);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(78, 75);
    }

    @Override
    public final int getPoints() {
        return 10;
    }
}
