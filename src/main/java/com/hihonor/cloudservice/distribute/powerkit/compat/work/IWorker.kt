/*
 * Single-callback contract between the keep-alive scheduler and one job.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.work

/**
 * 保活任务：调度停止时回调，返回 true 表示仍需继续运行
 */
interface IWorker {
    fun onStop(stopParameters: StopParameters): Boolean
}
