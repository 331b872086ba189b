package com.hihonor.gamecenter.core_mms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.gamecenter.core_mms";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_OPEN_LOG = true;
}
