/*
 * Base for download tasks that holds the replaceable download parameters and an IO coroutine
 * scope; its SupervisorJob keeps one failed child coroutine from cancelling the others.
 */
package com.hihonor.gamecenter.download.task

import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.listener.IDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseDownloadTask(var param: DownloadParam) : IDownloadTask {
    val taskIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    open fun release() {}

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Tasks are equal when their parameter tags match, so the waiting queue's contains and
        // remove treat two tasks with the same tag as one.
        return (other is BaseDownloadTask) && param.tag() == other.param.tag()
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString() = "BaseDownloadTask(pkgVerName=${param.pkgVerName})"
}
