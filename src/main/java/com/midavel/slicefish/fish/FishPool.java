/*
 * Hands out reset, active fish and takes back only active ones, so a repeated release of the same
 * fish is ignored.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.utils.Pool;

public abstract class FishPool extends Pool{
	
	protected int counter;
	
	@Override
	public final void free(Object object) {
		release((Fish) object);
	}

	public final Fish obtain(){
		Fish f = (Fish)super.obtain();
		f.reset();
		f.active = true;
		return f;
	}
	
	public final void release(Fish fish){
		if(fish.active){
			fish.active = false;
			// Calls super.free, because free here calls back into release and would recurse.
			super.free(fish);
		}
	}
}
