/*
 * Holds the platform app's package version code and name and the platformVersion metadata values,
 * as filled in by getQuickGamePlatformInfo.
 */
package com.hihonor.gameengine.sdk;

/**
 * 平台信息类
 */
public class QuickGamePlatformInfo {
    /**
     * Stays 0 when the package is not found, which is the value the install and launch checks
     * test.
     */
    private int mPkgVersionCode;
    private int mPlatformVersionCode;
    private String mPkgVersionName;
    private String mPlatformVersionName;

    public int getPkgVersionCode() {
        return mPkgVersionCode;
    }

    public int getPlatformVersionCode() {
        return mPlatformVersionCode;
    }

    public String getPkgVersionName() {
        return mPkgVersionName;
    }

    public String getPlatformVersionName() {
        return mPlatformVersionName;
    }

    public void setPkgVersionCode(int pkgVersionCode) {
        this.mPkgVersionCode = pkgVersionCode;
    }

    public void setPkgVersionName(String pkgVersionName) {
        this.mPkgVersionName = pkgVersionName;
    }

    public void setPlatformVersionCode(int platformVersionCode) {
        this.mPlatformVersionCode = platformVersionCode;
    }

    public void setPlatformVersionName(String platformVersionName) {
        this.mPlatformVersionName = platformVersionName;
    }
}
