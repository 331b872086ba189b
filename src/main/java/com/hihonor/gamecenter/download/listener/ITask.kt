/*
 * Contract for the task registry: create or reuse a task from parameters, queue it to wait, look
 * it up by key, start the next waiter through poll, and remove tasks.
 */
package com.hihonor.gamecenter.download.listener

import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.task.BaseDownloadTask

internal interface ITask {

    fun offerDownloadTask(downloadParam: DownloadParam): BaseDownloadTask

    fun <T : BaseDownloadTask> offerWaitingQueue(task: T): Boolean

    fun <T : BaseDownloadTask> get(key: String): T?

    fun poll(pkgVerName: String = ""): Boolean

    fun remove(task: BaseDownloadTask)

    fun removeByPkgName(pkgVerName: String)
}
