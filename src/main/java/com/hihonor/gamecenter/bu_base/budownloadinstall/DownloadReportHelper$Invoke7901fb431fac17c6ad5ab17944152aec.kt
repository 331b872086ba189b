package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke7901fb431fac17c6ad5ab17944152aec` : InvokeMethod{
    
    /**
     * Needs at least 20 args. Slots 0 through 13 all go through Conversions.cast, so their order is
     * held only by the call site. Slot 15 must be Long or null, and slot 19 a HashMap or null.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportPostDetailFloatDownload$$fffc5cf2fa25c1cc72df994510fd70d3$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.intValue(args[14]),
            args[15] as Long?,
            Conversions.intValue(args[16]),
            Conversions.cast(args[17]),
            Conversions.booleanValue(args[18]),
            args[19] as HashMap<*, *>?
        )
        // Always returns null.
        return null
    }
}
