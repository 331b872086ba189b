/*
 * Downloading state with byte counts and state value 6, from which it derives a percentage limited
 * to 0–100.
 */
package com.hihonor.marketcore.download

/**
 * 下载中
 */
data class DownloadingState(val currSize: Long, val totalSize: Long) :
    DownloadState(value = 6, throwable = null) {


    /**
     * For example, 50 of 200 gives 25, 250 of 200 is capped at 100, and a zero or negative size
     * gives 0, so there is never a division by zero.
     */
    val progress: Int
        get() {
            return if (currSize > 0 && totalSize > 0) {
                val progress = currSize * 100 / totalSize
                if (progress > 100) {
                    100
                } else {
                    progress.toInt()
                }
            } else {
                0
            }
        }

    companion object {
        /**
         * Shared zero-size instance, so callers can read the downloading value without real sizes.
         */
        val instance = DownloadingState(0, 0)
        val value = instance.value
    }
}
