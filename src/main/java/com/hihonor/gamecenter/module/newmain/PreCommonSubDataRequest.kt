/*
 * Builds and sends the page assembly list request used for preloading a sub page, and returns the
 * parsed response, which may be null.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

internal suspend fun preCommonSubDataRequest(pageId: Int?): PageAssemblyListResp? {
    val req = GetPageAssemblyListReq()
    // A null pageId is sent as the string "null", because toString is called on a nullable Int.
    req.pageId = pageId.toString()
    req.appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
    // Both sizes are fixed at 20 items for this first request.
    req.fixedLength = 20
    req.pageSize = 20
    return NetRequestFactory<IAppInfo>().create(NetRequestType.GAME_INFO)
        .getPageAssList(req, AppStartupRepository.getInstance().hanMainContentQueryStateReport())
}
