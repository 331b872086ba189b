/*
 * Fetches the share details for one package through the IAppInfo network service and emits the
 * response into the calling flow.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetNodeListReq
import com.hihonor.gamecenter.base_net.response.ShareDetailVO

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonDataResponse<ShareDetailVO>>.getShareLinkFlow(packageName: String) {
    val getNodeListReq = GetNodeListReq()
    // Only the package name is set on the request.
    getNodeListReq.packageName = packageName
    GCLog.d("getShareLink   packageName = $packageName")
    val flow = NetRequestFactory
        .create<IAppInfo>()
        .getShareLink(getNodeListReq)

    // Despite its name, this value is the CommonDataResponse itself, emitted once.
    emit(flow)
}
