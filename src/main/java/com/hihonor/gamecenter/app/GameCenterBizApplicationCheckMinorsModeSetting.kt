/*
 * Copies the account's kids, adolescent and birth-date state into MinorsModeSetting and recomputes
 * minors mode. Only when the mode changed does it report the new state and, on the main thread,
 * post a restart event if the app is in the foreground.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GameCenterBizApplication.checkMinorsModeSetting() {
    MinorsModeSetting.apply {
        setKidsAccount(GcAccountManager.isKidsAccount())
        setAdolescentAccount(GcAccountManager.isAdolescentAccount())
        setAccountBirthDate(GcAccountManager.accountBirthDate)
        // The three setters must run first so the refresh works from the current account, and its
        // result is kept with setChangedFlag.
        val changed = refreshMinorsMode()
        setChangedFlag(changed)
        if (changed) {
            if (minorsMode) {
                GCReportManager.reportKidsModeTurnOn()
                HiAnalyticsManager.autoReportCache()
            } else {
                GCReportManager.reportKidsModeTurnOff()
            }
            withContext(Dispatchers.Main) {
                // A background app gets no restart event, only the reports.
                if (ProcessHelper.isAppOnForeground(GameCenterBizApplication.context)) {
                    BootEventDispatcher.postEvent(SysRestartEvent("event_kid_mode_change"))
                }
            }
        }
    }
}
