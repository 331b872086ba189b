/*
 * Routes an InvokeMethod call to ReportManager's AndroidAOP-suffixed app details comment click
 * exposure report, using eight positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke83a360f8fd8ca72106426c85606a975f` : InvokeMethod {
    /**
     * Indexes 1 and 2 go through intValue, while 3 and 4 are plain Int? casts that pass null along
     * unchanged.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppDetailsCommentClickExposure$$5c7903159502959f2429565099f325f7$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.intValue(args[2]),
            args[3] as Int?,
            args[4] as Int?,
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
        )
        return null
    }
}
