/*
 * Routes an InvokeMethod call to ReportManager's AndroidAOP-suffixed app comment post comment
 * exposure report, using eight positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke96f2982f072d7a1e47595402eba232ae` : InvokeMethod {
    /**
     * Int? casts sit at 1 and 2, Conversions.intValue at 4 and 5, and Conversions.cast at 0, 3, 6
     * and 7. This layout must track the target's parameter list.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppCommentPostCommentExposure$$34fb84860516d4421a1321153ba583a1$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Int?,
            args[2] as Int?,
            Conversions.cast(args[3]),
            Conversions.intValue(args[4]),
            Conversions.intValue(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
        )
        return null
    }
}
