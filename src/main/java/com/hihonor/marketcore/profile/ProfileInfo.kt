/*
 * Describes one profile file for a package version: its URL, expected size and SHA-256, local
 * path, a status code from the companion, and error text. It is Serializable, and only
 * downloadUrlMetaPath carries an explicit Room column name.
 */
package com.hihonor.marketcore.profile

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import com.hihonor.marketcore.appBuildConfig
import java.io.File
import java.io.Serializable

@Keep
open class ProfileInfo: Serializable {
    var packageName:String = ""
    var versionCode: Int = 0
    var fileSize : Long = 0
    var fileSha256 : String = ""
    var fileDownUrl: String = ""
    var filePath: String = ""
    var status = PROFILE_STATUS_INIT
    var exception = ""
    var type = 0

    @ColumnInfo(name = "downloadUrlMetaPath")
    var downloadUrlMetaPath: String? = ""

    /**
     * True only when the status is success and the file at filePath still exists, so a deleted
     * file counts as not downloaded.
     */
    fun alreadyDownloaded(): Boolean {
        return status == PROFILE_STATUS_DOWNLOAD_SUCCESS && File(filePath).exists()
    }

    fun packageNameKey(): String {
        // For example, package a.b with version 12 gives a.b_12.
        return packageName+ "_" + versionCode
    }

    override fun toString(): String {
        // Only debug builds also print exception and downloadUrlMetaPath.
        return if (appBuildConfig.debug) {
            "ProfileInfo(packageName='$packageName', versionCode=$versionCode, fileSize=$fileSize, fileSha256='$fileSha256', " +
                    "fileDownUrl='$fileDownUrl', filePath='$filePath', " +
                    "status=$status, exception='$exception', type=$type, downloadUrlMetaPath=$downloadUrlMetaPath)"
        } else {
            "ProfileInfo(packageName='$packageName', versionCode=$versionCode, fileSize=$fileSize, fileSha256='$fileSha256', " +
                    "fileDownUrl='$fileDownUrl', filePath='$filePath', " +
                    "status=$status, type=$type)"
        }
    }

    companion object {
        const val PROFILE_STATUS_INIT = -1
        const val PROFILE_STATUS_DOWNLOADING = 0
        const val PROFILE_STATUS_DOWNLOAD_FAIL = 1
        const val PROFILE_STATUS_DOWNLOAD_SUCCESS = 2
    }
}
