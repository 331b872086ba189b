/*
 * Result codes that end a closed-loop smart-log event: zero means normal success, and each
 * negative value names a failure or forced-end reason.
 */
package com.hihonor.gamecenter.com_utils.smartlog

/**
 * 智能日志-日志结果
 */
object SmartLogResult {
    const val RESULT_SUCCESS = 0 //结束该闭环事件（正常）
    const val RESULT_TIMEOUT = -1 //结束该闭环事件（网络超时）
    const val RESULT_FORCE_END = -2 //结束该闭环事件（强制结束）
    const val RESULT_REPEAT = -3 //结束该闭环事件（重复调用）
    const val RESULT_NET_ERR = -4 //结束该闭环事件（网络错误）
    const val RESULT_OTHER = -99 //结束该闭环事件（其他错误）
}
