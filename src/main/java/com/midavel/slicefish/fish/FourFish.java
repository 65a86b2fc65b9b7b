/*
 * Defines a pooled fish type worth 16 points that takes 3 initial hits, with its own sprites, hit
 * box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FourFish extends Fish {

	private static FishPool pool = new FourFishFactory();
	
	public static FourFish obtain() {
		return (FourFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	FourFish(String name) {
		super(name, Assets.fish_four, Assets.fish_four_sliced_head, Assets.fish_four_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(10, 15, 100, 46);
	}

	@Override
	protected final Vector2 getPivot() {
		// A new Vector2 is created on each call, so no pivot object is shared between calls.
		return new Vector2(15, 48);
	}

	@Override
	public final int getPoints() {
		return 16;
	}


	@Override
	protected final int getInitialHits() {
		return 3;
	}
}
