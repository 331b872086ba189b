/*
 * Carries a Parcelable download request for one app version, with identity taken only from the
 * package name and version code: equals, hashCode and toString all go through the derived
 * pkgVerName key.
 */
package com.hihonor.gamecenter.externalservice.downloader

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExDownloadRequest(
    var pkgName: String = "",
    var versionCode: Int = 0,
    var downloadInWifi: Boolean = false,
    var externalId: String = "",
    var externalJson: String = "",
    var downloadType: String? = "",
    var trackingParameter: String? = "",//用于采集上报字段
): Parcelable{
    /**
     * Joins package and version with an underscore, e.g. pkgName "com.x" and versionCode 5 give
     * "com.x_5".
     */
    val pkgVerName: String
        get() = "$pkgName${"_"}$versionCode"

    override fun equals(other: Any?): Boolean {
        if (ExDownloadRequest::class.java != other?.javaClass) {
            return false
        }
        return pkgVerName == (other as ExDownloadRequest).pkgVerName
    }

    override fun hashCode(): Int {
        return pkgVerName.hashCode()
    }

    override fun toString(): String {
        return "ExDownloadRequest(pkgVerName='$pkgVerName'" +
            ", downloadType='$downloadType'" +
            " ,trackingParameter='$trackingParameter'"+
            ")"
    }
}
