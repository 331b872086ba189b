package com.hihonor.gamecenter;

public final class BuildConfig {
    public static final Integer UPLOAD_IMAGE_SIZE = 20;
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static final String GIT_REV_HASH = "f94d01a6ca";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.hihonor.gamecenter";
    public static final String FLAVOR = "env_prod";
    public static final int VERSION_CODE = 160040310;
    public static final String VERSION_NAME = "16.0.40.310";
    public static final boolean RELEASE_VERSION = true;
    public static final boolean OPEN_ALL_LOG_FOR_TEST = false;
    public static final boolean SUPPORT_ECDH = true;
    public static final boolean SUPPORT_GRS = true;
    public static final boolean COVERAGE_ENABLED = false;
}
