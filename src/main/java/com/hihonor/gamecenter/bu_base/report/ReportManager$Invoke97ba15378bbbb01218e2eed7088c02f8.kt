/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed app detail comment publish
 * success report. It takes index 0 via Conversions.cast and indexes 1 and 2 via intValue.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke97ba15378bbbb01218e2eed7088c02f8` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppDetailCommentPublishSuccess$$0cdea7a21897d062c95ee36258a3dbc5$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.intValue(args[2]),
        )
        return null
    }
}
