/*
 * Forwards an InvokeMethod call to MainAssReportManager's reportHomePageVisitExceptCommonSubInner
 * method with the $$AndroidAOP suffix. It passes six positional arguments and always returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

import java.util.concurrent.ConcurrentHashMap

class `MainAssReportManager$Invoked55d9202f34148fb5b2b097f2f754eff` : InvokeMethod {
    /**
     * Index 5 is cast to ConcurrentHashMap?, so a plain HashMap there makes this call throw.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportHomePageVisitExceptCommonSubInner$$7e98e13b5432187a9df3f1479a5b786a$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), args[5] as ConcurrentHashMap<String, String>?)
        return null
    }

}
