package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke60243c00c3d608f2ebdf7cb369397fe4` : InvokeMethod{
    
    /**
     * Needs at least 25 args. Slots 0 through 7 all go through Conversions.cast, so their order is
     * held only by the call site. Slot 10 must be Int or null, and slot 23 a HashMap or null.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportTopicDownload$$9c4946f63a4ef830af0bdecd8d1d17c8$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.intValue(args[8]),
            Conversions.cast(args[9]),
            args[10] as Int?,
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.longValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.intValue(args[15]),
            Conversions.intValue(args[16]),
            Conversions.intValue(args[17]),
            Conversions.intValue(args[18]),
            Conversions.cast(args[19]),
            Conversions.cast(args[20]),
            Conversions.cast(args[21]),
            Conversions.booleanValue(args[22]),
            args[23] as HashMap<*, *>?,
            Conversions.cast(args[24])
        )
        // Always returns null.
        return null
    }
}
