package com.midavel.ag.scenes.scene2d.interpolators;

/**
 * Maps an action's progress from 0 to 1 onto an eased progress.
 */
public interface Interpolator {
	/**
	 * Every implementation here maps 0 to 0 and 1 to 1, so actions end on their targets.
	 */
	float getInterpolation(float t);
}
