package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class InstallTaskHelperInvoker : InvokeMethod {

    /**
     * target must be an InstallTaskHelper and args must hold eight values in the parameter order of
     * reportAlternativeDownloadInstallFailure.
     */
    override fun invoke(target: Any?, args: Array<Any>): Any? {
        (target as InstallTaskHelper).reportAlternativeDownloadInstallFailure(
            Conversions.cast(args[0]),
            Conversions.intValue(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.intValue(args[6]),
            Conversions.cast(args[7])
        )
        // The target returns nothing, so callers always get null.
        return null
    }
}
