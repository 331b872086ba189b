/*
 * Runs reportDownloadTaskExit$$ad2b676c3de50e39b81734c2f7bc2fc0$$AndroidAOP on a
 * DownloadReportHelper through the InvokeMethod interface. invoke casts the receiver first, then
 * converts each array slot in order to the matching parameter's type, and makes the call.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke07913045523102d81746312df44e4177` : InvokeMethod{
    
    /**
     * args needs at least 13 entries, 0 through 12, so a 12-entry array fails when slot 12 is
     * read. Slots 2–4 and 7–9 must be Int or null or the as-cast throws, and slot 12 goes through
     * Conversions.intValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportDownloadTaskExit$$ad2b676c3de50e39b81734c2f7bc2fc0$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            args[2] as Int?,
            args[3] as Int?,
            args[4] as Int?,
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            args[7] as Int?,
            args[8] as Int?,
            args[9] as Int?,
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.intValue(args[12])
        )
        // The target call's outcome is not passed back, so every invoke returns null.
        return null
    }
}
