package com.midavel.ag.assets;

/**
 * A resource that an AssetLoader loads.
 */
public interface Asset {
}
