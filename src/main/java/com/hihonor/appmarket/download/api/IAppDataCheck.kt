/*
 * Declares the checks that compare installed apps with store version data. These cover install
 * state, version comparison, whether an app is the latest version or needs an update, wash-package
 * and forced-update rules, and refreshing cached data for a package. Most checks come in pairs,
 * one taking a download event and one taking app info with an isWashPackage flag that defaults to
 * false.
 */
package com.hihonor.appmarket.download.api

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.utils.VersionCompareResult
import com.hihonor.appmarket.utils.VersionResult

interface IAppDataCheck {
    /**
     * 判断应用是否已安装
     */
    fun isInstalled(pName: String?): Boolean

    /**
     * 判断Apk版本是否大于软件版本
     */
    fun compareToVersion(eventInfo: DownloadEventInfo): VersionResult

    /**
     * 判断Apk版本是否大于软件版本
     */
    fun compareToVersion(
        appInfo: BaseAppInfo,
        isWashPackage: Boolean = false
    ): VersionResult

    /**
     * Apk是否最新版本
     */
    fun isLatestVersion(eventInfo: DownloadEventInfo): Boolean

    /**
     * Apk是否最新版本
     */
    fun isLatestVersion(
        appInfo: BaseAppInfo,
        isWashPackage: Boolean = false
    ): Boolean

    /**
     * 检查Apk是否需要更新
     */
    fun checkNeedUpdate(eventInfo: DownloadEventInfo): Boolean

    /**
     * 检查Apk是否需要更新
     */
    fun checkNeedUpdate(
        appInfo: BaseAppInfo,
        isWashPackage: Boolean = false
    ): Boolean

    /**
     * 判断是否是清洗包符合更新条件
     */
    fun canUpdateWashPackage(appInfo: BaseAppInfo): Boolean

    /**
     * 更新缓存
     */
    fun updateCache(packName: String?)

    /**
     * 判断是否是强制更新
     */
    fun isForceUpdate(appInfo: BaseAppInfo): Boolean

    /**
     * 比较Apk版本结果
     */
    fun compareApkVersion(packName: String?, targetVersion: Long): VersionCompareResult

    /**
     * One flag per process, shared by every implementation and caller.
     */
    companion object {
        /**
         * It starts false and can be changed by any caller.
         */
        var isAgreementAllowed = false
    }
}
