/*
 * Waits seven seconds, then sends the installed package list from getInstalledPackages(false) to
 * the repository's inactive-info request and posts the result to activeInfoLiveData. If no
 * packages are found, it returns without making a request.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.request.GetInactiveInfoReq
import kotlinx.coroutines.delay

internal suspend fun XMainViewModel.dealActiveDialog() {
    GCLog.i(TAG, "dealActiveDialog()")
    delay(7000)
    val appList = getInstalledPackages(false)
    if (appList.isEmpty()) {
        GCLog.i(TAG, "dealActiveDialog()  appList.isEmpty(), return")
        return
    }
    val req = GetInactiveInfoReq().apply { installedApps = appList.toMutableList() }
    requestData(
        block = {
            mRepository.getInactiveInfo(req)
        },
        requestError = { true },
        dealData = {
            activeInfoLiveData.postValue(it)
        }
    )
}
