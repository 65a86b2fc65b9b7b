/*
 * Defines a pooled fish type worth 7 points that takes 2 initial hits, with its own sprites, hit
 * box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class NineFish extends Fish{

	private static FishPool pool = new NineFishFactory();
	
	public static NineFish obtain() {
		return (NineFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		// Releasing twice frees the fish once, since the first release clears its active flag.
		pool.release(this);
	}
	
	NineFish(String name) {
		super(name, Assets.fish_nine, Assets.fish_nine_sliced_head, Assets.fish_nine_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(10, 9, 55, 35);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(5, 27);
	}

	@Override
	public final int getPoints() {
		return 7;
	}

	@Override
	protected final int getInitialHits() {
		return 2;
	}



}
