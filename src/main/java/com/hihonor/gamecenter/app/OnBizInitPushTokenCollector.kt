/*
 * Receives each push token exception from the token update flow and reports its code and message
 * to both GCReportManager and XTechEventReportManager.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.push.exception.PushTokenException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能描述
 * 更新Token，收集异常
 */
object OnBizInitPushTokenCollector : FlowCollector<PushTokenException> {
    override suspend fun emit(value: PushTokenException) {
        // token 上报
        GCReportManager.reportPushTokenUpdate(value.code, value.message)
        XTechEventReportManager.reportPushTokenUpdate(value.code, value.message)
    }
}
