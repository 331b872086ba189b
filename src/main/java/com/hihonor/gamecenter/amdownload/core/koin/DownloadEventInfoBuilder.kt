/*
 * Builds DownloadEventInfo records for the download layer, either from loose fields or from an app
 * info object. The public withObejct and with overloads fill defaults: no image, Wi-Fi only,
 * business and company type 0, an empty sub channel and not an ad. They pass these to private
 * full-argument versions, which normalize inputs and read install state from InstalledCaChe. The
 * with variant and withClone then pass the record through DataHolder's check methods and return
 * the result, while withObejct returns the new record unchecked. The with(pkgName, verCode,
 * isOnlyWifi) overload only fetches a stored record from DataHolder.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.text.TextUtils
import com.hihonor.appmarket.download.DlInstExpand
import com.hihonor.appmarket.download.IDownloadEventBuilder
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.marketcore.cache.DataHolder
import java.util.AbstractMap

object DownloadEventInfoBuilder : IDownloadEventBuilder {
    private const val TAG = "DownloadEventInfoBuilder"

    /**
     * Returns null for any app info, expand data or check flag, so callers must handle a missing
     * event.
     */
    override fun with(
        appInfo: BaseAppInfo,
        dlInstExpand: DlInstExpand,
        isCheckDownloadEvent: Boolean
    ): DownloadEventInfo? = null

    /**
     * Delegates with the defaults; isOnlyDownloadWifi of 1 makes the resulting record Wi-Fi only,
     * and verName is carried through.
     */
    override fun withObejct(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long,
        verName: String
    ): DownloadEventInfo =
        withObejct(
            url, metaPath, pkgName, appName, md5,
            apkSignMultiple, from, verCode, appId, totalSize, null, 1, 0, 0,
            "", false, verName
        )

    private fun withObejct(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long,
        imgUrl: String?,
        isOnlyDownloadWifi: Int,
        business: Int,
        companyType: Int,
        subChannel: String?,
        isAd: Boolean?,
        verName: String
    ): DownloadEventInfo {
        // A null or empty from becomes the literal text "null"; for example, from = null gives
        // fromPage "null".
        val fromPage = if (TextUtils.isEmpty(from)) "null" else from
        // Only exactly 1 means Wi-Fi only; 0, 2 and -1 all give false.
        val download_only_wifi = (isOnlyDownloadWifi == 1)
        // pkgName!! throws NullPointerException when the package name is null, before any record
        // is built.
        val isInstalled = InstalledCaChe.get().isInstalled(pkgName!!)
        // Shadows the parameter with a non-null value, so the constructor always gets a string.
        val subChannel = subChannel ?: ""
        val adRecommend = isAd ?: false
        // Builds the record positionally; the arguments after adRecommend are fixed literals, and
        // this record is returned without any DataHolder check.
        val data = DownloadEventInfo(
            pkgName, appName, md5, apkSignMultiple,
            url, metaPath, fromPage, download_only_wifi, isInstalled,
            verCode, appId, totalSize, imgUrl, null, business, companyType,
            subChannel, adRecommend, null, null,
            "", "", 0, null, null, verName
        )
        return data
    }

    override fun with(
        pkgName: String?,
        verCode: Int,
        isOnlyWifi: Int
    ): DownloadEventInfo? {
        // Looks up the stored record by package and version code; a null result is returned
        // unchanged.
        val eventInfo = DataHolder.getHolder().getEventInfo(pkgName, verCode)
        // -1 leaves the stored Wi-Fi flag as it is, and any other value overwrites it: 0 clears
        // it, while 1 or 2 sets it.
        if (eventInfo != null && isOnlyWifi != -1) {
            eventInfo.isOnlyDownInWifi = (isOnlyWifi != 0)
        }
        return eventInfo
    }

    /**
     * Uses the same defaults as withObejct but takes no version name, and may return null after
     * DataHolder's check.
     */
    override fun with(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long
    ): DownloadEventInfo? =
        with(
            url, metaPath, pkgName, appName, md5,
            apkSignMultiple, from, verCode, appId, totalSize, null, 1, 0, 0,
            "", false
        )

    private fun with(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long,
        imgUrl: String?,
        isOnlyDownloadWifi: Int,
        business: Int,
        companyType: Int,
        subChannel: String?,
        isAd: Boolean?,
    ): DownloadEventInfo? {
        val fromPage = if (TextUtils.isEmpty(from)) "null" else from
        val download_only_wifi = (isOnlyDownloadWifi == 1)
        val isInstalled = InstalledCaChe.get().isInstalled(pkgName!!)
        val subChannel = subChannel ?: ""
        val adRecommend = isAd ?: false
        // Unlike withObejct, the version name slot here always gets an empty string.
        val data = DownloadEventInfo(
            pkgName, appName, md5, apkSignMultiple,
            url, metaPath, fromPage, download_only_wifi, isInstalled,
            verCode, appId, totalSize, imgUrl, null, business, companyType, subChannel, adRecommend,
            null, null, "",
            "", 0, null, null, ""
        )
        // Returns whatever DataHolder's check yields, which the nullable return type allows to be
        // null.
        return DataHolder.getHolder().checkDownloadEvent(data)
    }

    /**
     * Copies the app info fields into a record, reads tracking values from dlInstExpand's
     * trackMap, then passes the record through DataHolder's clone check.
     */
    override fun withClone(appInfo: BaseAppInfo, dlInstExpand: DlInstExpand): DownloadEventInfo {
        GCLog.i(TAG, "withClone packageName is ${appInfo.packageName}")
        val isInstalled =
            InstalledCaChe.get().isInstalled(appInfo.packageName)
        // A missing from becomes an empty string here, not "null" as in the field-based builders.
        val fromPage = dlInstExpand.from ?: ""
        val download_only_wifi = dlInstExpand.onlyWifiInstall
        // A null trackMap leaves every tracking value below null.
        val trackMap: AbstractMap<String, String>? = dlInstExpand.trackMap
        // The plain and @-prefixed forms of each key are read and passed as separate fields.
        val assId = trackMap?.get("ass_id")
        val assIdAt = trackMap?.get("@ass_id")
        val assName = trackMap?.get("ass_name")
        val assNameAt = trackMap?.get("@ass_name")
        val assType = trackMap?.get("ass_type")
        val assTypeAt = trackMap?.get("@ass_type")
        val sceneId = trackMap?.get("scene_id")
        // The data_source entry fills the older coupon slot.
        val olderCoupon = trackMap?.get("data_source")
        val creativeId = appInfo.creativeTemplateId
        val assPos = trackMap?.get("ass_pos")
        val itemPos = trackMap?.get("item_pos")
        val pageCode = trackMap?.get("first_page_code")
        val launcherInstallType = appInfo.launcherInstallType
        val extraData = appInfo.extraData
        val versionName = appInfo.versionName
        val eventInfo = DownloadEventInfo(
            appInfo.callerAppName, appInfo.callerPkgName, appInfo.callerRequestId,
            appInfo.packageName, appInfo.name,
            appInfo.apkSign, appInfo.apkSignMultiple, appInfo.downUrl, appInfo.downMetaPath,
            fromPage, download_only_wifi != 0, isInstalled,
            appInfo.versionCode, appInfo.refId, appInfo.fileSize, appInfo.imgUrl, appInfo.apks,
            appInfo.isBusiness, appInfo.pkgChannel, appInfo.subChannel,
            appInfo.isAdRecommend, appInfo.newApkSha256, appInfo.diffApkInfo, appInfo.attr,
            appInfo.adv, null, appInfo.bidId, appInfo.report, assId, assIdAt,
            assName, assNameAt, assType, assTypeAt, sceneId, olderCoupon, creativeId, assPos, itemPos,
            pageCode, launcherInstallType, extraData, "", appInfo.profile,appInfo.vDexFile, versionName
            ,appInfo.interveneStrategy)
        // Falls back to fromPage when first_page_code is absent, so dlPageCode is never null.
        eventInfo.dlPageCode = trackMap?.get("first_page_code") ?: fromPage
        // Reads the ---ass_type key, which is separate from ass_type and @ass_type above.
        eventInfo.dlAssType = trackMap?.get("---ass_type")
        val retEventInfo = DataHolder.getHolder().checkDownloadEvent4Clone(eventInfo)
        if (retEventInfo != null) {
            // The Wi-Fi flag is applied to the record the check returns, not to eventInfo. Any
            // nonzero onlyWifiInstall counts as Wi-Fi only, unlike the == 1 test in the
            // field-based builders.
            retEventInfo.isOnlyDownInWifi = (download_only_wifi != 0)
        } else {
            GCLog.i(TAG, "withClone retEventInfo is null ")
        }
        // After a null result is logged, !! throws NullPointerException, so this method never
        // returns null.
        return retEventInfo!!
    }

}
