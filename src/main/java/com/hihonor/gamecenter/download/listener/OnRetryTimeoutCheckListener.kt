package com.hihonor.gamecenter.download.listener

/**
 * 下载任务 重试回调 父级
 */
internal interface OnRetryTimeoutCheckListener {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun onCheck()
}
