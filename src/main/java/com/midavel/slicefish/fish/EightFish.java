/*
 * Defines a fish type with its own sprites, fixed hit box and pivot, worth 11 points and taking 2
 * initial hits, drawn from and returned to a shared static pool.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class EightFish extends Fish{

	private static FishPool pool = new EightFishFactory();
	
	public static EightFish obtain() {
		// The cast holds because this pool's factory only ever builds EightFish instances.
		return (EightFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	EightFish(String name) {
		super(name, Assets.fish_eight, Assets.fish_eight_sliced_head, Assets.fish_eight_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(10, 22, 110, 35);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(9, 37);
	}

	@Override
	public final int getPoints() {
		return 11;
	}

	@Override
	protected final int getInitialHits() {
		return 2;
	}
}
