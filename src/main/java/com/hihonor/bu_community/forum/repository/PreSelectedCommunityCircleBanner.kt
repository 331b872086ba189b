package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * Requests the banner of a community circle, stores the response in [taskMap]
 * and preloads the first banner image. Returns null when there is no image to load.
 */
internal suspend fun preSelectedCommunityCircleBanner(
    forumId: String,
    taskMap: HashMap<String, Any?>
): Unit? {
    val sendPostReq = SendPostReq()
    sendPostReq.forumId = forumId
    sendPostReq.bannerType = 8
    val userId = CommunityUserInfoManager.instance.getUserId()
    // loginUserId stays unset when no user is logged in.
    if (userId != null) {
        sendPostReq.loginUserId = userId
    }
    val community = CommunityReqImpl.singleton as ICommunity
    val bannerResp: BannerResp = community.getBanner(sendPostReq)!!
    // Stored before the image check, so the response is kept even when nothing is preloaded.
    taskMap["circle_banner$forumId"] = bannerResp
    // Only the first banner's image is preloaded; a null or empty list or a null image yields
    // null.
    return bannerResp.banners?.getOrNull(0)?.bannerImg?.let {
        GlideHelper.getBitmap(
            AppContext.appContext,
            it,
            0,
            0,
            PreLoadCommunityCircleBannerTarget()
        )
        Unit
    }
}
