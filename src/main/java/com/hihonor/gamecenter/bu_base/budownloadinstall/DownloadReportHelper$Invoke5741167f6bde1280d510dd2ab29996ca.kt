/*
 * Bridges InvokeMethod to reportGuessYouLikeDownload$$aeaac3c26f5d4b8c43a77466aac879fe$$AndroidAOP
 * on a DownloadReportHelper, unpacking a 23-slot array. Slot i goes to parameter i after
 * conversion, so the array must be built in the target's exact parameter order.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke5741167f6bde1280d510dd2ab29996ca` : InvokeMethod{
    
    /**
     * Needs at least 23 entries, 0 through 22. Slot 2 must be Long or null, slots 3, 6 and 19 Int
     * or null, and slot 21 a HashMap or null. Slots 4, 7, 8, 10 and 12–15 use intValue, 9 uses
     * longValue, and 18 uses booleanValue. Slot 22, after the map, uses Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportGuessYouLikeDownload$$aeaac3c26f5d4b8c43a77466aac879fe$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Long?,
            args[3] as Int?,
            Conversions.intValue(args[4]),
            Conversions.cast(args[5]),
            args[6] as Int?,
            Conversions.intValue(args[7]),
            Conversions.intValue(args[8]),
            Conversions.longValue(args[9]),
            Conversions.intValue(args[10]),
            Conversions.cast(args[11]),
            Conversions.intValue(args[12]),
            Conversions.intValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.intValue(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
            Conversions.booleanValue(args[18]),
            args[19] as Int?,
            Conversions.cast(args[20]),
            args[21] as HashMap<*, *>?,
            Conversions.cast(args[22])
        )
        // The target's result is discarded, and every invoke returns null.
        return null
    }
}
