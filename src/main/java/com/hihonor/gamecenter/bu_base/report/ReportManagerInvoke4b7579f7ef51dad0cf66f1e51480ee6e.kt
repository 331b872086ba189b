package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke4b7579f7ef51dad0cf66f1e51480ee6e` : InvokeMethod {
    /**
     * Five arguments are read, and args[3] alone takes a different conversion. Reordering the
     * forwarded method's parameters means updating it here.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareDetailGiftExposure$$497ea3d1ba80d6cd4182b46478a533ed$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.intValue(args[3]),
            Conversions.d(args[4])
        )
        return null
    }
}
