/*
 * Fetches welfare data over the network: app info for given package names together with this
 * device's installed packages, and one page of the user's received gifts filtered by a remapped
 * type.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.MyReceiveGiftReq
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.response.WelfareReceivedGiftResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class MyReceiveGiftRepository : BaseRepository() {

    suspend fun getAppInfoListByPkgName(packageNames: List<String>): AppInfoListResp? {
        // Installed packages on this device are sent as the second argument, next to the requested
        // names.
        val packageNamesLocal = GetAppInfoRepository.getInstalledPackages()
        return NetRequestFactory.create<IAppInfo>().getAppInfoListByWelfreList(
            packageNames,
            packageNamesLocal
        )
    }

    suspend fun getReceivedGiftList(type: Int): WelfareReceivedGiftResp {
        val req = MyReceiveGiftReq()
        // Page size is reset to 10 on every call, overriding any value held by the base
        // repository.
        loadPageSize = 10

        // Maps the list type passed in to the type value expected by the request
        val requestType = when (type) {
            // For example, type 1 becomes request type 3, while any unlisted value becomes 0.
            1 -> 3
            2 -> 1
            3 -> 2
            else -> 0
        }
        req.apply {
            // A null market id is sent as an empty string.
            marketId = BaseConfigMonitor.marketId ?: ""
            this.type = requestType
            // The page index is read from the base repository's paging state and is not advanced
            // here.
            page = loadPageIndex
            size = loadPageSize
        }
        return NetRequestFactory.create<IWelfare>().getUserReceivedGiftList(req)
    }
}
