package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.graphics.g2d.p;

/**
 * Keeps itself fixed to the sun's position every frame.
 */
final class SunShine extends f {
	final SunSprite sun;

	public SunShine(SunSprite sunSprite, String name, p region) {
		super(name, region);
		sun = sunSprite;
		// Starts at a 30-degree tilt.
		l_2 = 30;
		// swings back and forth forever
		a(com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.r.a(com.midavel.ag.e.a.a.n.a(-60f, 16f),
				com.midavel.ag.e.a.a.n.a(60f, 16f))));
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		// Fixed offsets place the ray's pivot on the sun image; its top sits 97 units above the
		// sun's bottom.
		d_3 = sun.d_3 + 59f;
		e = sun.e + 97f - g;
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	}
}
