package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke9922f364de1362f36c2d8fbab80aaa36` : InvokeMethod {
    /**
     * Seventeen params; the Int? casts at slots 6, 8 and 10 and the ReportPageParamBean? cast at
     * slot 16 throw ClassCastException on other classes. The rest go through Conversions.d, so the
     * order must match the target's.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailPageStrategyMessageExposure$$f22761e88987cc7cd11c8e100f3cb405$$AndroidAOP`(
            Conversions.d(params[0]),
            Conversions.d(params[1]),
            Conversions.d(params[2]),
            Conversions.d(params[3]),
            Conversions.d(params[4]),
            Conversions.d(params[5]),
            params[6] as kotlin.Int?,
            Conversions.d(params[7]),
            params[8] as kotlin.Int?,
            Conversions.d(params[9]),
            params[10] as kotlin.Int?,
            Conversions.d(params[11]),
            Conversions.d(params[12]),
            Conversions.d(params[13]),
            Conversions.d(params[14]),
            Conversions.d(params[15]),
            params[16] as ReportPageParamBean?
        )
        return null
    }
}
