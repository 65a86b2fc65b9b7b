/*
 * Fish kind that takes 4 hits and scores 21, built from Assets.fish_sixteen and its sliced head
 * and tail regions.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FishSixteen extends Fish {
    private static FishPool pool = new FishSixteenFactory();

    public static FishSixteen obtain() {
        return (FishSixteen) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.release(this);
    }

    FishSixteen(String atlasName) {
        super(atlasName, Assets.fish_sixteen,
                Assets.fish_sixteen_sliced_head, Assets.fish_sixteen_sliced_tail);
    }

    @Override
    public final HitBox getBounds() {
        return new HitBox(12, 11, 65, 50);
    }

    @Override
    protected final Vector2 getPivot() {
        // Swing point while hooked, in texture coordinates; tryHook makes it the origin and
        // followHook pins it to the hook.
        return new Vector2(10, 20);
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
