/*
 * Holds remote settings for garbage clearing, measured in days: a maximum clear interval and an
 * update cycle. They start at 15 and 3, taken from the companion constants.
 */
package com.hihonor.marketcore.manager.config

import androidx.annotation.Keep
import com.hihonor.appmarket.remoteconfig.api.BriefConfigValue

@Keep
class GarbageClearCycleConfig : BriefConfigValue() {
    var configData: ConfigData? = null
        private set

    @Keep
    class ConfigData {

        // 最大清理周期天数 默认15天
        var maxClearTimeIntervalByDay: Long = MAX_CLEAR_TIMES_BY_DAY
        // 更新时间周期天数 默认3天
        var updateTimeCycleByDay: Long = UPDATE_TIME_TIMES_BY_DAY
    }

    companion object {
        // 默认的周期天数
        const val MAX_CLEAR_TIMES_BY_DAY = 15L;
        const val UPDATE_TIME_TIMES_BY_DAY = 3L;
    }
}
