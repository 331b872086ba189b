/*
 * Deletes the given download record via DownloadDataHelper; its body is the same as
 * deleteDownloadInfoTask.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadDataHelper

internal suspend fun downloadDbFilterTask(downloadInfoEntity: DownloadInfoEntity) {
    DownloadDataHelper.delete(downloadInfoEntity)
}
