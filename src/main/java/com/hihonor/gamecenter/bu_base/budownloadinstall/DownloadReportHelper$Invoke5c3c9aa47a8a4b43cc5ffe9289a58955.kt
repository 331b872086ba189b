package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke5c3c9aa47a8a4b43cc5ffe9289a58955` : InvokeMethod{
    
    /**
     * Needs at least 39 args. Slots 13 through 18 and 22 through 34 all go through Conversions.d,
     * so no cast here detects a positional shift within those runs. Slots 4, 5 and 35 must be Int
     * or null, and slot 37 a HashMap or null.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportSearchDownload$$2f86d54a01476b5143ceb8290439bbe5$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.intValue(args[2]),
            Conversions.d(args[3]),
            args[4] as Int?,
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.longValue(args[7]),
            Conversions.intValue(args[8]),
            Conversions.intValue(args[9]),
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.d(args[13]),
            Conversions.d(args[14]),
            Conversions.d(args[15]),
            Conversions.d(args[16]),
            Conversions.d(args[17]),
            Conversions.d(args[18]),
            Conversions.intValue(args[19]),
            Conversions.d(args[20]),
            Conversions.booleanValue(args[21]),
            Conversions.d(args[22]),
            Conversions.d(args[23]),
            Conversions.d(args[24]),
            Conversions.d(args[25]),
            Conversions.d(args[26]),
            Conversions.d(args[27]),
            Conversions.d(args[28]),
            Conversions.d(args[29]),
            Conversions.d(args[30]),
            Conversions.d(args[31]),
            Conversions.d(args[32]),
            Conversions.d(args[33]),
            Conversions.d(args[34]),
            args[35] as Int?,
            Conversions.d(args[36]),
            args[37] as HashMap<*, *>?,
            Conversions.d(args[38])
        )
        // Always returns null.
        return null
    }
}
