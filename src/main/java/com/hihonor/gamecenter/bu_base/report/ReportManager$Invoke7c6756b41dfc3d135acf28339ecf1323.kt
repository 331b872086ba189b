/*
 * Relays an InvokeMethod call to ReportManager's AndroidAOP-suffixed share dialog click report,
 * converting ten positional args and returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7c6756b41dfc3d135acf28339ecf1323` : InvokeMethod {
    /**
     * Int? casts sit at indexes 2, 3, 5 and 8. Reordering the target's parameters means changing
     * these indexes too, since nothing here matches by name.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportShareDialogClick$$9a8ce5bc8bac0618fca80dc552e44873$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            args[8] as Int?,
            Conversions.cast(args[9]),
        )
        return null
    }
}
