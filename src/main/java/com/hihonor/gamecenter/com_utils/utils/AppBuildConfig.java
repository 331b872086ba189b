/*
 * Global build and host settings kept in public static fields. The Builder collects the values,
 * and build() creates an AppBuildConfig whose constructor copies every builder field into the
 * statics. modifyEnv then runs and may let AppEnvHelper replace the flavor, version and model, and
 * turn off GRS and release mode. The constructor writes shared static state, so whichever instance
 * was built last decides the values. Before any build, only the initialisers below apply.
 */
package com.hihonor.gamecenter.com_utils.utils;

import android.text.TextUtils;

import com.hihonor.base_logger.GCLog;

public final class AppBuildConfig {

    private static final String TAG = "AppBuildConfig";
    //region 公共
    /**
     * debug
     */
    public static boolean DEBUG;
    /**
     * True only until a config is built. The constructor then replaces it with the builder value,
     * which is false unless releaseVersion(true) was called, and modifyEnv may force it to false.
     */
    public static boolean RELEASE_VERSION = true;
    public static String VERSION_NAME = "";
    public static int VERSION_CODE;
    public static String BUILD_TYPE;
    /**
     * flavor
     */
    public static String FLAVOR = "";
    public static String MODEL_NAME = "";
    /**
     * 默认收集地址
     */
    public static String DEFAULT_HI_ANALYTICS_URL = "";
    public static String ENV_PROD = "env_prod";
    public static String ENV_TEST = "env_test";


    //endregion

    //region host
    /**
     * 是否需要采用GRS配置网关地址
     */
    public static boolean SUPPORT_GRS = true;
    /**
     * Both arrays are stored by reference from the builder, so later changes to the caller's array
     * show up here.
     */
    public static String[] FLAVOR_LIST;
    public static String[] FLAVOR_DEFAULT_HOST_URL_LIST;
    public static String URL_OTHERS;
    public static String URL_TEST;
    public static String URL_TEST_RU;
    public static String URL_RU;
    public static String URL_UA;
    public static String CLIENT_ID;
    public static String APPLICATION_ID;
    public static String WE_CHAT_APP_ID;
    public static String TY_HOST_TEST;
    //endregion

    public static final class Builder {
        //region 公共
        boolean debug;
        /**
         * Fields left unset keep Java defaults and are still copied. supportGrs and releaseVersion
         * become false and strings become null, so for example FLAVOR's initial "" turns into null
         * unless flavor() is called.
         */
        boolean releaseVersion;
        String versionName;
        String buildType;
        int versionCode;
        String flavor;
        String defaultHiAnalyticsUrl;

        //endregion

        //region host
        boolean supportGrs;
        String[] flavorList;
        String[] flavorDefaultHostUrlList;

        String mUrlOthers;
        String mUrlRu;
        String mUrlUa;
        String mUrlTest;
        String mUrlTestRu;
        String clientId;
        String weChatAppId;
        String appId;
        String tyHostTest;
        String modelName;

        //endregion
        public Builder debug(boolean val) {
            debug = val;
            // Every setter returns the same builder so calls can be chained before build().
            return Builder.this;
        }

        public Builder releaseVersion(boolean val) {
            releaseVersion = val;
            return Builder.this;
        }

        public Builder versionName(String val) {
            versionName = val;
            return Builder.this;
        }

        public Builder versionCode(int val) {
            versionCode = val;
            return Builder.this;
        }

        public Builder flavor(String val) {
            flavor = val;
            return Builder.this;
        }

        public Builder defaultHiAnalyticsUrl(String val) {
            defaultHiAnalyticsUrl = val;
            return Builder.this;
        }

        public Builder setModelName(String val) {
            modelName = val;
            return Builder.this;
        }

        public Builder setWeChatAppId(String val) {
            weChatAppId = val;
            return Builder.this;
        }

        public Builder setAppId(String val) {
            appId = val;
            return Builder.this;
        }

        public Builder setClientId(String val) {
            clientId = val;
            return Builder.this;
        }

        public Builder setUrlUa(String val) {
            mUrlUa = val;
            return Builder.this;
        }

        public Builder setTyHostTest(String val) {
            tyHostTest = val;
            return Builder.this;
        }

        public Builder setUrlRu(String val) {
            mUrlRu = val;
            return Builder.this;
        }

        public Builder setUrlTest(String val) {
            mUrlTest = val;
            return Builder.this;
        }

        public Builder setUrlTestRu(String val) {
            mUrlTestRu = val;
            return Builder.this;
        }

        public Builder setUrlOthers(String val) {
            mUrlOthers = val;
            return Builder.this;
        }

        public Builder supportGrs(boolean val) {
            supportGrs = val;
            return Builder.this;
        }

        public Builder flavorList(String[] val) {
            flavorList = val;
            return Builder.this;
        }

        public Builder flavorDefaultHostUrlList(String[] val) {
            flavorDefaultHostUrlList = val;
            return Builder.this;
        }

        public Builder setBuildType(String val) {
            buildType = val;
            return Builder.this;
        }

        public AppBuildConfig build() {
            // Each call makes a new instance, and that instance overwrites all the static fields
            // again.
            return new AppBuildConfig(this);
        }
    }

    public AppBuildConfig(AppBuildConfig.Builder builder) {
        // The constructor assigns the statics rather than instance state. modifyEnv comes last so
        // its overrides beat the builder values.
        SUPPORT_GRS = builder.supportGrs;
        DEBUG = builder.debug;
        RELEASE_VERSION = builder.releaseVersion;
        VERSION_NAME = builder.versionName;
        VERSION_CODE = builder.versionCode;
        FLAVOR = builder.flavor;
        DEFAULT_HI_ANALYTICS_URL = builder.defaultHiAnalyticsUrl;
        FLAVOR_LIST = builder.flavorList;
        FLAVOR_DEFAULT_HOST_URL_LIST = builder.flavorDefaultHostUrlList;
        TY_HOST_TEST = builder.tyHostTest;
        URL_RU = builder.mUrlRu;
        URL_UA = builder.mUrlUa;
        URL_OTHERS = builder.mUrlOthers;
        URL_TEST = builder.mUrlTest;
        URL_TEST_RU = builder.mUrlTestRu;
        CLIENT_ID = builder.clientId;
        APPLICATION_ID = builder.appId;
        WE_CHAT_APP_ID = builder.weChatAppId;
        BUILD_TYPE = builder.buildType;
        MODEL_NAME = builder.modelName;
        modifyEnv();
    }

    /**
     * 允许修改环境时，用 AppEnvHelper 中的值覆盖 flavor、版本和机型
     */
    private void modifyEnv() {
        // The builder's flavor goes to AppEnvHelper before the permission check, so it is recorded
        // even when overrides are not allowed and before FLAVOR may be replaced.
        AppEnvHelper.setBuildFlavor(FLAVOR);
        if (!AppEnvHelper.canModifyEnv()) {
            return;
        }
        // A null or empty override keeps the builder flavor.
        if (!TextUtils.isEmpty(AppEnvHelper.getAppEnv())) {
            FLAVOR = AppEnvHelper.getAppEnv();
        }

        if (!TextUtils.isEmpty(AppEnvHelper.getVersionName())) {
            // The version code is replaced only together with a non-empty version name. An empty
            // name keeps both builder values.
            VERSION_NAME = AppEnvHelper.getVersionName();
            VERSION_CODE = AppEnvHelper.getVersionCode();
        }

        if (!TextUtils.isEmpty(AppEnvHelper.getModelName())) {
            MODEL_NAME = AppEnvHelper.getModelName();
        }

        // This is checked separately from canModifyEnv. When true, it turns off GRS and release
        // mode whatever the builder set.
        if (AppEnvHelper.isModifyEnv()) {
            SUPPORT_GRS = false;
            RELEASE_VERSION = false;
        }

        // Logs the final flavor, version and model after any overrides.
        GCLog.d(TAG, "modifyEnv flavor: " + FLAVOR
                + ", version: " + VERSION_NAME + ", model: " + MODEL_NAME);
    }


}
