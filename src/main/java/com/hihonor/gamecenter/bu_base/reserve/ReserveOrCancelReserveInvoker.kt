package com.hihonor.gamecenter.bu_base.reserve

import android.app.Activity
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class ReserveOrCancelReserveInvoker: InvokeMethod {
    /**
     * params[0] must be a non-null AppInfoBean; null or another type makes the cast throw. The
     * activity may be null.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as ReserveHelper)
            .reserveOrCancelReserveOriginal(
                params[0] as AppInfoBean,
                Conversions.booleanValue(params[1]),
                params[2] as Activity?
            )
        return null
    }
}
