/*
 * Parses a texture pack file and a BMFont text file written to a temporary folder, both pointing
 * at the same copied image as page.png. The atlas test checks that regions are found by name, that
 * frames come back sorted by index, and that their sizes, offsets and texture coordinates are
 * right. The font test checks line height, text width, the quad placed for each glyph, and that
 * setScale doubles the metrics.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.FileType;
import com.midavel.ag.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The pack file and BMFont text parsed into regions and glyphs, on a 96 x 48 page. */
@RunWith(RobolectricTestRunner.class)
public class AtlasAndFontTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	FileHandle write(String name, String text) throws IOException {
		// Files.copy fails if page.png already exists, so each test calls write only once.
		Files.copy(Paths.get("src/main/assets/promo/promo_close.png"), dir.getRoot().toPath().resolve("page.png"));
		File file = new File(dir.getRoot(), name);
		Files.writeString(file.toPath(), text);
		return new FileHandle(file.getPath(), FileType.Absolute, null);
	}

	/**
	 * Builds one region entry in the pack's text layout, always unrotated.
	 */
	static String region(String name, String xy, String size, String orig, String offset, int index) {
		return name + "\n  rotate: false\n  xy: " + xy + "\n  size: " + size + "\n  orig: " + orig + "\n  offset: " + offset
				+ "\n  index: " + index + "\n";
	}

	@Test
	public void atlasFindsRegionsWithTheirSizesAndFramesInIndexOrder() throws IOException {
		// The three frame entries are listed in index order 2, 0, 1 so that the sorted result is
		// checked; the button has index -1.
		TextureAtlas atlas = new TextureAtlas(write("pack", "\npage.png\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n"
				+ region("frame", "32, 0", "16, 16", "16, 16", "0, 0", 2) + region("frame", "0, 0", "16, 16", "16, 16", "0, 0", 0)
				+ region("button", "48, 16", "40, 24", "44, 30", "1, 2", -1) + region("frame", "16, 0", "16, 16", "16, 16", "0, 0", 1)));
		assertNull(atlas.findRegion("missing"));
		assertTrue(atlas.findRegions("missing").isEmpty());
		List<?> frames = atlas.findRegions("frame");
		assertEquals(3, frames.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(i, ((AtlasRegion) frames.get(i)).index);
			// getU times the 96 px page width gives back each frame's x: 0, 16, 32.
			assertEquals(i * 16, ((AtlasRegion) frames.get(i)).getU() * 96, 0.001f);
		}
		AtlasRegion button = atlas.findRegion("button");
		// The packed size equals the region size, 40 x 24, while orig gives the original 44 x 30.
		assertEquals(List.of(40, 24, 40, 24, 44, 30), List.of(button.regionWidth, button.regionHeight, button.packedWidth,
				button.packedHeight, button.originalWidth, button.originalHeight));
		assertEquals(1, button.offsetX, 0);
		assertEquals(2, button.offsetY, 0);
		// On the 96 x 48 page: U = 48/96, V = 16/48, U2 = (48+40)/96 and V2 = (16+24)/48.
		assertEquals(List.of(48f, 16f, 88f, 40f), List.of(button.getU() * 96, button.getV() * 48, button.getU2() * 96,
				button.getV2() * 48));
	}

	@Test
	public void fontReadsGlyphMetricsAndLaysTextOutFromTheLineTop() throws IOException {
		BitmapFont font = new BitmapFont(write("font.fnt", "info face=\"t\" size=16\n"
				+ "common lineHeight=20 base=16 scaleW=96 scaleH=48 pages=1\npage id=0 file=\"page.png\"\nchars count=2\n"
				+ "char id=65 x=0 y=0 width=10 height=12 xoffset=1 yoffset=3 xadvance=11 page=0 chnl=0\n"
				+ "char id=66 x=10 y=4 width=8 height=12 xoffset=0 yoffset=2 xadvance=9 page=0 chnl=0\n"),
				new FileHandle(dir.getRoot() + "/page.png", FileType.Absolute, null), (byte) 0);
		assertEquals(20, font.getLineHeight(), 0);
		// Width 20 is the sum of the xadvance values, 11 + 9.
		assertEquals(20, font.getBounds("AB").width, 0);
		final List<String> quads = new ArrayList<String>();
		font.draw(new SpriteBatch() {
			@Override
			public void draw(TextureRegion glyph, float x, float y, float width, float height) {
				quads.add(glyph.getU() * 96 + "," + glyph.getV() * 48 + " at " + x + "," + y + " " + width + "x" + height);
			}
		}, "AB", 100, 200);
		// Each glyph goes at x plus its running advance plus xoffset, with y = top - yoffset -
		// height. A: 100+1 and 200-3-12 = 185. B: 100+11+0 and 200-2-12 = 186.
		assertEquals(List.of("0.0,0.0 at 101.0,185.0 10.0x12.0", "10.0,4.0 at 111.0,186.0 8.0x12.0"), quads);
		font.setScale(2, 2);
		assertEquals(40, font.getLineHeight(), 0);
		assertEquals(40, font.getBounds("AB").width, 0);
	}
}
