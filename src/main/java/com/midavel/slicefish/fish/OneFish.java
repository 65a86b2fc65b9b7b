/*
 * Defines a pooled fish type worth 7 points with its own sprites, hit box and pivot.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

public class OneFish extends Fish{

	private static FishPool pool = new OneFishFactory();
	
	public static OneFish obtain(){
		return (OneFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	OneFish(String name) {
		super(name, Assets.fish_one, Assets.fish_one_sliced_head, Assets.fish_one_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		return new HitBox(6, 12, 77, 38);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(10, 32);
	}

	/**
	 * Unlike NineFish, also worth 7, this type has no getInitialHits override and uses the value
	 * from Fish.
	 */
	@Override
	public final int getPoints() {
		return 7;
	}



}
