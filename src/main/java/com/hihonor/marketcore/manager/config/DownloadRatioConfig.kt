/*
 * Holds remote settings for download checks: multiples of the phone's free space, with and without
 * the shared directory, and a boot-time limit in seconds. Each value starts at its companion
 * constant.
 */
package com.hihonor.marketcore.manager.config

import androidx.annotation.Keep
import com.hihonor.appmarket.remoteconfig.api.BriefConfigValue

@Keep
class DownloadRatioConfig : BriefConfigValue() {
    /**
     * The setter is private, so outside code can only read this value, and it stays null until it
     * is assigned.
     */
    var configData: ConfigData? = null
        private set

    @Keep
    class ConfigData {

        // 手机剩余空间的大小倍数--不考虑共享目录的空间
        var downloadMinSpaceTime: Long = DOWNLOAD_MIN_SPACE_TIMES
        // 手机剩余空间的大小倍数--共享目录空间
        var downloadMinSpaceTimeWithShareDir: Long = DOWNLOAD_MIN_SPACE_TIMES_WITH_SHARE_DIR
        // 开机时间限制（秒），默认五分钟
        var bootTimeLimit: Long = BOOT_TIME_FIVE_MIN
    }

    companion object {
        // 默认的系统剩余空间的倍数
        const val DOWNLOAD_MIN_SPACE_TIMES = 3L;
        const val DOWNLOAD_MIN_SPACE_TIMES_WITH_SHARE_DIR = 2L;
        /**
         * Five minutes in seconds: 60 × 5 = 300.
         */
        const val BOOT_TIME_FIVE_MIN = 60L * 5
    }
}
