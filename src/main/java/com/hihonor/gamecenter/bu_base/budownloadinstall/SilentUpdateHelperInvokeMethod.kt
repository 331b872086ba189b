package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class SilentUpdateHelperInvokeMethod :
    InvokeMethod {
    override fun invoke(
        targetObj: Any?, args: Array<Any?>
    ): Any? {
        (targetObj as SilentUpdateHelper).reportSilentUpdateCheckAppListOrigin(
            args[0] as Int?,
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            args[4] as Int?,
            Conversions.d(args[5])
        )
        return null
    }
}
