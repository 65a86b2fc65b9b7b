package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Regions read from a pack file: after a blank line comes a page image (beside the pack file),
 * its header lines, then regions, each a name followed by indented xy, size, orig, offset and
 * index lines. Pages are filtered with minFilter and magFilter as they are at load.
 */
public class TextureAtlas {
	/**
	 * Read when a page loads, so a change affects only atlases loaded afterwards.
	 */
	public static TextureFilter minFilter = TextureFilter.Nearest;
	public static TextureFilter magFilter = TextureFilter.Nearest;

	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"));
			try {
				Texture page = null;
				AtlasRegion region = null;
				// xy is kept until the size line uses it, so xy must come before size.
				int x = 0, y = 0;
				for (String line; (line = reader.readLine()) != null;) {
					int colon = line.indexOf(':');
					// A blank line ends the page; the next non-blank line is read as an image
					// name.
					if (line.trim().length() == 0) {
						page = null;
					} else if (page == null) {
						// The image name is resolved beside the pack file.
						Pixmap pixmap = new Pixmap(packFile.sibling(line.trim()));
						page = new Texture(pixmap);
						pixmap.dispose();
						page.setFilter(minFilter, magFilter);
						// Page header lines have a colon but no region yet, so they are ignored.
						region = null;
					} else if (colon < 0) {
						// Any line without a colon starts a new region, indented or not.
						region = new AtlasRegion(page, line.trim());
						regions.add(region);
					} else if (region != null) {
						String key = line.substring(0, colon).trim();
						// E.g. "  xy: 2, 34" gives key "xy" and values "2" and "34".
						String[] value = line.substring(colon + 1).trim().split("\\s*,\\s*");
						if (key.equals("xy")) {
							x = Integer.parseInt(value[0]);
							y = Integer.parseInt(value[1]);
						} else if (key.equals("size")) {
							region.packedWidth = Integer.parseInt(value[0]);
							region.packedHeight = Integer.parseInt(value[1]);
							// Only the size line sets the texture rectangle; orig and offset are
							// stored but leave u and v unchanged.
							region.setRegion(x, y, region.packedWidth, region.packedHeight);
						} else if (key.equals("orig")) {
							region.originalWidth = Integer.parseInt(value[0]);
							region.originalHeight = Integer.parseInt(value[1]);
						} else if (key.equals("offset")) {
							region.offsetX = Integer.parseInt(value[0]);
							region.offsetY = Integer.parseInt(value[1]);
						} else if (key.equals("index")) {
							// With no index line, index stays 0.
							region.index = Integer.parseInt(value[0]);
						}
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + packFile.path, e);
		}
	}

	/** @return the first region called name, or null */
	public AtlasRegion findRegion(String name) {
		// Regions are searched in file order.
		for (AtlasRegion region : regions)
			if (region.name.equals(name))
				return region;
		return null;
	}

	/** @return the regions called name in index order, empty if none */
	public List findRegions(String name) {
		List<AtlasRegion> found = new ArrayList<AtlasRegion>();
		for (AtlasRegion region : regions)
			if (region.name.equals(name))
				found.add(region);
		Collections.sort(found, new Comparator<AtlasRegion>() {
			@Override
			public int compare(AtlasRegion a, AtlasRegion b) {
				// Ascending index; Collections.sort is stable, so equal indices keep file order.
				return a.index - b.index;
			}
		});
		return found;
	}
}
