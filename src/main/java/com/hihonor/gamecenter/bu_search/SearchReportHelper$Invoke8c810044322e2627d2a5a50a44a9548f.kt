package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Reads only agrs[0], so an empty agrs throws before the call is made.
 */
class `SearchReportHelper$Invoke8c810044322e2627d2a5a50a44a9548f` : InvokeMethod {
    override fun invoke(thisObj: Any?, agrs: Array<Any?>): Any? {
        val target = thisObj as SearchReportHelper
        // Calls the original body that AndroidAOP kept under a generated name
        target.`reportSearchResultRequestTime$$c005d6c590bdff12b9ea4c0f35cd0ee5$$AndroidAOP`(Conversions.longValue(agrs[0]))
        // Always null, so the caller gets no value back.
        return null
    }
}
