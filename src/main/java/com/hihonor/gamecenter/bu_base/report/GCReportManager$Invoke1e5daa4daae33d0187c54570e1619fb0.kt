package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke1e5daa4daae33d0187c54570e1619fb0` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportReserveNodeExposure$$c4fe2bd0df170b48a66e59dc39115be7$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]), Conversions.d(args[4]), Conversions.intValue(args[5]), Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.longValue(args[8]), Conversions.longValue(args[9]), Conversions.intValue(args[10]), Conversions.intValue(args[11]), Conversions.d(args[12]))
        return null
    }
}
