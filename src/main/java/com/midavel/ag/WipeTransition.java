package com.midavel.ag;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.ScaledSprite;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.g2d.TextureRegion;

/** implements a wipe transition. a texture fades in over the first screen, then fades out over the second one. */
public final class WipeTransition implements ScreenTransition {

	private TextureRegion texture;
	private Color color;
	private ScaledSprite quad;
	private Mesh mesh;
	private boolean growing = true;

	private WipeTransition(TextureRegion texture, Color color) {
		this.texture = texture;
		this.color = color;
		// A 2 by 2 quad centred at (1, 1) spans 0 to 2 on both axes.
		quad = new ScaledSprite(2f, 2f);
		quad.position.set(1f, 1f, 0f);
		quad.computeVertices();
		mesh = new Mesh(5);
		mesh.setVertices(quad.vertices);
	}

	/** @param texture The texture to use. */
	public WipeTransition(TextureRegion texture) {
		this(texture, Color.WHITE);
	}

	/** the alpha value with which the texture is rendered */
	private float progress = 0;

	@Override
	public void update (float delta, AppScreen from, AppScreen to) {
		// Alpha rises from 0 to 1 at speed per second, then falls back to 0. At speed 1 the whole
		// wipe takes about 2 s.
		if (!finished) {
			if (this.growing) {
				progress += this.speed * delta;
				if (progress > 1) {
					progress = 1;
					growing = false;
				}
			} else {
				progress -= this.speed * delta;
				if (progress < 0) {
					progress = 0;
					finished = true;
				}
			}
		}

		// The screens swap when alpha peaks, so the change is hidden under the fully opaque
		// texture.
		if (growing) {
			from.render(delta);
		} else {
			to.render(delta);
		}

		mesh.clear();
		mesh.begin();
		mesh.setColor(color.r, color.g, color.b, progress);
		mesh.draw(texture, 0, 0, quad.width, quad.height);
		mesh.end();
	}

	/** the alpha change per second */
	private float speed = 1;
	private boolean finished = false;

	@Override
	public boolean isComplete () {
		return finished;
	}

	@Override
	public void reset () {
		// All three state fields are reset so the same instance can be reused.
		growing = true;
		progress = 0;
		finished = false;
	}

}
