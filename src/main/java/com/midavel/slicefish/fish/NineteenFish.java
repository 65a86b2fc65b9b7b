/*
 * Defines a pooled fish type worth 21 points that takes 4 initial hits, with its own sprites, hit
 * box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class NineteenFish extends Fish {

	private static FishPool pool = new NineteenFishFactory();
	
	public static NineteenFish obtain(){
		return (NineteenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	NineteenFish(String name) {
		// Passes the whole-fish sprite and the two sliced halves, head then tail, to Fish.
		super(name, Assets.fish_nineteen, Assets.fish_nineteen_sliced_head, Assets.fish_nineteen_sliced_tail);
	}
	

	@Override
	public final HitBox getBounds() {
		return new HitBox(10, 12, 90, 26);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(12, 25);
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
