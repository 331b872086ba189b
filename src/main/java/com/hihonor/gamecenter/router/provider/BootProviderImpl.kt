/*
 * Implements the boot module's app provider. It maps activity enum values to activity classes and
 * forwards agreement-request reports with the stored privacy sign source. It also shows a download
 * dialog for the account app. init does nothing, so no call order is required. downloadHiHonorId
 * reads the current activity and download progress on appScope, then switches to the main thread
 * to show a dialog whose two listeners start or pause that package's download.
 */
package com.hihonor.gamecenter.router.provider

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.view.DownloadHonorIdHelper
import com.hihonor.gamecenter.boot.provider.ActivityEnum
import com.hihonor.gamecenter.boot.provider.IAppProvider
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.module.mine.account.AgtActivity
import com.hihonor.gamecenter.servernotavailable.ServerNotAvailableActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BootProviderImpl : IAppProvider {

    private val TAG = "BootProviderImpl"

    override fun init() {
    }

    /**
     * Only two enum values map to an activity; every other value returns null, so callers must
     * handle a missing class.
     */
    override fun getActivityClazz(activityEnum: ActivityEnum): Class<*>? = when (activityEnum) {
        ActivityEnum.SERVER_NOT_AVAILABLE_ACTIVITY -> ServerNotAvailableActivity::class.java
        ActivityEnum.AGT_ACTIVITY -> AgtActivity::class.java
        else -> null
    }

    override fun reportRequestAgreement(signType: Int) {
        GCReportManager.reportPrivacyAndPolicyRequest(
            BootReportArgsHelper.privacySignFrom,
            signType
        )
    }

    override fun downloadHiHonorId() {
        GCLog.d(TAG, "downloadHiHonorId")
        appScope.launch {
            // Both guards end the coroutine silently: no dialog appears when there is no current
            // activity or it is not a FragmentActivity.
            val curActivity = ActivityManagerHelper.getCurrentActivity() ?: return@launch
            if (curActivity !is FragmentActivity) return@launch
            val pkgName = "com.hihonor.id"
            var progress =
                XDownloadInstallHelper.findDownloadInfo(pkgName)?.progress ?: 0
            withContext(Dispatchers.Main) {
                DownloadHonorIdHelper.showDialog(
                    curActivity,
                    progress,
                    View.OnClickListener {
                        XDownloadInstallHelper.downloadAccountApk()
                    },
                    View.OnClickListener {
                        XDownloadInstallHelper.pauseDownload(pkgName)
                    }
                )
            }
        }
    }

}
