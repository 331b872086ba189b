/*
 * Collects the network calls behind a circle detail screen: circle info, banner, tag categories,
 * follow counts, the post list, and the follow, join and red-dot updates. Most calls go through
 * community(), which builds a new ICommunity client on every call. Calls keyed by forum id share
 * forumReq, which adds the login user id when one is known. followForum instead builds an IAppInfo
 * client and takes its user id from GcAccountManager. The post list sends the repository's
 * loadPageIndex and loadPageSize as they stand at call time.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestModule
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 圈子详情：圈子信息、Banner、tag分类、帖子列表、关注圈子
 */
class CommunityCircleDetailsRepository : BaseRepository() {

    /**
     * A new client is made on each call, with no caching. The cast makes a result of the wrong
     * type fail with ClassCastException.
     */
    private fun community() =
        NetRequestFactory<ICommunity>().create(NetRequestModule.COMMUNITY) as ICommunity

    /**
     * Shared base for the banner, tag-category and follow-detail requests. The caller sets any
     * extra fields on the returned object.
     */
    private fun forumReq(forumId: String): SendPostReq {
        val req = SendPostReq()
        req.forumId = forumId
        CommunityUserInfoManager.instance.getUserId()?.let { req.loginUserId = it }
        return req
    }

    /**
     * 获取圈子详情
     */
    suspend fun getCircleDetail(forumId: String): CommonDataResponse<GameCircleDetailResp> =
        community().getGameCircleDetail(forumId, CommunityUserInfoManager.instance.getUserId())!!

    /**
     * 获取圈子Banner
     */
    suspend fun getForumBanner(forumId: String): BannerResp {
        val req = forumReq(forumId)
        // Fixed banner type for this screen. The home page repository sends its own fixed values
        // through the same getBanner call.
        req.bannerType = 8
        return community().getBanner(req)!!
    }

    /**
     * 获取圈子tag分类
     */
    suspend fun getForumTagCategory(forumId: String): AllForumResp =
        community().getForumSubList(forumReq(forumId))!!

    /**
     * 获取圈子板块信息（刷新关注数）
     */
    suspend fun getFollowDetail(forumId: String): ForumDetailResp? =
        community().getForumDetail(forumReq(forumId))

    /**
     * 获取圈子帖子列表，tagId 为空时查询整个圈子
     */
    suspend fun getForumPostList(
        forumId: String,
        tagId: String,
        sortMethod: String,
        forumType: String,
    ): PostListResp {
        val req = RequestForumPostReq(sortMethod, forumType)
        // Both null and empty user ids are skipped here, so an anonymous request carries no
        // loginUserId.
        CommunityUserInfoManager.instance.getUserId()?.takeIf { it.isNotEmpty() }?.let { req.loginUserId = it }
        // An empty tagId leaves subForumIds unset, so the whole circle is queried. For example,
        // tagId "12" sends subForumIds = ["12"].
        if (tagId.isNotEmpty()) {
            req.subForumIds = listOf(tagId)
        }
        req.forumId = forumId
        // This request type holds paging as strings, so the integer page index and page size are
        // converted here.
        req.pageIndex = loadPageIndex.toString()
        req.pageSize = loadPageSize.toString()
        // The !! throws NullPointerException when the call returns null, so a missing response
        // reaches the caller as an exception rather than a value.
        return community().getPost(req)!!
    }

    /**
     * 关注或取关圈子，refId 为圈子关联游戏
     */
    suspend fun followForum(forumId: String, optType: Int, refId: Int?): BaseResponseInfo? {
        // Both the user id and refId may be null here. Each is passed into the request unchanged.
        val req = FollowCircleReq(forumId, optType, GcAccountManager.getCommunityUserInfo()?.userId, refId)
        // Goes to the GAME_INFO module through IAppInfo, not the community client. The nullable
        // result is returned as is.
        return (NetRequestFactory<IAppInfo>().create(NetRequestModule.GAME_INFO) as IAppInfo).followCircle(req)
    }

    /**
     * 加入或退出游戏圈
     */
    suspend fun followGameCircle(forumId: String, forumName: String, optionType: String): CommonDataResponse<String>? =
        community().followGameCircle(forumId, forumName, optionType)

    /**
     * 隐藏圈子详情的红点
     */
    suspend fun updateGameCircleDetailDotGone(forumId: String, ids: String): BaseResponseInfo? =
        community().updateGameCircleDetailDotGone(forumId, ids)
}
