/*
 * Calls reportSecondTagListDownload$$6dbdebe49843ca2253acec9712963208$$AndroidAOP on a
 * DownloadReportHelper with 17 slots unpacked in order from an untyped array, as an InvokeMethod.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke5dd44680f48b65ebade5afb1e3dcfedc` : InvokeMethod{
    
    /**
     * Needs at least 17 entries, 0 through 16. Slot 5 must be Int or null, slot 11 Long or null,
     * and slot 16 a HashMap or null. Slots 2, 6, 9, 10 and 12 use intValue, and 15 uses
     * booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportSecondTagListDownload$$6dbdebe49843ca2253acec9712963208$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.intValue(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.intValue(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.intValue(args[9]),
            Conversions.intValue(args[10]),
            args[11] as Long?,
            Conversions.intValue(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.booleanValue(args[15]),
            args[16] as HashMap<*, *>?
        )
        // Nothing is passed back from the target, so the result is always null.
        return null
    }
}
