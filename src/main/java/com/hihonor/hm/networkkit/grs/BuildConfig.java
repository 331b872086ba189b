package com.hihonor.hm.networkkit.grs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.hm.networkkit.grs";
    public static final String BUILD_TYPE = "snapshot";
    public static final String CONTAINER_VERSION = "1.5.3";
}
