/*
 * Calls reportCategoryPageDownload$$a6cb498f9123973022102a2bd977baea$$AndroidAOP on a
 * DownloadReportHelper with 28 slots taken from an untyped array, for the InvokeMethod interface.
 * The receiver cast runs before any slot is read, and each slot index equals its parameter
 * position. A change in the target's parameter list therefore requires renumbering every later
 * slot here.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke311c5e58104507762c9991ed048971ce` : InvokeMethod{
    
    /**
     * Needs at least 28 entries, 0 through 27. Slots 4 and 9 must be Int or null, slot 12 Long or
     * null, and slot 25 a HashMap or null. Slots 5, 7, 10, 11, 13–17 and 24 use intValue, 6, 22
     * and 23 use longValue, and 21 uses booleanValue. Slots 26 and 27 come after the map and go
     * through Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportCategoryPageDownload$$a6cb498f9123973022102a2bd977baea$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.intValue(args[5]),
            Conversions.longValue(args[6]),
            Conversions.intValue(args[7]),
            Conversions.cast(args[8]),
            args[9] as Int?,
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            args[12] as Long?,
            Conversions.intValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.intValue(args[15]),
            Conversions.intValue(args[16]),
            Conversions.intValue(args[17]),
            Conversions.cast(args[18]),
            Conversions.cast(args[19]),
            Conversions.cast(args[20]),
            Conversions.booleanValue(args[21]),
            Conversions.longValue(args[22]),
            Conversions.longValue(args[23]),
            Conversions.intValue(args[24]),
            args[25] as HashMap<*, *>?,
            Conversions.cast(args[26]),
            Conversions.cast(args[27])
        )
        // The call's outcome is not handed back, so invoke always returns null.
        return null
    }
}
