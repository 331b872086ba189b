/*
 * Builds a home-page banner request, adds the user id when one exists, and stores what getBanner
 * returns in PreLoadCommunityData.taskMap under a fixed key.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq

internal suspend inline fun preCommunityHomeBanner() {
    //首页banner
    val sendPostReq = SendPostReq().apply {
        this.bannerType = 6
        // loginUserId is set only when getUserId returns non-null.
        CommunityUserInfoManager.instance
            .getUserId()?.let { loginUserId = it }
    }
    // Each call overwrites the earlier entry under this key.
    PreLoadCommunityData.taskMap["home_banner_type_home_banner"] =
        NetRequestFactory.create<ICommunity>()
            .getBanner(sendPostReq)
}
