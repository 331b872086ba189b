package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq

// Fetches the community home banner and stores the result in the preload task map.
suspend fun preloadCommunityHomeBanner() {
    val sendPostReq = SendPostReq().apply {
        bannerType = 11
        // Without a user id, loginUserId keeps the request's default value.
        CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
    }
    val key = "home_banner_type_speed_gate"
    // Calling this again replaces the earlier entry under this key.
    PreLoadCommunityData.taskMap[key] =
        NetRequestFactory.create<ICommunity>().getBanner(sendPostReq)
}
