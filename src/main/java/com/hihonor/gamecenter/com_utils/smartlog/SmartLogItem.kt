package com.hihonor.gamecenter.com_utils.smartlog

/**
 * 智能日志-日志项
 */
class SmartLogItem(
    var timestamp: Long = 0,//日志时间戳
    var tag: String? = null,//日志tag
    var msg: String? = null,//日志msg
    var codePos: String? = null,//日志打印代码位置
    var result: Int = 0,//日志事件结果
)
