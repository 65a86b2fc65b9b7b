package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

/**
 * A region of a TextureAtlas page: index orders frames of one name (-1 for a single region),
 * offsetX/offsetY place the packed image from the original's bottom-left.
 */
public class AtlasRegion extends TextureRegion {
	public final String name;
	public int index, originalWidth, originalHeight, packedWidth, packedHeight;
	public float offsetX, offsetY;

	public AtlasRegion(Texture page, String name) {
		// The rectangle stays empty until TextureAtlas reads the region's size line.
		super(page, 0, 0, 0, 0);
		this.name = name;
	}
}
