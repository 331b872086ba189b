/*
 * Casts the instance to XDownloadInstallHelper and argument 0 to DownloadInfoTransfer, then calls
 * the downloadProgress variant. A wrong type throws, and the result is always null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

class `XDownloadInstallHelper$Invoke2cee0cfc59a1e2c9869cd96c0d7c5eb9`: InvokeMethod {
    override operator fun invoke(instance: Any?, thisArgs: Array<Any?>): Any? {
        (instance as XDownloadInstallHelper).`downloadProgress$$9a00e0de245f08c7feb0415d5f2785bc$$AndroidAOP`(thisArgs[0] as DownloadInfoTransfer)
        return null
    }
}
