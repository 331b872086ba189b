/*
 * Runs reportUpdateOrInstallManagerClick$$ef35f1d732ff189521888f69f7aa9a23$$AndroidAOP on a
 * DownloadReportHelper from a 19-slot argument array. It casts the receiver and then converts each
 * slot in order to its parameter's type.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke357d90bddf1c29312a105ace697ca5de` : InvokeMethod{
    
    /**
     * Needs at least 19 entries, 0 through 18. Slots 3 and 16 must be Int or null, and slot 18 a
     * HashMap or null. Slots 4, 5 and 7–11 use intValue, 6 uses longValue, 14 uses booleanValue,
     * and 0–2, 12, 13, 15 and 17 use Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportUpdateOrInstallManagerClick$$ef35f1d732ff189521888f69f7aa9a23$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            args[3] as Int?,
            Conversions.intValue(args[4]),
            Conversions.intValue(args[5]),
            Conversions.longValue(args[6]),
            Conversions.intValue(args[7]),
            Conversions.intValue(args[8]),
            Conversions.intValue(args[9]),
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.booleanValue(args[14]),
            Conversions.cast(args[15]),
            args[16] as Int?,
            Conversions.cast(args[17]),
            args[18] as HashMap<*, *>?
        )
        // No value from the target is passed on, so the result is always null.
        return null
    }
}
