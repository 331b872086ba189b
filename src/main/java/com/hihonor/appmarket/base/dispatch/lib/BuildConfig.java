package com.hihonor.appmarket.base.dispatch.lib;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String GIT_REV_HASH = "bee1d06c67";

    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.appmarket.base.dispatch.lib";
}
