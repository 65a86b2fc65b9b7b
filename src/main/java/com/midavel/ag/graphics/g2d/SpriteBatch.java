package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.ScaledSprite;
import com.midavel.ag.graphics.SpriteView;
import com.midavel.ag.math.MathUtils;

/**
 * Draws texture regions as quads batched per texture, tinted by the current colour, in the area
 * set with setProjection (y up).
 */
public class SpriteBatch extends Mesh {
	private float left, right, bottom, top;
	private boolean drawing;

	public SpriteBatch() {
		super(1000);
	}

	/** shows 0..width by 0..height */
	public void setProjection(float width, float height) {
		setProjection(0, width, 0, height);
	}

	/** shows the view's area, scaled by its scale when it is a ScaledSprite */
	public void setProjection(SpriteView view) {
		// Only a ScaledSprite has a scale; any other view shows its plain size.
		float scale = view instanceof ScaledSprite ? ((ScaledSprite)view).scale : 1;
		// E.g. position 240, 160, width 480 and scale 2 give left -240 and right 720.
		float halfWidth = view.width * scale / 2, halfHeight = view.height * scale / 2;
		setProjection(view.position.x - halfWidth, view.position.x + halfWidth, view.position.y - halfHeight,
				view.position.y + halfHeight);
	}

	private void setProjection(float left, float right, float bottom, float top) {
		this.left = left;
		this.right = right;
		this.bottom = bottom;
		this.top = top;
		// Mid-batch, the queued quads are flushed with the old area first; otherwise the area
		// waits for the next begin.
		if (drawing) {
			flush();
			begin(left, right, bottom, top);
		}
	}

	@Override
	public void begin() {
		// Set first so that setProjection during the batch knows to flush.
		drawing = true;
		begin(left, right, bottom, top);
	}

	@Override
	public void end() {
		// Queued quads are drawn before drawing is cleared.
		flush();
		drawing = false;
	}

	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.alpha);
	}

	/** @param packed a colour from Color.toFloatBits */
	public void setColor(float packed) {
		// The value is stored as given, with no conversion.
		color = packed;
	}

	public void draw(TextureRegion region, float x, float y) {
		// Draws the region at its own pixel size.
		draw(region, x, y, region.regionWidth, region.regionHeight);
	}

	/** scaled and rotated (degrees, counter-clockwise) about x + originX, y + originY */
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		float pivotX = x + originX, pivotY = y + originY;
		// Corners relative to the pivot, scaled before rotation. E.g. originX 0, width 10, scaleX
		// 2 give x1 0 and x2 20.
		float x1 = -originX * scaleX, y1 = -originY * scaleY;
		float x2 = (width - originX) * scaleX, y2 = (height - originY) * scaleY;
		float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
		// Each corner is rotated about the pivot, in the order bottom-left, top-left, top-right,
		// bottom-right; at rotation 0 this is the plain scaled quad.
		quad(region, pivotX + cos * x1 - sin * y1, pivotY + sin * x1 + cos * y1,
				pivotX + cos * x1 - sin * y2, pivotY + sin * x1 + cos * y2,
				pivotX + cos * x2 - sin * y2, pivotY + sin * x2 + cos * y2,
				pivotX + cos * x2 - sin * y1, pivotY + sin * x2 + cos * y1);
	}
}
