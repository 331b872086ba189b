package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Reads only agrs[0]; an empty array throws before the call is made.
 */
class `SearchReportHelper$Invokead1c3db9464dd1cd1406c14354c9fb7f` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportActivateRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(Conversions.longValue(agrs[0]))
        // Returns null on every normal completion.
        return null
    }
}
