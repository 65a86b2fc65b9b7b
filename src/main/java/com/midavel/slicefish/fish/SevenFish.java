/*
 * Defines a pooled fish type worth 5 points, with its own sprites, hit box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class SevenFish extends Fish{

	private static FishPool pool = new SevenFishFactory();
	
	public static SevenFish obtain() {
		return (SevenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	SevenFish(String name) {
		super(name, Assets.fish_seven, Assets.fish_seven_sliced_head, Assets.fish_seven_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(5, 4, 52, 21);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(10, 8);
	}

	/**
	 * getInitialHits is not overridden, so the starting hit count is inherited from Fish.
	 */
	@Override
	public final int getPoints() {
		return 5;
	}
}
