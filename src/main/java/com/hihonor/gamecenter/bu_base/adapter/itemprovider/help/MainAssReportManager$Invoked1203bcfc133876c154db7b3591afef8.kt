/*
 * Forwards an InvokeMethod call to MainAssReportManager's reportIceBreakerCardBtnClick method with
 * the $$AndroidAOP suffix. It unpacks 16 positional arguments and returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

import java.util.HashMap

class `MainAssReportManager$Invoked1203bcfc133876c154db7b3591afef8` : InvokeMethod {
    /**
     * args needs at least 16 entries in parameter order, and obj must be a non-null
     * MainAssReportManager. Indices 6 and 7 pass through Conversions.intValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportIceBreakerCardBtnClick$$c423bed4333790ff6fbc016896af5007$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as Int?, Conversions.intValue(args[6]), Conversions.intValue(args[7]), Conversions.cast(args[8]), args[9] as Int?, args[10] as Int?, args[11] as Long?, args[12] as Int?, Conversions.cast(args[13]), Conversions.cast(args[14]), args[15] as HashMap<String, String>?)
        return null
    }

}
