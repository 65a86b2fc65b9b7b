package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

public final class ComboEffect extends f {
	private static final o comboPool = new ComboPool();
	private boolean inUse;

	ComboEffect(String name) {
		super(name, Assets.slash);
		// The number label takes this sprite's height.
		shadow = new NumberLabel(name + ".n", Assets.slash_n,
				Alignment.LEFT, g);
	}

	private boolean animating;
	private float time;
	private NumberLabel shadow;

	/**
	 * Centred on x; the number sits 25 units in from the slash's right edge.
	 */
	public static ComboEffect spawn(float x, float y, int combo) {
		ComboEffect combos = (ComboEffect) comboPool.c();
		if (combos != null) {
			combos.inUse = true;
			combos.animating = true;
			combos.time = 0;
			combos.shadow.setValue(combo);
			combos.d_3 = x - combos.f_2 * 0.5f;
			combos.e = y;
			combos.shadow.d_3 = combos.d_3 + combos.f_2 - 25;
			combos.shadow.e = y;
			combos.m.i = 1;
		}
		return combos;
	}

	@Override
	protected void a(g batch, float parentAlpha) {
		if (animating) {
			super.a(batch, parentAlpha);
			// The number copies the slash's scale and alpha so both fade together.
			shadow.j_2 = j_2;
			shadow.k = k;
			shadow.m.i = m.i;
			shadow.a(batch, parentAlpha);
		}
	}

	@Override
	protected void a(float delta) {
		if (animating) {
			super.a(delta);
			time += delta;
			// Animation ends after 1.6 s. 0.625 × 1.6 = 1, so the interpolation input runs 0 to 1
			// as alpha fades.
			if (time > 1.6f) {
				animating = false;
			} else {
				m.i = 1f - com.midavel.ag.e.a.c.c.b(6f)
						.a(0.625f * time);
			}
		}
	}

	/**
	 * The inUse flag keeps one effect from entering the pool twice.
	 */
	public void recycle() {
		if (inUse) {
			inUse = false;
			comboPool.a(this);
		}
	}
}
