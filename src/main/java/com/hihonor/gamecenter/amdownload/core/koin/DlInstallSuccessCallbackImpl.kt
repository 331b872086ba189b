/*
 * Takes install-success callbacks and ignores them; saving is synchronized on this object, so
 * concurrent calls still run one at a time.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.content.pm.PackageInfo
import com.hihonor.marketcore.install.IDlInstallSuccessCallback

object DlInstallSuccessCallbackImpl : IDlInstallSuccessCallback {
    @Synchronized
    override fun onInstallToSaveData(packageInfo: PackageInfo, tag: String) = Unit

    override fun onInstallToReportMessageCenter(
        packageName: String,
        appName: String,
        appVersion: String
    ) = Unit

}
