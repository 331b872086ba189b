package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Reads only agrs[0]; extra entries are ignored and an empty array throws.
 */
class `SearchReportHelper$Invoke9947f92fd1824c52be6161c042b575eb` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportAssociativeRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(Conversions.longValue(agrs[0]))
        // Returns null on every normal completion.
        return null
    }
}
