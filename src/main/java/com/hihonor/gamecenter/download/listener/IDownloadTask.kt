/*
 * Contract for a controllable download task that exposes its state machine and entry points to
 * run, start, pause, batch pause and cancel.
 */
package com.hihonor.gamecenter.download.listener

import com.hihonor.gamecenter.download.core.StateMachine

interface IDownloadTask {
    fun stateMachine(): StateMachine

    /**
     * 执行任务
     */
    fun doWork()

    /**
     * 开始任务
     */
    suspend fun start()

    /**
     * 暂停任务
     */
    fun pause()

    suspend fun batchPause()

    /**
     * 取消任务
     */
    fun cancel()
}
