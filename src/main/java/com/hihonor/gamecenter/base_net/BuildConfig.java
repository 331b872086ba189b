package com.hihonor.gamecenter.base_net;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GP_STORE_APP_DETAIL = "https://play.google.com/store/apps/details?id=";
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.gamecenter.base_net";
}
