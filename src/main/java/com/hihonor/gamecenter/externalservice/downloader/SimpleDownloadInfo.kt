/*
 * Holds a Parcelable progress snapshot of one app download, with a derived pkgVerName key.
 * Equality and hashing use six fields: appName, pkgName, versionCode, progress, state and
 * totalSize; curSize, speed and the error fields do not affect them.
 */
package com.hihonor.gamecenter.externalservice.downloader

import android.os.Parcelable
import android.text.TextUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class  SimpleDownloadInfo(
    var appName: String = "",
    var pkgName: String = "",
    var versionCode: Int = 0,
    var progress: Int = 0,
    var state:Int = 0,
    var totalSize: Long = 0,    //软件的总大小
    var curSize: Long =0,      //当前已经下载的大小
    var speed: Float = 0F, // 下载速度
    var errorCode: String = "",
    var errorMsg: String? = null
): Parcelable{
    val pkgVerName: String
        get() = "$pkgName${"_"}$versionCode"

    /**
     * Any other type falls through to the default identity check, which yields false for an object
     * that is not a SimpleDownloadInfo.
     */
    override fun equals(other: Any?) =
        if (other is SimpleDownloadInfo) {
            TextUtils.equals(appName, other.appName) &&
                    TextUtils.equals(pkgName, other.pkgName) &&
                    versionCode == other.versionCode &&
                    progress == other.progress &&
                    state == other.state &&
                    totalSize == other.totalSize
        } else super.equals(other)


    override fun hashCode(): Int {
        var result = appName.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, covering the
        // same six fields compared in equals.
        result = 31 * result + pkgName.hashCode()
        result = 31 * result + versionCode
        result = 31 * result + progress
        result = 31 * result + state
        result = 31 * result + totalSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExDownloadInfoTransfer(" +
                "pkgVerName='$pkgVerName', " +
                "progress=$progress, " +
                "state=$state, " +
                "speed=$speed" +
                " ,errorCode=$errorCode" +
                ")"
    }

    /**
     * Returning 0 tells Parcel that the flattened object holds no file descriptors.
     */
    override fun describeContents() = 0

}
