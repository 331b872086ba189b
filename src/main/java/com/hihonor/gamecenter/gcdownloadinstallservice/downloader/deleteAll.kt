/*
 * Deletes every stored download record through DownloadDataHelper.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.utils.DownloadDataHelper

internal suspend fun deleteAll() {
    DownloadDataHelper.deleteAll()
}
