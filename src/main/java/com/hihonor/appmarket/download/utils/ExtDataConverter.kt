package com.hihonor.appmarket.download.utils

import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.utils.MarketLog

/**
 * Utility class for converting and updating data related to app information and downloads.
 */
object ExtDataConverter {
    private const val TAG = "ExtDataConverter"

    /**
     * When the installed cache reports [onlineInfo] as the latest version and the installed
     * version code is lower than the online one, replaces the version of [onlineInfo]
     * with the installed version.
     *
     * @param onlineInfo The app information from the online source.
     */
    fun checkAndUpdateAppInfo(onlineInfo: BaseAppInfo) {
        // Check if the version is the latest
        if (InstalledCaChe.isLatestVersion(onlineInfo)) {
            // Get the installed app information
            val installedInfo = InstalledCaChe[onlineInfo.packageName]
            // If installed version is lower than online version
            if (installedInfo != null && installedInfo.versionCode < onlineInfo.versionCode) {
                // Log and update onlineInfo
                MarketLog.i(TAG,
                    onlineInfo.packageName + " original:" + onlineInfo.versionCode + " new:" + installedInfo.versionCode
                )
                // onlineInfo is changed in place, so every holder of this instance now sees the
                // installed version. It only ever moves down to the installed code, never up.
                onlineInfo.versionCode = installedInfo.versionCode
                // The version name is copied together with the code, so the two stay consistent.
                onlineInfo.versionName = installedInfo.versionName
            }
        }
    }
}
