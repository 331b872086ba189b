package com.hihonor.security.hwassetmanager;

/**
 * hwassetmanager api
 *
 */
public class HwAssetManager {
    /**
     * The construction of the HwAssetManager class does the initialization job.
     */
    public HwAssetManager() {
        // Always throws; nested AssetResult keeps its implicit constructor and still constructs.
        throw new RuntimeException("Stub!");
    }

    /**
     * AssetResult
     */
    public static class AssetResult {
    }
}
