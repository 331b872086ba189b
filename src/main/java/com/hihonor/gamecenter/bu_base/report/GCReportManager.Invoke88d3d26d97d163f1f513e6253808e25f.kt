/*
 * Unpacks four slots into GCReportManager's reportUpgradeCouponListExposure variant and returns
 * null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke88d3d26d97d163f1f513e6253808e25f` : InvokeMethod {
    /**
     * Slot 3 is cast directly to Int?, so null passes but any other class throws
     * ClassCastException.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportUpgradeCouponListExposure$$20ac870ec7c1eb865f05040f83cd06bd$$AndroidAOP`(
            Conversions.cast(params[0]),
            Conversions.cast(params[1]),
            Conversions.cast(params[2]),
            params[3] as kotlin.Int?
        )
        return null
    }
}
