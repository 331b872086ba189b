/*
 * Classifies a nullable integer download status against the DownloadStatus codes. It groups the
 * codes into phases (started, paused, first download, completed, ended) and into allowed actions
 * (start, pause, alternative). A null or unlisted code matches no group, so every check returns
 * false for it. The receiver forms at the end call the top-level checks; their JvmName annotations
 * give them separate Java names, because both forms of each check would otherwise compile to the
 * same static signature in DownloadStatusKt.
 */
@file:JvmName("DownloadStatusKt")

package com.hihonor.gamecenter.bu_base.budownloadinstall

fun isStarted(status: Int?): Boolean = status == DownloadStatus.START.status || status == DownloadStatus.DOWNLOADING.status

/**
 * FAILED counts as paused here, so a failed task also passes isStartAndUnCompleted and canStart.
 */
fun isPaused(status: Int?): Boolean = status == DownloadStatus.PAUSED.status || status == DownloadStatus.PAUSE_ALL.status || status == DownloadStatus.FAILED.status

/**
 * CANCELED is grouped with NONE and UPDATE, so a cancelled task is handled like one that was never
 * downloaded.
 */
fun isFirstDownload(status: Int?): Boolean = status == DownloadStatus.NONE.status || status == DownloadStatus.UPDATE.status || status == DownloadStatus.CANCELED.status
/**
 * 开始下载 ，各种情况 等待或失败
 */
fun isStartAndUnCompleted(status: Int?): Boolean = status == DownloadStatus.WAITING.status || status == DownloadStatus.START.status ||
        status == DownloadStatus.DOWNLOADING.status ||
        status == DownloadStatus.PAUSED.status || status == DownloadStatus.FAILED.status

/**
 * None of the three codes accepted by canPause (WAITING, START, DOWNLOADING) appear in this list.
 */
fun canStart(status: Int?): Boolean = status == DownloadStatus.NONE.status || status == DownloadStatus.PAUSED.status ||
        status == DownloadStatus.UPDATE.status ||
        status == DownloadStatus.CANCELED.status ||
        status == DownloadStatus.PAUSE_ALL.status ||
        status == DownloadStatus.COMPLETED.status ||
        status == DownloadStatus.FAILED.status ||
        status == DownloadStatus.INSTALL_FAILED.status

fun canPause(status: Int?): Boolean = status == DownloadStatus.WAITING.status || status == DownloadStatus.START.status ||
        status == DownloadStatus.DOWNLOADING.status

/**
 * Accepts the same codes as canStart except PAUSED, PAUSE_ALL and FAILED.
 */
fun canAlternative(status: Int?): Boolean = status == DownloadStatus.NONE.status || status == DownloadStatus.UPDATE.status ||
        status == DownloadStatus.CANCELED.status ||
        status == DownloadStatus.COMPLETED.status ||
        status == DownloadStatus.INSTALL_FAILED.status

/**
 *触发安装后 ，执行阶段，已安装或 未安装
 */
fun isCompleted(status: Int?): Boolean = status == DownloadStatus.COMPLETED.status || status == DownloadStatus.INSTALLED.status ||
        status == DownloadStatus.INSTALLING.status

/**
 * Adds INSTALL_FAILED to the completed group, so either outcome of an install counts as ended.
 */
fun isEnded(status: Int?): Boolean = isCompleted(status) || status == DownloadStatus.INSTALL_FAILED.status

/**
 * Receiver forms of the checks above, for callers that write `state.isPaused()`.
 */
@JvmName("isStartedState")
fun Int?.isStarted(): Boolean = isStarted(this)

@JvmName("isPausedState")
fun Int?.isPaused(): Boolean = isPaused(this)

@JvmName("isStartAndUnCompletedState")
fun Int?.isStartAndUnCompleted(): Boolean = isStartAndUnCompleted(this)

@JvmName("canStartState")
fun Int?.canStart(): Boolean = canStart(this)

@JvmName("canPauseState")
fun Int?.canPause(): Boolean = canPause(this)

@JvmName("canAlternativeState")
fun Int?.canAlternative(): Boolean = canAlternative(this)
