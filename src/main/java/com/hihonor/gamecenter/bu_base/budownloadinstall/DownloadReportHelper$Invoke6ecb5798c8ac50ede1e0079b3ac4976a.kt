/*
 * Unpacks a 37-slot array into
 * reportAllPageClickDownload$$7cb895105a7e53177469f7bbee2c605a$$AndroidAOP on a
 * DownloadReportHelper, as an InvokeMethod. Nullable Int and Long slots are spread through the
 * list, so a slot moved by one position can change which check it meets. For example, an Int moved
 * into slot 12 fails the Long? cast there.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke6ecb5798c8ac50ede1e0079b3ac4976a` : InvokeMethod{
    
    /**
     * Needs at least 37 entries, 0 through 36. Slots 4, 7, 11, 14, 32 and 33 must be Int or null,
     * slots 12, 30 and 31 Long or null, and slot 36 a HashMap or null. Slots 8, 16, 17 and 19–23
     * use intValue, 18 uses longValue, and 28 and 29 use booleanValue.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportAllPageClickDownload$$7cb895105a7e53177469f7bbee2c605a$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            args[7] as Int?,
            Conversions.intValue(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            args[11] as Int?,
            args[12] as Long?,
            Conversions.cast(args[13]),
            args[14] as Int?,
            Conversions.cast(args[15]),
            Conversions.intValue(args[16]),
            Conversions.intValue(args[17]),
            Conversions.longValue(args[18]),
            Conversions.intValue(args[19]),
            Conversions.intValue(args[20]),
            Conversions.intValue(args[21]),
            Conversions.intValue(args[22]),
            Conversions.intValue(args[23]),
            Conversions.cast(args[24]),
            Conversions.cast(args[25]),
            Conversions.cast(args[26]),
            Conversions.cast(args[27]),
            Conversions.booleanValue(args[28]),
            Conversions.booleanValue(args[29]),
            args[30] as Long?,
            args[31] as Long?,
            args[32] as Int?,
            args[33] as Int?,
            Conversions.cast(args[34]),
            Conversions.cast(args[35]),
            args[36] as HashMap<*, *>?
        )
        // The result of the target call is dropped, and invoke returns null every time.
        return null
    }
}
