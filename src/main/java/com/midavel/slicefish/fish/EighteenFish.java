/*
 * Defines a fish type with its own sprites, hit box and pivot, worth 16 points with 3 initial
 * hits, handed out and taken back through one static pool.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class EighteenFish extends Fish{

	private static FishPool pool = new EighteenFishFactory();
	
	public static EighteenFish obtain(){
		return (EighteenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		// Returning an already released fish does nothing, because FishPool.release only frees
		// active fish.
		pool.release(this);
	}
	
	EighteenFish(String name) {
		super(name, Assets.fish_eighteen, Assets.fish_eighteen_sliced_head, Assets.fish_eighteen_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(16, 11, 80, 36);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(16, 27);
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
