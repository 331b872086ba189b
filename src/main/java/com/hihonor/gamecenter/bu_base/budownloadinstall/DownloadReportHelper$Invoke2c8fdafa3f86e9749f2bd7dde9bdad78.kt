/*
 * Unpacks a 27-slot array into reportDownload$$e052c67c641aeff1a8bce88e161f2faa$$AndroidAOP on a
 * DownloadReportHelper, as an InvokeMethod. Three different kinds of conversion are used: plain
 * as-casts for nullable boxed slots, Conversions value helpers for primitive parameters, and
 * Conversions.cast for the others. For that reason a slot's type must match its position, not just
 * its value.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke2c8fdafa3f86e9749f2bd7dde9bdad78` : InvokeMethod{
    
    /**
     * Needs at least 27 entries, 0 through 26. Slot 3 must be Long or null, slots 7, 19, 23 and 26
     * Int or null, and slots 24 and 25 HashMap or null. Slots 2 and 10–15 use intValue, and 21 and
     * 22 use booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportDownload$$e052c67c641aeff1a8bce88e161f2faa$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            args[3] as Long?,
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            args[7] as Int?,
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.intValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.intValue(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            Conversions.cast(args[18]),
            args[19] as Int?,
            Conversions.cast(args[20]),
            Conversions.booleanValue(args[21]),
            Conversions.booleanValue(args[22]),
            args[23] as Int?,
            args[24] as HashMap<*, *>?,
            args[25] as HashMap<*, *>?,
            args[26] as Int?
        )
        // The target call's result is discarded, and null is returned on every call.
        return null
    }
}
