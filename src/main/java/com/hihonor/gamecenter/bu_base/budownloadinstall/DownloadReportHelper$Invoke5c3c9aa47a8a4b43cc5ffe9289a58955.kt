/*
 * Bridges the InvokeMethod interface to
 * reportSearchDownload$$2f86d54a01476b5143ceb8290439bbe5$$AndroidAOP on a DownloadReportHelper.
 * invoke casts the receiver first, so a null or differently typed obj fails before any slot is
 * read. It then converts the 39 slots left to right and passes them in that order. Slots 2, 6,
 * 8–12 and 19 go through Conversions.intValue, slot 7 through longValue and slot 21 through
 * booleanValue. Because slot i feeds parameter i, adding or removing a parameter on the target
 * shifts every later index here.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke5c3c9aa47a8a4b43cc5ffe9289a58955` : InvokeMethod{
    
    /**
     * Needs at least 39 args. Slots 13 through 18 and 22 through 34 all go through Conversions.cast,
     * so no cast here detects a positional shift within those runs. Slots 4, 5 and 35 must be Int
     * or null, and slot 37 a HashMap or null.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportSearchDownload$$2f86d54a01476b5143ceb8290439bbe5$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.longValue(args[7]),
            Conversions.intValue(args[8]),
            Conversions.intValue(args[9]),
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            Conversions.cast(args[18]),
            Conversions.intValue(args[19]),
            Conversions.cast(args[20]),
            Conversions.booleanValue(args[21]),
            Conversions.cast(args[22]),
            Conversions.cast(args[23]),
            Conversions.cast(args[24]),
            Conversions.cast(args[25]),
            Conversions.cast(args[26]),
            Conversions.cast(args[27]),
            Conversions.cast(args[28]),
            Conversions.cast(args[29]),
            Conversions.cast(args[30]),
            Conversions.cast(args[31]),
            Conversions.cast(args[32]),
            Conversions.cast(args[33]),
            Conversions.cast(args[34]),
            args[35] as Int?,
            Conversions.cast(args[36]),
            args[37] as HashMap<*, *>?,
            Conversions.cast(args[38])
        )
        // The target's result is dropped, and invoke yields null on every call.
        return null
    }
}
