package com.hihonor.gamecenter.amdownload.core

import com.hihonor.appmarket.baselib.AppBuildConfig

object BaseLibProviderImpl {

    /**
     * The getter builds a new AppBuildConfig on every read instead of caching one.
     */
    val appConfig: AppBuildConfig
        get() {
            // Debug flag, IDs, versions, release version and GRS support come from the host build
            // constants. The other flags and wxCode are fixed and do not change with build type or
            // flavor.
            return AppBuildConfig(
                isDebug = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.DEBUG,
                applicationId = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.APPLICATION_ID,
                buildType = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.BUILD_TYPE,
                flavor = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.FLAVOR,
                versionCode = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.VERSION_CODE,
                versionName =  com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.VERSION_NAME,
                isWriteToFile = false,
                isHomePage = false,
                isIgnoreEncrypt = false,
                isNetworkBlocked = true,
                isSafeDe = false,
                isTv = false,
                releaseVersion = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.RELEASE_VERSION,
                supportGRS = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.SUPPORT_GRS,
                wxCode = 3570L,
                wxAppId = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.WE_CHAT_APP_ID,
            )
        }

}
