/*
 * Builds the requests for one forum's detail, post list, banner, tag categories and follow action,
 * and sends each through a service from NetRequestFactory. Every method except followForum uses
 * the COMMUNITY module. Each method creates its service anew on every call. Each adds the
 * community login user id when one is available. The post list reads loadPageIndex and
 * loadPageSize when it is called, so their current values decide which page is fetched.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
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
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class ForumDetailRepository : BaseRepository() {

    /**
     * 获取板块详情信息
     */
    suspend fun getForumDetail(
        forumId: String,
        apkId: String? = "",
    ): ForumDetailResp? {
        val req = SendPostReq()
        req.forumId = forumId
        // A null, empty or non-numeric apkId leaves no item id; trailing whitespace is removed.
        req.relatedItemId = apkId?.trimEnd()?.toIntOrNull()
        val loginId = CommunityUserInfoManager.instance.getUserId()
        // Only a null id is skipped here, so an empty id is still sent; getForumPostList also
        // skips empty ids.
        if (loginId != null) {
            req.loginUserId = loginId
        }
        val service = NetRequestFactory<ICommunity>().create(NetRequestModule.COMMUNITY) as ICommunity
        return service.getForumDetail(req)
    }

    /**
     * 获取板块内帖子列表
     * @param forumId String
     * @return PostListResp?
     */
    suspend fun getForumPostList(
        forumId: String,
        tagId: String,
        sortMethod: String,
        forumType: String,
    ): PostListResp? {
        val requestPostReq = RequestForumPostReq(sortMethod, forumType)
        // A null or empty user id leaves loginUserId at whatever RequestForumPostReq starts with.
        if (!CommunityUserInfoManager.instance.getUserId().isNullOrEmpty()) {
            requestPostReq.loginUserId = CommunityUserInfoManager.instance.getUserId()
        }
        // An empty tagId sends no subForumIds, so the query covers the whole forum.
        if (tagId.isNotEmpty()) {
            // 把板块id放入到集合里用于查询相应的帖子
            requestPostReq.subForumIds = listOf(tagId)
        }
        requestPostReq.forumId = forumId
        // Paging is sent as strings; for example, loadPageIndex 2 and loadPageSize 20 become "2"
        // and "20".
        requestPostReq.pageIndex = loadPageIndex.toString()
        requestPostReq.pageSize = loadPageSize.toString()
        val service = NetRequestFactory<ICommunity>().create(NetRequestModule.COMMUNITY) as ICommunity
        return service.getPost(requestPostReq)
    }

    /**
     * 获取板块Banner数据
     * @param forumId String
     * @return BannerResp?
     */
    suspend fun getForumBanner(forumId: String): BannerResp? {
        val req = SendPostReq()
        req.forumId = forumId
        req.bannerType = 8
        // The banner request uses the same user id rule as getForumDetail: null is skipped and
        // empty is kept.
        val loginId = CommunityUserInfoManager.instance.getUserId()
        if (loginId != null) {
            req.loginUserId = loginId
        }
        val service = NetRequestFactory<ICommunity>().create(NetRequestModule.COMMUNITY) as ICommunity
        return service.getBanner(req)
    }

    /**
     * 获取板块tag分类
     */
    suspend fun getForumTagCategory(forumId: String): AllForumResp? {
        val req = SendPostReq()
        req.forumId = forumId
        val loginId = CommunityUserInfoManager.instance.getUserId()
        if (loginId != null) {
            req.loginUserId = loginId
        }
        val service = NetRequestFactory<ICommunity>().create(NetRequestModule.COMMUNITY) as ICommunity
        return service.getForumSubList(req)
    }

    /**
     * 关注板块
     */
    suspend fun followForum(forumId: String, optType: Int): BaseResponseInfo? {
        // The user id here comes from GcAccountManager, not CommunityUserInfoManager, and may be
        // null; optType is passed on unchanged.
        val req = FollowCircleReq(
            forumId,
            optType,
            GcAccountManager.getCommunityUserInfo()?.userId,
            null,
        )
        // Following goes through the GAME_INFO module's IAppInfo service, not the COMMUNITY
        // service the other methods use.
        val service = NetRequestFactory<IAppInfo>().create(NetRequestModule.GAME_INFO) as IAppInfo
        return service.followCircle(req)
    }

}
