/*
 * Casts the instance to XDownloadInstallHelper and argument 0 to DownloadInfoTransfer, then calls
 * the reportCancelTask variant. A wrong type throws, and the result is always null.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

class `XDownloadInstallHelper$Invoked41ea6d5d85ed3f47e879db3032e7d5e`: InvokeMethod {
    override operator fun invoke(instance: Any?, thisArgs: Array<Any?>): Any? {
        (instance as XDownloadInstallHelper).`reportCancelTask$$9a00e0de245f08c7feb0415d5f2785bc$$AndroidAOP`(thisArgs[0] as DownloadInfoTransfer)
        return null
    }

}
