/*
 * Defines a pooled fish type worth 31 points that takes 6 initial hits, using its own sprites, hit
 * box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class FourteenFish extends Fish {

	private static FishPool pool = new FourteenFishFactory();
	
	public static FourteenFish obtain() {
		// Goes through FishPool.obtain, which resets the fish and sets it active before returning
		// it.
		return (FourteenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	FourteenFish(String name) {
		super(name, Assets.fish_fourteen, Assets.fish_fourteen_sliced_head, Assets.fish_fourteen_sliced_tail);
	}


	@Override
	public final HitBox getBounds() {
		return new HitBox(30, 21, 76, 50);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(32, 34);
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
