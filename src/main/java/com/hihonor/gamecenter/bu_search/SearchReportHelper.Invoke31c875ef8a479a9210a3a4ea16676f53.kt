/*
 * Lets an InvokeMethod caller run the AndroidAOP-suffixed reportHistoryWordClick on a
 * SearchReportHelper from a four-entry argument array.
 */
package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

class `SearchReportHelper$Invoke31c875ef8a479a9210a3a4ea16676f53`: InvokeMethod{
    /**
     * Index 2 is a nullable Int cast and index 3 is the bean.
     */
    override fun invoke(p: Any, args: Array<Any?>): Any? {
        (p as SearchReportHelper).`reportHistoryWordClick$$aa4afc4979a77721925280585bb5fdc2$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as ReportPageParamBean?
        )
        return null
    }

}
