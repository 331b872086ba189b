/*
 * Tracks one download's current DownloadStatus and answers predicates about it. update accepts
 * either the enum or its integer code, which DownloadStatusUtils maps back to an enum. No
 * transition is validated: any state may replace any other, and callers must check canStart
 * themselves.
 */
package com.hihonor.gamecenter.download.core

import com.hihonor.gamecenter.download.utils.DownloadStatusUtils

class StateMachine {
    var currentState: DownloadStatus = DownloadStatus.NONE

    fun update(newStatus: DownloadStatus): DownloadStatus {
        currentState = newStatus
        return currentState
    }

    fun update(state: Int): DownloadStatus {
        return update(DownloadStatusUtils.findDownloadStatus(state))
    }

    /**
     * A download may start from NONE, FAILED, PAUSED or WAITING; for example, COMPLETED or START
     * returns false.
     */
    fun canStart(): Boolean {
        return currentState == DownloadStatus.NONE || isFailed() || isPaused() || isWaiting()
    }

    fun isCanceled(): Boolean {
        return currentState == DownloadStatus.CANCELED
    }

    fun isCompleted(): Boolean {
        return currentState == DownloadStatus.COMPLETED
    }

    fun isDownloading(): Boolean {
        return currentState == DownloadStatus.DOWNLOADING
    }

    fun isFailed(): Boolean {
        return currentState == DownloadStatus.FAILED
    }

    fun isInstalling(): Boolean {
        return currentState == DownloadStatus.INSTALLING
    }

    fun isJoined(): Boolean {
        return isDownloading() || isWaiting()
    }

    fun isNoneState(): Boolean {
        return currentState == DownloadStatus.NONE
    }

    fun isPaused(): Boolean {
        return currentState == DownloadStatus.PAUSED
    }

    /**
     * PAUSED and FAILED count as removed and also as startable; START, DOWNLOADING, WAITING and
     * INSTALLED are not removed.
     */
    fun isRemoved(): Boolean {
        return isCompleted() || isInstalling() || isPaused() || isCanceled() || isFailed()
    }

    fun isStarted(): Boolean {
        // WAITING is not counted as started, though isJoined includes it.
        return currentState == DownloadStatus.START || currentState == DownloadStatus.DOWNLOADING
    }

    fun isWaiting(): Boolean {
        return currentState == DownloadStatus.WAITING
    }

}
