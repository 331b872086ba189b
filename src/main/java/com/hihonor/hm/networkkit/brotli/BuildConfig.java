package com.hihonor.hm.networkkit.brotli;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String CONTAINER_VERSION = "1.9.1";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.hm.networkkit.brotli";
}
