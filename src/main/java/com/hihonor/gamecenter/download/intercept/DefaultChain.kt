/*
 * One position in an interceptor run: proceed calls the interceptor at this index with a chain for
 * the next index, so the run ends when an interceptor skips proceed or the list runs out.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.task.DownloadTask

class DefaultChain(
    private val chainHelper: ChainHelper,
    private val index: Int,
    private val task: DownloadTask
) : XInterceptor.XChain {

    override fun task(): DownloadTask {
        return task
    }

    override suspend fun proceed(task: DownloadTask) {
        if (index < chainHelper.interceptorList?.size ?: 0) {
            val chain = DefaultChain(chainHelper, index +1, task)
            chainHelper.interceptorList?.get(index)?.intercept(chain)
        }
    }

    override suspend fun syncState(state: DownloadStatus) {
        task.syncState(state)
    }

    /**
     * Does nothing when the task has no stored record; otherwise it marks the record FAILED with
     * the code and message, saves it, then syncs the task.
     */
    override suspend fun fail(resultCode: String, errorMsg: String) {
        val entity = task.getDownloadInfoDb() ?: return
        entity.state = DownloadStatus.FAILED.status
        entity.errorCode = resultCode
        entity.errorMsg = errorMsg
        entity.update()
        task.syncState(entity)
    }

}
