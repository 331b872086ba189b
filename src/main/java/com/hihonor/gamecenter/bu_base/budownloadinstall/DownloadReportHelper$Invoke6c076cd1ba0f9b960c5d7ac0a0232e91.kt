/*
 * Runs reportDownloadByNonHw$$6183915552bbd3f76aa980570a2e63b8$$AndroidAOP on a
 * DownloadReportHelper from a 28-slot array, for the InvokeMethod interface. Slots 0–25 use the
 * same conversions in the same positions as the reportDownload bridge. After those come two more,
 * a Conversions.cast slot and an intValue slot, where reportDownload's bridge has a nullable Int
 * at slot 26.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke6c076cd1ba0f9b960c5d7ac0a0232e91` : InvokeMethod{
    
    /**
     * Needs at least 28 entries, 0 through 27. Slot 3 must be Long or null, slots 7, 19 and 23 Int
     * or null, and slots 24 and 25 HashMap or null. Slots 2, 10–15 and 27 use intValue, and 21 and
     * 22 use booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportDownloadByNonHw$$6183915552bbd3f76aa980570a2e63b8$$AndroidAOP`(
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
            Conversions.cast(args[26]),
            Conversions.intValue(args[27])
        )
        // The target call's outcome is not returned, so every invoke gives null.
        return null
    }
}
