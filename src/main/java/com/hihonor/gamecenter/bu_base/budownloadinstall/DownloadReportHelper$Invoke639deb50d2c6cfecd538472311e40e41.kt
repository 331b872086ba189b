/*
 * Unpacks six slots and calls reportMMSWriteStatus$$cebb01367665f6db379703cfc9f4f6af$$AndroidAOP
 * on a DownloadReportHelper through InvokeMethod.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Compile Class, Don't Edit it !!!
 */
class `DownloadReportHelper$Invoke639deb50d2c6cfecd538472311e40e41` : InvokeMethod{
    
    /**
     * Needs at least 6 entries. Slot 1 uses longValue, slot 3 uses intValue, and the others use
     * Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<Any?>): Any? {
        (obj as DownloadReportHelper).`reportMMSWriteStatus$$cebb01367665f6db379703cfc9f4f6af$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.longValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5])
        )
        // The target's result is discarded, and invoke always returns null.
        return null
    }
}
