/*
 * Defines a pooled fish type worth 5 points with its own sprites, hit box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FiveFish extends Fish {

	private static FishPool pool = new FiveFishFactory();
	
	public static FiveFish obtain() {
		return (FiveFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	FiveFish(String name) {
		super(name, Assets.fish_five, Assets.fish_five_sliced_head, Assets.fish_five_sliced_tail);
	}


	@Override
	public final HitBox getBounds() {
		return new HitBox(10, 15, 40, 40);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(12, 37);
	}

	/**
	 * No getInitialHits override follows, so the initial hit count is whatever Fish supplies.
	 */
	@Override
	public final int getPoints() {
		return 5;
	}


}
