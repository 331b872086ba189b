/*
 * Turns an untyped call into a typed call of
 * reportInstallMangePageCancelDownload$$705201f4aa774b492336e5925aeb8d0d$$AndroidAOP on a
 * ReportManager, reading four arguments by position.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke26df24340d7f365f15af2533fee62a97` : InvokeMethod {
    /**
     * args[1] goes through Conversions.intValue and args[2] through Conversions.longValue, so
     * those two slots feed primitive parameters. If target is not a ReportManager, the cast
     * throws.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportInstallMangePageCancelDownload$$705201f4aa774b492336e5925aeb8d0d$$AndroidAOP`(
            Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.longValue(args[2]), Conversions.cast(args[3])
        )
        // Whatever the call yields is dropped, and the caller gets null.
        return null
    }
}
