/*
 * Waits two seconds, then, for a logged-in community user outside minors mode and content limits,
 * fetches that user's profile and posts it to communityMeInfoLiveData.
 */
package com.hihonor.gamecenter.module.mine

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.UserInfoReq
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import kotlinx.coroutines.delay

/**
 * 预加载社区个人信息
 */
suspend fun preCommunityMeInfo() {
    delay(2000)
    GCLog.d("PreMineRepository", "preCommunityMeInfo start")
    if (CommunityLoginHelper.isLogined() && !MinorsModeSetting.minorsMode && !MinorsModeSetting.getContentLimit()) {
        val userInfoReq = UserInfoReq()
        userInfoReq.userId = CommunityUserInfoManager.instance.getUserId()
        // Without a user id no request is made, and the LiveData keeps its previous value.
        if (userInfoReq.userId != null) {
            val communityMeInfo = NetRequestFactory.create<ICommunity>().getUserInfo(userInfoReq)
            // postValue is used because this suspend function may run off the main thread.
            PreMineRepository.communityMeInfoLiveData.postValue(
                communityMeInfo
            )
        }
    }
}
