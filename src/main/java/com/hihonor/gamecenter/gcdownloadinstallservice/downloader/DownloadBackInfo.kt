/*
 * Holds a nullable version code and download state as a Parcelable value.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
 */
@Parcelize
data class DownloadBackInfo(
    var versionCode:Int?,
    var downloadState:Int?
) :Parcelable {
}
