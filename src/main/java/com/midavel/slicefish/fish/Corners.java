package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;

/**
 * Rotated head, tail, left and right points of a fish, reused between frames.
 */
public final class Corners {
    final Fish fish;
    /**
     * The vectors are overwritten by every getCorners call, so callers must copy any values they
     * need to keep.
     */
    public Vector2 headCorner, tailCorner, leftCorner, rightCorner;

    public Corners(Fish fish) {
        this.fish = fish;
        headCorner = new Vector2();
        tailCorner = new Vector2();
        leftCorner = new Vector2();
        rightCorner= new Vector2();
    }
}
