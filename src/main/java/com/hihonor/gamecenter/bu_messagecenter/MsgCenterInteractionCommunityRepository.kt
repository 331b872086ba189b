/*
 * Builds community notification requests for the interaction tab and sends each through an
 * ICommunity service created fresh per call. Both methods attach the current user id only when one
 * is available. Fetching uses the paging values held by BaseRepository, while modifying sends the
 * given types with operation type "1".
 */
package com.hihonor.gamecenter.bu_messagecenter

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestNotificationsModifyReq
import com.hihonor.gamecenter.base_net.request.RequestUserNotificationsReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

//互动tab
class MsgCenterInteractionCommunityRepository : BaseRepository() {

    suspend fun getNewNotification(notifyTypes: Array<String>?): UserNotificationsResp? {
        val requestUserNotificationsReq = RequestUserNotificationsReq()
        // Without a user id, loginUserId keeps the request's default value.
        CommunityUserInfoManager.instance.getUserId()?.let {
            requestUserNotificationsReq.loginUserId = it
        }
        requestUserNotificationsReq.notifyTypes = notifyTypes
        // Paging comes from BaseRepository's loadPageIndex and loadPageSize and is sent as
        // strings.
        requestUserNotificationsReq.pageIndex = loadPageIndex.toString()
        requestUserNotificationsReq.pageSize = loadPageSize.toString()
        val iCommunity = NetRequestFactory.create<ICommunity>()
        return iCommunity.getNotifications(requestUserNotificationsReq)
    }

    suspend fun modifyNotification(notifyTypes: List<String>?): CommunityBaseResp? {

        val requestNotifyModifyReq = RequestNotificationsModifyReq()
        CommunityUserInfoManager.instance.getUserId()?.let {
            requestNotifyModifyReq.loginUserId = it
        }
        // The types are copied into a mutable list, and a null list stays null.
        requestNotifyModifyReq.privmsgsType = notifyTypes?.toMutableList()
        requestNotifyModifyReq.operationType = "1"
        val iCommunity = NetRequestFactory.create<ICommunity>()
        return iCommunity.modifyNotification(requestNotifyModifyReq)
    }
}
