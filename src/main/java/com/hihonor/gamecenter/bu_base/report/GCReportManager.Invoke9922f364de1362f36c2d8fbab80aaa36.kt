package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `GCReportManager$Invoke9922f364de1362f36c2d8fbab80aaa36` : InvokeMethod {
    /**
     * Seventeen params; the Int? casts at slots 6, 8 and 10 and the ReportPageParamBean? cast at
     * slot 16 throw ClassCastException on other classes. The rest go through Conversions.cast, so the
     * order must match the target's.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportAppDetailPageStrategyMessageExposure$$f22761e88987cc7cd11c8e100f3cb405$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            Conversions.cast(params[3]),
            Conversions.cast(params[4]),
            Conversions.cast(params[5]),
            params[6] as kotlin.Int?,
            Conversions.cast(params[7]),
            params[8] as kotlin.Int?,
            Conversions.cast(params[9]),
            params[10] as kotlin.Int?,
            Conversions.cast(params[11]),
            Conversions.cast(params[12]),
            Conversions.cast(params[13]),
            Conversions.cast(params[14]),
            Conversions.cast(params[15]),
            params[16] as ReportPageParamBean?
        )
        return null
    }
}
