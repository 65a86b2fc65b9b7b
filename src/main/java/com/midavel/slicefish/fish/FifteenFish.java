/*
 * Defines a fish type worth 31 points that needs 6 initial hits, with its own sprites, hit box and
 * pivot, handed out by a static pool.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FifteenFish extends Fish{

	private static FishPool pool = new FifteenFishFactory();
	
	public static FifteenFish obtain() {
		return (FifteenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	/**
	 * Package-private, so code outside this package gets instances only through obtain.
	 */
	FifteenFish(String name) {
		super(name, Assets.fish_fifteen, Assets.fish_fifteen_sliced_head, Assets.fish_fifteen_sliced_tail);
	}


	@Override
	public final HitBox getBounds() {
		return new HitBox(20, 40, 75, 50);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(12, 69);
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
