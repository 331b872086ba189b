/*
 * Logs a mall event at debug level, tagged by its name, with the parameter map as text.
 */
package com.hihonor.gamecenter.bu_mall.utils

import com.hihonor.base_logger.GCLog

/**
 * 商城事件日志：事件名与参数写入日志
 */
object SaLog {
    fun d(eventId: String, params: MutableMap<String, String>) {
        GCLog.d(eventId, params.toString())
    }
}
