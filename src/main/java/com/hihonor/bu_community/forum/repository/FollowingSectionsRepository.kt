/*
 * Sends two community network requests: one fetches a page of the forums a given user follows, and
 * the other sets one forum's follow state. Each method builds a request object and sends it
 * through an interface made by NetRequestFactory. Paging reads loadPageIndex and loadPageSize from
 * BaseRepository when the call is made.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class FollowingSectionsRepository : BaseRepository() {

    /**
     * 获取关注版块列表。
     * @param userId 用户ID
     */
    suspend fun getFollowingForums(userId: String) =
        NetRequestFactory.create<ICommunity>().getFollowedForums(CommunityTopicReq().apply {
            this.userId = userId
            // Both paging values are read as they stand in the inherited state, so the page that
            // comes back follows whatever that state holds.
            this.pageIndex = loadPageIndex
            this.pageSize = loadPageSize
            // The logged-in id is set only when one exists; otherwise loginUserId keeps the
            // request's default value.
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })

    /**
     * 关注版块。
     * @param forumId 版块ID
     * @param optType 操作类型
     */
    suspend fun followForum(forumId: String, optType: Int) =
        NetRequestFactory.create<IAppInfo>()
            .followCircle(
                FollowCircleReq(
                    forumId,
                    optType,
                    GcAccountManager.getCommunityUserInfo()?.userId,
                    null
                )
            )
}
