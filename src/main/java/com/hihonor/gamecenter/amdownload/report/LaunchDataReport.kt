/*
 * Singleton whose two Wi-Fi wait job launch callbacks both do nothing.
 */
package com.hihonor.gamecenter.amdownload.report

import com.hihonor.marketcore.statistic.ILaunchDataReport

object LaunchDataReport : ILaunchDataReport {
    override fun onWaitWifiDelayJobLaunch() {
    }

    override fun onWaitWifiJobLaunch() {
    }
}
