/*
 * Fish kind that keeps the base single hit and scores 5, built from Assets.fish_two and its sliced
 * head and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishTwo extends Fish {
    private static FishPool pool = new FishTwoFactory();

    public static FishTwo obtain() {
        return (FishTwo) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    /**
     * Public, so a FishTwo can be made directly as well as through FishTwoFactory.
     */
    public FishTwo(String atlasName) {
        super(atlasName, Assets.fish_two,
                Assets.fish_two_sliced_head, Assets.fish_two_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(8, 11, 48, 25);
    }

    @Override
    protected final Vector2 getPivot() {
        return new Vector2(7, 19);
    }

    @Override
    public final int getPoints() {
        return 5;
    }
}
