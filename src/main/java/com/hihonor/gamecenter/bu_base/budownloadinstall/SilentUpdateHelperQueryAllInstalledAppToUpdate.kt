/*
 * Runs the installed-app update query only when a network is available, first fetching the system
 * config and then passing its result flag to queryAllInstalledAppToUpdateInner.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

internal suspend fun queryAllInstalledAppToUpdate() {
    if (NetworkHelper.isNetworkAvailable()) {
        GCLog.i(SilentUpdateHelper.TAG, "queryAllInstalledAppToUpdate begin request sysConfig");
        // The inner query runs in the callback after the config request finishes, whether rst is
        // true or false.
        MainProcessStartHelper.getNetSysConfig { rst:Boolean ->
            GCLog.i(
                SilentUpdateHelper.TAG,
                "queryAllInstalledAppToUpdate getNetSysConfig rst:" + `rst`
            );
            SilentUpdateHelper.queryAllInstalledAppToUpdateInner(`rst`)
        }
    } else {
        GCLog.i(SilentUpdateHelper.TAG, "queryAllInstalledAppToUpdate no network to request sysConfig");
    }
}
