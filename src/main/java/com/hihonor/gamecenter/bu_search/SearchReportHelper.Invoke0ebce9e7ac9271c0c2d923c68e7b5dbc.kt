/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportAssociateWordClick on a
 * SearchReportHelper from a ten-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke0ebce9e7ac9271c0c2d923c68e7b5dbc`: InvokeMethod{
    /**
     * Conversions.intValue reads index 0. The bean sits at index 8 rather than last, with one more
     * converted value after it at index 9.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportAssociateWordClick$$1e44ad699bdd8fedb43c860ea19c195a$$AndroidAOP`(
            Conversions.intValue(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            args[8] as ReportPageParamBean?,
            Conversions.cast(args[9])
        )
        return null
    }

}
