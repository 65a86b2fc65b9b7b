package com.midavel.ag;

import com.midavel.ag.assets.Asset;
import com.midavel.ag.assets.AssetInfo;
import com.midavel.ag.files.FileHandle;

/**
 * Loads an {@link Asset} and its {@link AssetInfo} from a {@link FileHandle}.
 */
public interface AssetLoader {
	/**
	 * The asset and its info are loaded by separate calls on the same handle.
	 */
	Asset load (FileHandle file);
	AssetInfo loadInfo (FileHandle file);
}
