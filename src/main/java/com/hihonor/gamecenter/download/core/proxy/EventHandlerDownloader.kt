/*
 * Looks up the DownloadTask registered in TaskManager under the package-version key and forwards
 * state updates, entity syncs and state queries to it. Each call does nothing, or returns null,
 * when no task is registered for that key.
 */
package com.hihonor.gamecenter.download.core.proxy

import com.hihonor.gamecenter.download.core.StateMachine
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.task.TaskManager

/**
 * 订阅者归纳
 */
class EventHandlerDownloader : IDownloader.IEventHandler {

    override suspend fun updateStateMachine(pkgVerName: String, state: Int) {
        TaskManager.get<DownloadTask>(pkgVerName)?.stateMachine()?.update(state)
    }

   override suspend fun syncState(entity: DownloadInfoEntity) {
        TaskManager.get<DownloadTask>(entity.pkgVerName)?.syncState(entity)
    }

    override fun curState(pkgVerName: String): StateMachine? =
        TaskManager.get<DownloadTask>(pkgVerName)?.stateMachine()


}
