/*
 * Builds the AppBuildConfig read by the shared base library, mapping this app's own build
 * constants onto it.
 */
package com.hihonor.gamecenter.amdownload.core

import com.hihonor.appmarket.baselib.AppBuildConfig

object BaseLibProviderImpl {

    /**
     * Each read constructs a new instance rather than caching one. logEnable mirrors DEBUG, so
     * logging is on only when DEBUG is true. The WeChat app id also comes from the host constants,
     * and tokenExpire is fixed at 0.
     */
    val appConfig: AppBuildConfig
        get() {
            // Debug flag, IDs, versions, release version and GRS support come from the host build
            // constants; the other flags are off.
            return AppBuildConfig(
                debug = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.DEBUG,
                applicationId = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.APPLICATION_ID,
                buildType = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.BUILD_TYPE,
                flavor = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.FLAVOR,
                versionCode = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.VERSION_CODE,
                versionName =  com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.VERSION_NAME,
                buryLogEnable = false,
                isBeta = false,
                isPackageVerification = false,
                localVersion = false,
                logEnable = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.DEBUG,
                openHaLogForTest = false,
                releaseVersion = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.RELEASE_VERSION,
                supportGrs = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.SUPPORT_GRS,
                tokenExpire = 0L,
                weChatAppid = com.hihonor.gamecenter.com_utils.utils.AppBuildConfig.WE_CHAT_APP_ID,
            )
        }

}
