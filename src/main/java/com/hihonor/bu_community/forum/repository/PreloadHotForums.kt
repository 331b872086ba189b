/*
 * Builds a hot-forums request from the current user's settings and stores what the community
 * service returns in the shared preload map under the "hot_forums" key.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq

suspend fun preloadHotForums() {
    val data = SendPostReq().apply {
        forumMode = CommunityUserInfoManager.instance.autoHotForums
            // loginUserId is set only when a user id is present; otherwise the request keeps its
            // default value.
            CommunityUserInfoManager.instance.getUserId()?.let {
                loginUserId = it
            }
    }
    // Each call overwrites any earlier entry under this key.
    PreLoadCommunityData.taskMap["hot_forums"] =
        NetRequestFactory.create<ICommunity>().getHotForums(data)
}
