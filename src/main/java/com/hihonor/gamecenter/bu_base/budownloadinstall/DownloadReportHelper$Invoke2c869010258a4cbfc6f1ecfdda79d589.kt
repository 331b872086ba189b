/*
 * Lets InvokeMethod callers run
 * reportAppDetailGiftDownload$$91d8f6b4f6141dd4583506f2c4b33eac$$AndroidAOP on a
 * DownloadReportHelper from an untyped 24-slot array. The receiver is cast first, and then each
 * slot is converted left to right into the matching parameter.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke2c869010258a4cbfc6f1ecfdda79d589` : InvokeMethod{
    
    /**
     * Needs at least 24 entries, 0 through 23. Slots 6 and 9 must be Int or null, and slot 23 a
     * HashMap or null. Slots 5, 8 and 12 use longValue, slots 10, 11, 13 and 16–19 use intValue,
     * 22 uses booleanValue, and 0–4, 7, 14, 15, 20 and 21 use Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportAppDetailGiftDownload$$91d8f6b4f6141dd4583506f2c4b33eac$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.longValue(args[5]),
            args[6] as Int?,
            Conversions.cast(args[7]),
            Conversions.longValue(args[8]),
            args[9] as Int?,
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.longValue(args[12]),
            Conversions.intValue(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.intValue(args[16]),
            Conversions.intValue(args[17]),
            Conversions.intValue(args[18]),
            Conversions.intValue(args[19]),
            Conversions.cast(args[20]),
            Conversions.cast(args[21]),
            Conversions.booleanValue(args[22]),
            args[23] as HashMap<*, *>?
        )
        // Whatever the target produces is not returned, so callers always receive null.
        return null
    }
}
