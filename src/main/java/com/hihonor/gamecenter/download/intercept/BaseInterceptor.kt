/*
 * Base for chain steps: each intercept call stores the chain's task and its pkgVerName, which
 * subclasses read after calling super.intercept.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.utils.DownloadErrorCode

/**
 * 所有的拦截器都继承与此
 */
open class BaseInterceptor: XInterceptor {

    companion object {
        const val TAG = "XDownloadInterceptor"
    }

    /**
     * Reading task or pkgVerName before intercept has run throws, since both are lateinit.
     */
    lateinit var task : DownloadTask

    lateinit var pkgVerName: String

    override suspend fun intercept(chain: XInterceptor.XChain) {
        task = chain.task()
        pkgVerName = task.param.pkgVerName
        if (!this::task.isInitialized) {
            GCLog.e(TAG, "request not isInitialized")
            chain.fail(DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_TASK_NOT_INITIALIZED.code)
            return
        }
    }
}
