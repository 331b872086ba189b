package com.hihonor.gamecenter.com_utils.smartlog

import java.util.LinkedList

/**
 * 智能日志分析回调
 */
interface SmartLogCallback {

    /**
     * 闭环事件结束的回调
     * @param eventTag 闭环类型
     * @param id 闭环事件id
     * @param result 闭环结果 RESULT
     * @param logList 闭环内事件列表
     */
    fun onEventResult(
        eventTag: Int,
        id: String?,
        result: Int,
        logList: LinkedList<SmartLogItem>,
    )
}
