/*
 * Builds a user search request from a name, adds the login user ID when one is known, sends it
 * through the community network service and returns the response.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestQueryUserReq
import com.hihonor.gamecenter.base_net.response.QueryUserResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class QueryUserListRepository : BaseRepository() {

    suspend fun getInteractionUsers(searchUserName: String): QueryUserResp {
        val req = RequestQueryUserReq()
        req.userName = searchUserName
        // When getUserId returns null, loginUserId stays unset and the search is sent without it.
        CommunityUserInfoManager.instance.getUserId()?.let { userId ->
            req.loginUserId = userId
        }
        return NetRequestFactory.create<ICommunity>().getInteractionUsers(req)!!
    }
}
