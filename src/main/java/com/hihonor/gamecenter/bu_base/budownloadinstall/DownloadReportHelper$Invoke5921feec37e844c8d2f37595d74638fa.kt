/*
 * Unpacks a 22-slot array into reportWebDownload$$a09d0fe2f4f532511bce62440f38dfaf$$AndroidAOP on
 * a DownloadReportHelper for the InvokeMethod interface. Unlike most slots, the first one is a Map
 * read with a plain as-cast.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke5921feec37e844c8d2f37595d74638fa` : InvokeMethod{
    
    /**
     * Needs at least 22 entries, 0 through 21. Slot 0 must be a Map or null, slots 5 and 10 Int or
     * null, and slot 21 a HashMap or null. Slots 8, 11, 12 and 14–18 use intValue, 13 uses
     * longValue, and 20 uses booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportWebDownload$$a09d0fe2f4f532511bce62440f38dfaf$$AndroidAOP`(
            args[0] as Map<*, *>?,
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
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
            Conversions.booleanValue(args[20]),
            args[21] as HashMap<*, *>?
        )
        // The call's result is not returned, so callers always get null.
        return null
    }
}
