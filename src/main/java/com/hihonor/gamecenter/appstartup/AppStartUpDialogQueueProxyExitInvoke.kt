package com.hihonor.gamecenter.appstartup

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Lets AndroidAOP's join point for exit run the real exit body on the proxy instance.
 */
class AppStartUpDialogQueueProxyExitInvoke : InvokeMethod {
    override fun invoke(obj: Any, args: Array<Any?>): Any? {
        (obj as AppStartUpDialogQueueProxy).`exit$$8bb90cdaa5b107ac720bcf111aa56994$$AndroidAOP`()
        return null
    }
}
