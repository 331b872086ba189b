/*
 * Holds one vdex file's download metadata and progress state; it carries a Room column annotation
 * and is Serializable so it can be passed whole. statusCode moves through the companion constants,
 * and alreadyDownloaded combines that status with a disk check. packageNameKey gives the
 * package-plus-version key that the manager uses for task ids and file names.
 */
package com.hihonor.marketcore.vdex

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.marketcore.appBuildConfig
import java.io.File
import java.io.Serializable

@Keep
@DatabaseVersionControl(modulePath = "base/base_dispatch_support", version = 2)
open class VDexFileInfo : Serializable {

    var fileDownUrl: String = ""

    var fileSha256: String = ""

    var fileSize: Long = 0L

    var filePath: String = ""

    var packageName: String = ""

    var packageVersion: Int = 0

    var errorMsg: String = ""

    /**
     * Starts at V_DEX_STATUS_INIT (-1); the manager reports a download only while a record is
     * still in this state.
     */
    var statusCode: Int = V_DEX_STATUS_INIT

    @ColumnInfo(name = "downloadUrlMetaPath")
    var downloadUrlMetaPath: String? = ""

    companion object {
        const val V_DEX_STATUS_INIT = -1
        const val V_DEX_STATUS_DOWNLOADING = 0
        const val V_DEX_STATUS_DOWNLOAD_FAIL = 1
        const val V_DEX_STATUS_DOWNLOAD_SUCCESS = 2
    }

    /**
     * True only when the status is success and filePath exists; the file is not hashed here.
     */
    fun alreadyDownloaded(): Boolean {
        return statusCode == V_DEX_STATUS_DOWNLOAD_SUCCESS && File(filePath).exists()
    }

    fun packageNameKey(): String {
        return "${packageName}_${packageVersion}"
    }

    /**
     * Debug builds also print fileSize and downloadUrlMetaPath.
     */
    override fun toString(): String {
        return if (appBuildConfig.debug) {
            "VDexFileInfo(packageName='$packageName', packageVersion=$packageVersion, fileSha256='$fileSha256'," +
                    " fileDownUrl='$fileDownUrl', filePath='$filePath', statusCode=$statusCode," +
                    " errorMsg='$errorMsg', fileSize=$fileSize, downloadUrlMetaPath=$downloadUrlMetaPath)"
        } else {
            "VDexFileInfo(packageName='$packageName', packageVersion=$packageVersion, fileSha256='$fileSha256'," +
                    " fileDownUrl='$fileDownUrl', filePath='$filePath', statusCode=$statusCode, errorMsg='$errorMsg')"
        }
    }
}
