package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Arguments 0 and 2 go through Conversions.cast, and argument 1 may be a null Int. Always returns
 * null.
 */
class `XDownloadInstallHelper$Invoke5661042a1fbdb075bff503ab0b5239ad`: InvokeMethod {
    override operator fun invoke(instance: Any?, thisArgs: Array<Any?>): Any? {
        (instance as XDownloadInstallHelper).`reportDownloadClick$$0802c59ebad8c0abc989cb8bad3a5aae$$AndroidAOP`(Conversions.cast(thisArgs[0]),thisArgs[1] as Int?,Conversions.cast(thisArgs[2]))
        return null
    }

}
