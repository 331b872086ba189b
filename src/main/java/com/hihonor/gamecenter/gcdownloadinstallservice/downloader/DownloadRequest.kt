/*
 * Carries one download's parameters as a Parcelable value whose equality, hash and log text all
 * depend on the package name joined to the version code, so requests differing only in URLs or
 * sizes count as equal.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bean for download request
 *
 */
@Parcelize
data class DownloadRequest(
    var appName: String = "",
    var pkgName: String = "",
    var versionCode: Int = 0,
    var urls: Array<String>? = null,
    var fileSizes: LongArray? = null,
    var downloadInWifi: Boolean = false,
    var imgUrl: String = "",
    var appId: Int = 0,
    var sha256: String = "",
    var externalId: String = "",
    var externalJson: String = "",
    var diffDownloadUrl: String? = "",
    var diffSize: Long? = 0,
    var diffSha256: String? = "",
    var newApkSha256: String? = "",
    var businessType: Int? = -1,
    var pkgChannel: Int? = -1,
    var replacedUpType: Int? = -1,
    var downloadType: String? = "",
    var jumpUrlType: Int = 5,
    var jumpUrl: String = "",
    var mmsChannelInfo: String = "",
    var mmsExtraJson: String = "",
    var controlType: Int = -1,
    var replaceTargetPackageName: String = "",
    var replaceHighVersionEnable: Int? = null,// 是否开启替换高版本裸包功能
    var trackingExpiredTime: Int = 0,//埋点信息过期时间
    var pushId: String? = null,
    var calendarPackageName: String? = null,
    var applyId: String? = null,
    var isAlternativeDownload: Boolean = false,
    var reportMap: HashMap<String, String> = HashMap()
) : Parcelable {

    /**
     * Joins pkgName, an underscore and versionCode; pkgName "a.b" with versionCode 12 gives
     * "a.b_12".
     */
    val pkgVerName: String get() {
        return "$pkgName" + "_" + "$versionCode"
    }

    override fun equals(other: Any?): Boolean {
        // Requires the exact same runtime class, so null or any subclass returns false.
        if (DownloadRequest::class.java != other?.javaClass) return false
        other as DownloadRequest
        if (pkgVerName != other.pkgVerName) return false
        return true
    }

    /**
     * Hashes only pkgVerName, matching equals, so HashMap and HashSet keep one entry per package
     * and version.
     */
    override fun hashCode(): Int {
        return pkgVerName.hashCode()
    }

    /**
     * Prints the key and three fields, leaving out URLs, hashes and reportMap.
     */
    override fun toString(): String {
        return "DownloadRequest(pkgVerName='${pkgVerName}', downloadType='$downloadType' ," +
                "mmsChannelInfo='$mmsChannelInfo',mmsExtraJson='$mmsExtraJson')"
    }
}
