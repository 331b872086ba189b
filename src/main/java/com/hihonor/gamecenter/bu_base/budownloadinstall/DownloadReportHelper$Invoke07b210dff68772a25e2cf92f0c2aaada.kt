/*
 * Unpacks a 27-slot argument array and calls
 * reportAppDetailRemoveDownload$$d28cba64c042bd1e76302b1dd1a3a9a7$$AndroidAOP on a
 * DownloadReportHelper, as an InvokeMethod implementation. Slot i feeds parameter i. Adding,
 * removing or reordering a parameter on the target shifts every later index here, and the array
 * builder must change with it.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke07b210dff68772a25e2cf92f0c2aaada` : InvokeMethod{
    
    /**
     * Needs at least 27 entries, 0 through 26. The receiver is cast before any slot is read, so a
     * wrong obj fails first. Slot 1 must be Long or null, slots 3, 5 and 6 Int or null, and slot
     * 26 a HashMap or null. Slots 7–14 go through intValue (9 through longValue), and 17 goes
     * through booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportAppDetailRemoveDownload$$d28cba64c042bd1e76302b1dd1a3a9a7$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Long?,
            Conversions.cast(args[2]),
            args[3] as Int?,
            Conversions.cast(args[4]),
            args[5] as Int?,
            args[6] as Int?,
            Conversions.intValue(args[7]),
            Conversions.intValue(args[8]),
            Conversions.longValue(args[9]),
            Conversions.intValue(args[10]),
            Conversions.intValue(args[11]),
            Conversions.intValue(args[12]),
            Conversions.intValue(args[13]),
            Conversions.intValue(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
            Conversions.booleanValue(args[17]),
            Conversions.cast(args[18]),
            Conversions.cast(args[19]),
            Conversions.cast(args[20]),
            Conversions.cast(args[21]),
            Conversions.cast(args[22]),
            Conversions.cast(args[23]),
            Conversions.cast(args[24]),
            Conversions.cast(args[25]),
            args[26] as HashMap<*, *>?
        )
        // Nothing from the target call is returned, so callers always get null.
        return null
    }
}
