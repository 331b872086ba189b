/*
 * Builds one CMS assembly request carrying the caller's assembly id, start offset and ad flag,
 * plus paging values, the market id and the device's installed packages, then sends it through the
 * IAppInfo network interface and returns the nullable response.
 */
package com.hihonor.gamecenter.bu_welfare.hot

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class WelfareAssenblyRepository : BaseRepository() {

    suspend fun getAssemblyAppList(
        assId: Int,
        start:Int,
        hasAd: Boolean?,
    ): GetCMSAssemblyAppResp? {
        val getCMSAssemblyAppRep = GetCMSAssemblyAppReq().apply {
            // The request takes the id as text, so 42 is sent as "42".
            this@apply.assId = assId.toString()
            this@apply.start = start
            pageNum = loadPageIndex
            this@apply.pageSize = loadPageSize
            // A missing market id is sent as an empty string instead of null.
            this@apply.marketId = BaseConfigMonitor.marketId ?: ""
            // toMutableList gives the request its own list rather than the repository's returned
            // collection.
            this@apply.appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
            this@apply.hasAd = hasAd
        }
        return NetRequestFactory.create(IAppInfo::class.java).getAssemblyListLiveData(getCMSAssemblyAppRep)
    }
}
