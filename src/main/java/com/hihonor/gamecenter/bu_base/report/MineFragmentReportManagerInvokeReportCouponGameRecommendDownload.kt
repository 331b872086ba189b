/*
 * Unpacks seventeen positional values from the join point and calls MineFragmentReportManager's
 * $$AndroidAOP reportCouponGameRecommendDownload method with them, then returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

class MineFragmentReportManagerInvokeReportCouponGameRecommendDownload : InvokeMethod {
    /**
     * Index 14 is unboxed with Conversions.longValue and index 15 with intValue. Index 16 is a
     * non-null cast, so null throws, and only the HashMap class is checked at runtime, not its key
     * or value types.
     */
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportCouponGameRecommendDownload$$f46c62e972dea6c27ab18a0c727c3a23$$AndroidAOP`(
                Conversions.cast(args[0]), Conversions.cast(args[1]),
                Conversions.cast(args[2]), Conversions.cast(args[3]),
                Conversions.cast(args[4]), Conversions.cast(args[5]),
                Conversions.cast(args[6]), Conversions.cast(args[7]),
                Conversions.cast(args[8]), Conversions.cast(args[9]),
                Conversions.cast(args[10]), Conversions.cast(args[11]),
                Conversions.cast(args[12]), Conversions.cast(args[13]),
                Conversions.longValue(args[14]), Conversions.intValue(args[15]),
                args[16] as HashMap<String, Any>)
        return null
    }
}
