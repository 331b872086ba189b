package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import java.util.HashMap

/**
 * Passes the 17 arguments by index to the $$AndroidAOP body of reportCouponGameRecommendDownload,
 * so the index order must match that method's parameters. args[16] is cast with no null check, so
 * a null there throws.
 */
class MineFragmentReportManagerInvokeReportCouponGameRecommendDownload : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportCouponGameRecommendDownload$$f46c62e972dea6c27ab18a0c727c3a23$$AndroidAOP`(
                Conversions.d(args[0]), Conversions.d(args[1]),
                Conversions.d(args[2]), Conversions.d(args[3]),
                Conversions.d(args[4]), Conversions.d(args[5]),
                Conversions.d(args[6]), Conversions.d(args[7]),
                Conversions.d(args[8]), Conversions.d(args[9]),
                Conversions.d(args[10]), Conversions.d(args[11]),
                Conversions.d(args[12]), Conversions.d(args[13]),
                Conversions.longValue(args[14]), Conversions.intValue(args[15]),
                args[16] as HashMap<String, Any>)
        return null
    }
}
