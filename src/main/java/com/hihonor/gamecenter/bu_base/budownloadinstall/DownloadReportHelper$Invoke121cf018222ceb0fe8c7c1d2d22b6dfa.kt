/*
 * Feeds a 20-slot argument array, slot by slot, into
 * reportAppDetailTagDownload$$0a08d4d08b42b3924bd73b1c32280cbe$$AndroidAOP on a
 * DownloadReportHelper. Each slot is converted to its parameter's type, and the order of the array
 * must match the parameter order exactly.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke121cf018222ceb0fe8c7c1d2d22b6dfa` : InvokeMethod{
    
    /**
     * Needs at least 20 entries, 0 through 19. Slot 2 must be Long or null, slots 4, 6 and 7 Int
     * or null, and slot 19 a HashMap or null. Slots 8, 9 and 11–15 use intValue, 10 uses
     * longValue, 18 uses booleanValue, and the rest use Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportAppDetailTagDownload$$0a08d4d08b42b3924bd73b1c32280cbe$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Long?,
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.cast(args[5]),
            args[6] as Int?,
            args[7] as Int?,
            Conversions.intValue(args[8]),
            Conversions.intValue(args[9]),
            Conversions.longValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.intValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.intValue(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            Conversions.booleanValue(args[18]),
            args[19] as HashMap<*, *>?
        )
        // The call's result is dropped, so invoke yields null every time.
        return null
    }
}
