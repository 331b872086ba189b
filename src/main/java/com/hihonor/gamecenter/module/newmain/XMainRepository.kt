/*
 * Builds request objects for main-screen features and sends each through a service interface made
 * by NetRequestFactory, returning the response unchanged. Every method is a suspend function, so
 * it must be called from a coroutine. getGameCircleIconShow also stores its request on
 * CommunityCircleHelper, which is state shared with other code. The shown code needs no particular
 * order between calls.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.request.AppStartupDialogReq
import com.hihonor.gamecenter.base_net.request.CircleIconShowReq
import com.hihonor.gamecenter.base_net.request.DapWindowPreviewResp
import com.hihonor.gamecenter.base_net.request.GetInactiveInfoReq
import com.hihonor.gamecenter.base_net.request.RequestUserNotificationsReq
import com.hihonor.gamecenter.base_net.response.DapWindowListResp
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class XMainRepository : BaseRepository() {
    /**
     * The device's advertising id from AdvInfo is the only input sent with this request.
     */
    suspend fun getAppStartupDialogList(): DapWindowListResp? =
        NetRequestFactory.create<IConfig>().getAppStartupDialogList(AdvInfo.id)

    suspend fun getForYouNotification(notifyTypes: Array<String>?): UserNotificationsResp? {
        val request = RequestUserNotificationsReq()
        // The login id is set only when a user id exists; otherwise the request keeps its default
        // loginUserId.
        CommunityUserInfoManager.instance.getUserId()?.let {
            request.loginUserId = it
        }
        request.notifyTypes = notifyTypes
        // Page 1 with size 1 asks the server for just the first matching notification.
        request.pageIndex = "1"
        request.pageSize = "1"
        return NetRequestFactory.create<ICommunity>().getNotifications(request)
    }

    suspend fun getGameCircleIconShow(isUploadAppList: Boolean = true): CommonDataResponse<GameCircleIconListResp>? {
        val request = CircleIconShowReq()
        request.forumId = CommunitySPHelper.lastVisitCircle
        request.playTimeList = CommunityCircleHelper.getInstalledPackages()
        // Unlike getForYouNotification, this assigns the user id even when it is null.
        request.loginUserId = CommunityUserInfoManager.instance.getUserId()
        // The request is saved before the network call, so it stays stored even if the call
        // throws.
        CommunityCircleHelper.circleIconShowReq = request

        return NetRequestFactory.create<IConfig>().getGameCircleIconShow(request)
    }

    suspend fun getInactiveInfo(inactiveReq: GetInactiveInfoReq): InactiveInfoResp =
        NetRequestFactory.create<IPush>().getInactiveInfo(inactiveReq)

    suspend fun previewAppStartupDialog(imitatePageId: String): DapWindowPreviewResp {
        val req = AppStartupDialogReq()
        // The scene is always the app recommend dialog page type; only the page id varies per
        // call.
        req.scene = ImitateScene.APP_RECOMMEND_DIALOG.pageType
        req.pageId = imitatePageId

        return NetRequestFactory.create<IImitate>().previewAppStartupDialogList(req)
    }

    suspend fun updateSettingSwitchList(switchList: MutableList<SettingSwitchBean>): SettingSwitchResp {
        // The caller's list is passed straight through with no copying or filtering.
        return NetRequestFactory.create<IPush>().updateSettingSwitchList(switchList)
    }
}
