package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class InstallTaskHelperInvoker : InvokeMethod {

    /**
     * o must be an InstallTaskHelper and os must hold eight values in the parameter order of
     * reportAlternativeDownloadInstallFailure.
     */
    override fun invoke(o: Any?, os: Array<Any>): Any? {
        (o as InstallTaskHelper).reportAlternativeDownloadInstallFailure(
            Conversions.d(os[0]),
            Conversions.intValue(os[1]),
            Conversions.d(os[2]),
            Conversions.d(os[3]),
            Conversions.d(os[4]),
            Conversions.d(os[5]),
            Conversions.intValue(os[6]),
            Conversions.d(os[7])
        )
        // The target returns nothing, so callers always get null.
        return null
    }
}
