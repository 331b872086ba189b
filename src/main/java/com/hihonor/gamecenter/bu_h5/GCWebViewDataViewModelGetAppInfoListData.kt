/*
 * Reports the repository's installed packages to the listener with code 0 and no message.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener

internal suspend fun GCWebViewDataViewModel.getInstalledAppInfoListData(onViewModelListListener: OnViewModelListListener) {
    val list = GetAppInfoRepository.getInstalledPackages()
    onViewModelListListener.onMessage(0, null, list)
}
