/*
 * Calls reportWelfarePageActivitiesVisible$$e6c6fe6ae260f854bb9f99e311c4182b$$AndroidAOP on a
 * ReportManager with three positional arguments taken from an untyped array.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2b844a1535bcaf78e8eb5a18e54c166e` : InvokeMethod {
    /**
     * Only args[1] is converted with Conversions.intValue for a primitive int parameter. args[0]
     * and args[2] go through Conversions.cast. target must be a ReportManager.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfarePageActivitiesVisible$$e6c6fe6ae260f854bb9f99e311c4182b$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2])
        )
        // The caller always receives null.
        return null
    }
}
