/*
 * Defines a fish type with its own sprites, hit box and pivot, worth 16 points and taking 3
 * initial hits, recycled through a static pool.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.math.Vector2;
import com.midavel.slicefish.Assets;
import com.midavel.slicefish.HitBox;

/**
 * Pooled type; like FishTwo and FishTwelve the constructor is public, so instances made directly
 * skip the pool.
 */
public class ElevenFish extends Fish {

	private static FishPool pool = new ElevenFishFactory();
	
	public static ElevenFish obtain(){
		return (ElevenFish) pool.obtain();
	}
	
	@Override
	public final void recycle() {
		pool.release(this);
	}
	
	public ElevenFish(String name) {
		super(name, Assets.fish_eleven, Assets.fish_eleven_sliced_head, Assets.fish_eleven_sliced_tail);
	}

	@Override
	public final HitBox getBounds() {
		// A new HitBox is allocated on every call, so each call returns a separate object rather
		// than one shared between calls or fish.
		return new HitBox(12, 22, 80, 30);
	}

	@Override
	protected final Vector2 getPivot() {
		return new Vector2(6, 35);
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
