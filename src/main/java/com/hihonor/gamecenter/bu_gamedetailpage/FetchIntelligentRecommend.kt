/*
 * Asks the app-info service for intelligent recommendations, sending the first package, label,
 * site and installed packages, and returns its possibly null response.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

suspend fun fetchIntelligentRecommend(
    firstPackName: String?,
    firstLabel: String,
    site: Int
): GetIntelligentRecommendResp? {
    // The installed list is read fresh on every call and passed with the request.
    val packages = GetAppInfoRepository.getInstalledPackages()
    return NetRequestFactory.create<IAppInfo>()
        .getIntelligentRecommend(firstPackName, firstLabel, site, packages)
}
