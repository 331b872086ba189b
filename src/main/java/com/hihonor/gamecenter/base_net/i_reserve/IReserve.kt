/*
 * Declares the suspend operations for game reservations. They cover reserving and cancelling a
 * game by package name with tracking parameters, and uploading calendar reservations, device
 * identifiers and install status. They also query reserved games that are not yet installed, push
 * tracking parameters, the user's reservation list, and whether an installed game should be
 * reported. Every result is nullable, so callers must handle a null response.
 */
package com.hihonor.gamecenter.base_net.i_reserve

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.request.OrderContent
import com.hihonor.gamecenter.base_net.request.QueryPushReserveParamReq
import com.hihonor.gamecenter.base_net.response.InstallReserveGameResp
import com.hihonor.gamecenter.base_net.response.MyReserveAppListResp
import com.hihonor.gamecenter.base_net.response.QueryPushReserveParamResp
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.response.ReserveOnlineAppInfoListResp

interface IReserve {
    /**
     * Sends a whole list of OrderContent entries in one call, with one ReserveExtraParamInfo
     * shared by all of them.
     */
    suspend fun uploadHCalendarReserveInfo(
        nameList: List<OrderContent>,
        trackingParameter: ReserveExtraParamInfo
    ): BaseResponseInfo?

    /**
     * 预约/取消预约下载
     * */
    suspend fun reserveAppByPckName(packageName: String?, trackingParameter: ReserveExtraParamInfo):ReserveAppResultResp?

    suspend fun cancelReserveAppByPckName(packageName: String?, trackingParameter: ReserveExtraParamInfo): ReserveAppResultResp?

    suspend fun uploadUdidAndroidIdentifier(): BaseResponseInfo?

    suspend fun getReserveOnlineApp(packageName: List<String>? = null): ReserveOnlineAppInfoListResp?


    suspend fun uploadReserveOnlineStatus(
        packageName: String, installStatus: Int,
        orderType: Int, applyId: String?
    ): BaseResponseInfo?

    suspend fun queryPushReverseParameter(req: QueryPushReserveParamReq): QueryPushReserveParamResp?

    suspend fun getMyReserve(queryType: Int?): MyReserveAppListResp?

    /**
     * 用户检测应用已安装，是否上报接口
     * */
    suspend fun checkInstallReserveGame(
        pkgName: String,
        applyId: String?
    ): InstallReserveGameResp?
}
