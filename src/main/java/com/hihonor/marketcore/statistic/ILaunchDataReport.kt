/*
 * Declares two no-argument callbacks for a wait-Wi-Fi job and its delayed variant.
 */
package com.hihonor.marketcore.statistic

interface ILaunchDataReport {

    fun onWaitWifiJobLaunch()

    fun onWaitWifiDelayJobLaunch()

}
