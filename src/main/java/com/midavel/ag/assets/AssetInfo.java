package com.midavel.ag.assets;

/**
 * What an AssetLoader reads about an asset besides the asset itself.
 */
public interface AssetInfo {
}
