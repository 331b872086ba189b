/*
 * Classifies download status integers and error code strings so callers can decide whether to
 * retry, which DownloadStatus a stored integer means, and whether a failure counts as a network
 * error or a passive pause. Every check is an equality test against DownloadStatus.status or
 * DownloadErrorCode.code values, so it keeps no state, and a null argument matches none of them.
 * The exception overload of isDownloadingRetry first turns the exception into a code and then
 * defers to the string overload.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.gamecenter.download.core.DownloadStatus

object DownloadStatusUtils {

    /**
     * 遇到IO_NO_SPACE和SQ_LITE_FULL不重试
     * @param e Exception
     * @return Boolean
     */
    fun isDownloadingRetry(e: Exception): Boolean {
        // Delegates so the exception path and the code path apply the same no-retry list.
        val errorCode = ExceptionConvertHelper.getErrorCodeByException(e)
        return isDownloadingRetry(errorCode)
    }

    /**
     * 遇到IO_NO_SPACE和SQ_LITE_FULL不重试
     * @param errorCode String
     * @return Boolean
     */
    fun isDownloadingRetry(errorCode: String): Boolean {
        // Only a full database or a full disk stops retries, so every other code returns true,
        // including unknown or empty ones.
        return !(errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SQ_LITE_FULL.code
                || errorCode == DownloadErrorCode.DOWNLOAD_FAILED_IO_NO_SPACE.code)
    }

    /**
     * 亮屏网络错误码判断
     * @param errorCode String?
     * @return Boolean
     */
    private fun isScreenOnNetErrorCode(errorCode: String?): Boolean {
        // Covers the nine socket and generic network failures, and isPassivePause adds the
        // screen-off, timeout and waiting-task codes on top of these.
        return errorCode == DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_REFUSED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CLOSED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_RESET.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_WRITE_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_BROKEN_PIPE.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_ABORT.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_RECVFROM_FAILED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_FAILED.code
    }

    fun findDownloadStatus(status: Int?): DownloadStatus {
        // A null input, or any value that matches none of the nine listed statuses, maps to NONE.
        return when (status) {
            DownloadStatus.WAITING.status -> DownloadStatus.WAITING
            DownloadStatus.START.status -> DownloadStatus.START
            DownloadStatus.DOWNLOADING.status -> DownloadStatus.DOWNLOADING
            DownloadStatus.PAUSED.status -> DownloadStatus.PAUSED
            DownloadStatus.CANCELED.status -> DownloadStatus.CANCELED
            DownloadStatus.COMPLETED.status -> DownloadStatus.COMPLETED
            DownloadStatus.FAILED.status -> DownloadStatus.FAILED
            DownloadStatus.PAUSE_ALL.status -> DownloadStatus.PAUSE_ALL
            DownloadStatus.PEND.status -> DownloadStatus.PEND
            else -> DownloadStatus.NONE
        }
    }

    fun isStarted(status: Int?): Boolean {
        return status == DownloadStatus.START.status ||
                status == DownloadStatus.DOWNLOADING.status
    }

    /**
     * The installing and installed stages also count as completed here, not just COMPLETED itself.
     */
    fun isCompleted(status: Int?): Boolean {
        return status == DownloadStatus.COMPLETED.status ||
                status == DownloadStatus.INSTALLED.status ||
                status == DownloadStatus.INSTALLING.status
    }

    fun isEnd(status: Int?): Boolean {
        return status == DownloadStatus.NONE.status ||
                status == DownloadStatus.START.status ||
                status == DownloadStatus.UPDATE.status ||
                status == DownloadStatus.CANCELED.status ||
                status == DownloadStatus.INSTALLED.status
    }

    /**
     * Covers all three install stages, including a failed install.
     */
    fun isInstallCode(status: Int?): Boolean {
        return status == DownloadStatus.INSTALLING.status ||
                status == DownloadStatus.INSTALLED.status ||
                status == DownloadStatus.INSTALL_FAILED.status
    }

    fun isNetErrorCode(errorCode: String?): Boolean {
        // These twelve codes are exactly the set that isPassivePause accepts, so the two methods
        // agree for every input, and a code added to one must be added to the other to keep them
        // in step.
        return errorCode == DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_REFUSED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CLOSED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_RESET.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_WRITE_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_BROKEN_PIPE.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_ABORT.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_RECVFROM_FAILED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_FAILED.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SCREEN_OFF_NET_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_HTTP_REQUEST_TIMEOUT.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_WAITING_TASK_PAUSE.code
    }

    /**
     * Reuses the nine screen-on network codes and adds the screen-off, request-timeout and
     * waiting-task-pause codes.
     */
    fun isPassivePause(errorCode: String?): Boolean {
        // 以下错误码视为被动暂停
        return isScreenOnNetErrorCode(errorCode) ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_SCREEN_OFF_NET_ERROR.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_FAILED_HTTP_REQUEST_TIMEOUT.code ||
                errorCode == DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_WAITING_TASK_PAUSE.code
    }
}
