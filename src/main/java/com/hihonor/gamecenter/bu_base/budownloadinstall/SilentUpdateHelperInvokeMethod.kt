/*
 * Implements the android_aop InvokeMethod interface by calling
 * reportSilentUpdateCheckAppListOrigin on a SilentUpdateHelper target with six positional
 * arguments.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class SilentUpdateHelperInvokeMethod :
    InvokeMethod {
    /**
     * targetObj must be a SilentUpdateHelper and args must hold at least six entries, or the cast
     * or index throws.
     */
    override fun invoke(
        targetObj: Any?, args: Array<Any?>
    ): Any? {
        (targetObj as SilentUpdateHelper).reportSilentUpdateCheckAppListOrigin(
            args[0] as Int?,
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            args[4] as Int?,
            Conversions.cast(args[5])
        )
        // The call's result is dropped and null is returned.
        return null
    }
}
