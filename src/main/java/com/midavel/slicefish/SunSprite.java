package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.graphics.g2d.p;

public final class SunSprite extends f {
	private GameScene scene;
	private float baseY;
	private SunShine shine;

	/**
	 * Starts at the left edge at world height; the shine is scaled 1.7 times and pivots on its
	 * left side.
	 */
	public SunSprite(GameScene scene, p skinRegion, p shineRegion, float worldHeight) {
		super("sun", skinRegion);
		this.scene = scene;
		d_3 = 0;
		e = worldHeight;
		baseY = worldHeight;
		shine = new SunShine(this, "sun.shine", shineRegion);
		shine.f_2 *= 1.7f;
		shine.g *= 1.7f;
		shine.h_2 = 0;
		shine.i_2 = shine.g;
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		// While the scene is hooking the sun stays still; otherwise it follows the parent's
		// vertical offset.
		if (!scene.isHooking()) {
			e = baseY - a.e;
		}
		// The shine is updated and drawn by hand here, not by a parent group.
		shine.a(delta);
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		shine.a(batch, parentAlpha);
	}

	public void resetPosition() {
		e = baseY;
	}
}
