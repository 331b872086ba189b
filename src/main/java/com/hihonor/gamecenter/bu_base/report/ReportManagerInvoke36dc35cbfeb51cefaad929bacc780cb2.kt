/*
 * Forwards two int arguments to reportAgreementClick$$47f898263a56a8e1155a86c7a4b3887d$$AndroidAOP
 * on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke36dc35cbfeb51cefaad929bacc780cb2` : InvokeMethod {
    /**
     * Both args[0] and args[1] go through Conversions.intValue, so each must be convertible to a
     * primitive int.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportAgreementClick$$47f898263a56a8e1155a86c7a4b3887d$$AndroidAOP`(
            Conversions.intValue(args[0]), Conversions.intValue(args[1])
        )
        // Returns null.
        return null
    }
}
