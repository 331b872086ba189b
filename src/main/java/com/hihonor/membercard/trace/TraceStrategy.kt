/*
 * Defines how each member card event fills a McTraceParam.Builder; TraceSingle picks a DAP or GA
 * implementation. onTrace applies the returned block to the strategy's builder, builds the
 * parameters and sends them to Tracker as a TrackEvent.
 */
package com.hihonor.membercard.trace

import com.hihonor.hm.tracker.TrackEvent
import com.hihonor.hm.tracker.Tracker
import com.hihonor.membercard.utils.McLogUtils

/**
 * 上报的方式：ga和dap
 */
internal interface TraceStrategy {
    fun builder(): McTraceParam.Builder

    /**
     * 权益Card点击点
     * @param actualId 权益代码
     * @return 传入McTraceParam.Builder 填充事件参数
     */
    fun memberCardClick(actualId: String, level: String?): (McTraceParam.Builder) -> Unit

    /**
     * 权益Card曝光点
     * @param actualId 权益代码
     * @return 传入McTraceParam.Builder 填充事件参数
     */
    fun memberCardExposure(actualId: String, level: String?): (McTraceParam.Builder) -> Unit

    /**
     * 等级权益点击点
     * @param actualId 权益代码
     * @param rightName 权益名称
     * @param points 用户积分数
     * @return 传入McTraceParam.Builder 填充事件参数
     */
    fun memberEquityIconClick(
        actualId: String?,
        level: String?,
        rightName: String?,
        points: String
    ): (McTraceParam.Builder) -> Unit

    companion object {
        @JvmStatic
        fun onTrace(
            builder: McTraceParam.Builder,
            block: McTraceParam.Builder.() -> Unit
        ) {
            // The block must run before build so that its properties and content are in the built
            // map.
            builder.block()
            onTrace(builder.build())
        }

        private fun onTrace(param: McTraceParam) {
            val event = TrackEvent(param.actionCode, param.actionName, param.traceMap)
            Tracker.onEvent(event)
            if (McLogUtils.isEnableLog()) {
                // Only when logging is on is the event id added to customData under actionCode,
                // after the event has been handed to Tracker; then the data is logged.
                event.customData[McTraceConst.ACTION_CODE] = event.eventId
                McLogUtils.track(event.customData.toString(), null)
            }
        }
    }
}
