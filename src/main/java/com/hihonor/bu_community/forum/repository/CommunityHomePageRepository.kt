/*
 * Issues the community home page requests: banner, quick-entry row, recommended posts, hot forums
 * and all forums. Both banner calls share getBanner and differ only in the fixed banner type.
 * Every call builds a new client and request, and each ends in !!, so a null response throws to
 * the caller. The class holds no state.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.HotForumResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 社区首页：banner、金刚区、热帖、热门版块与全部版块，请求与PreLoadCommunityData的预加载相同
 */
class CommunityHomePageRepository : BaseRepository() {

    /**
     * Fixed banner type for the home banner.
     */
    suspend fun getHomeBanner(): BannerResp = getBanner(6)

    /**
     * Same request as the banner, with a different fixed type for the quick-entry row.
     */
    suspend fun getHomeSpeedGate(): BannerResp = getBanner(11)

    private suspend fun getBanner(bannerType: Int): BannerResp {
        return NetRequestFactory.create<ICommunity>().getBanner(SendPostReq().apply {
            this.bannerType = bannerType
            // The login user id is set only when it is non-null.
            CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
        })!!
    }

    suspend fun getRecommendPost(): PostListResp {
        // Fixed sort and forum-type values, always page "1" of 6 posts. The repository's paging is
        // ignored, and no user id is sent.
        return NetRequestFactory.create<ICommunity>().getPost(RequestForumPostReq("8", "0").apply {
            pageIndex = "1"
            pageSize = "6"
        })!!
    }

    suspend fun getHomeHotForum(): HotForumResp {
        return NetRequestFactory.create<ICommunity>().getHotForums(SendPostReq().apply {
            // The forum mode is read from CommunityUserInfoManager at each call, so a change there
            // affects the next request.
            forumMode = CommunityUserInfoManager.instance.autoHotForums
            CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
        })!!
    }

    suspend fun getHomeAllForum(): AllForumResp {
        return NetRequestFactory.create<ICommunity>().getForums(SendPostReq().apply {
            CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
        })!!
    }
}
