/*
 * Moves block progress from the map stored on each download record into separate BlockInfoBean
 * rows. convertData starts the work on the IO dispatcher and returns at once. The flow emits only
 * unfinished records (downloading, paused, waiting or failed) that still hold blocks. The
 * collector writes each block, then clears the record's map and saves the empty map.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.BlockInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object DataMigrationHelper {
    private const val TAG = "DataMigrationHelper"

    fun convertData() {
        // Uses a new scope that no lifecycle owns, so the caller can neither await nor cancel the
        // migration.
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                DownloadDataHelper.loadAll()?.forEach {
                    // Records in any other state keep their block maps untouched.
                    if ((it.state == DownloadStatus.DOWNLOADING.status ||
                            it.state == DownloadStatus.PAUSED.status ||
                            it.state == DownloadStatus.WAITING.status ||
                            it.state == DownloadStatus.FAILED.status)
                        && it.blockInfoMap.isNotEmpty()
                    ) {
                        emit(it)
                    }
                }
            }.flowOn(Dispatchers.IO).collect {
                for (blockInfo in it.blockInfoMap) {
                    val bean = BlockInfoBean(
                        pkgVerName = it.pkgVerName,
                        index = blockInfo.value.index,
                        start = blockInfo.value.start,
                        end = blockInfo.value.end
                    )
                    DownloadDataHelper.insertOrUpdateBlockInfo(bean)
                    GCLog.i(TAG, "convertData success: $bean")
                }
                // Saving the emptied map makes the record fail the isNotEmpty check on a later
                // run, so its blocks are not inserted again.
                it.blockInfoMap.clear()
                DownloadDataHelper.updateOldBlockInfo(it.pkgVerName, it.blockInfoMap)
            }
        }

    }
}
