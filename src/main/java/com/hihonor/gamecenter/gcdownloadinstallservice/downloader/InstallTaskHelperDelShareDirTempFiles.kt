/*
 * Removes leftover shared-directory folders for packages that no longer have a download record,
 * and does nothing on devices without shared-directory support.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.XAppContext
import com.hihonor.gamecenter.sharedir.ShareDirManager

internal suspend fun delShareDirTempFiles() {
    if (ShareDirManager.isSupportShareDir(XAppContext.appContext)) {
        val sharePckNames =
            ShareDirManager.getShareDirsList(XAppContext.appContext)
        sharePckNames.forEach {
            // A stored record means the package is still tracked, so its folder is kept; only
            // names with no record are deleted from under the share parent folder.
            if (DownloadDataHelper.findDownloadInfo(it) == null) {
                GCLog.i(
                    InstallTaskHelper.TAG,
                    "clear delShareDirTempFiles $it"
                )
                ShareDirManager.deleteDirByPckName(
                    XAppContext.appContext,
                    ShareDirManager.getShareFileParentName(XAppContext.appContext),
                    it
                )
            }
        }
    }
}
