package com.hihonor.security.hwassetmanager;

/**
 * HwAsset Observer
 */
public interface HwAssetObserver {
}
