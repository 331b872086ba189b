/*
 * Forwards an `invoke` call to `XMainActivity.reportMainFrameRetryAop`, passing the first argument
 * through `Conversions.cast`; the result is always null.
 */
package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * AOP 方法代理，转发到 XMainActivity 的 reportMainFrameRetry 调用。
 */
open class ReportMainFrameRetryInvoker : InvokeMethod {
    /**
     * Throws `ClassCastException` when `obj` is not an `XMainActivity`.
     */
    override fun invoke(
        obj: Any,
        arrayOfObject: Array<Any?>,
    ): Any? {
        (obj as XMainActivity).reportMainFrameRetryAop(Conversions.cast(arrayOfObject[0]))
        return null
    }
}
