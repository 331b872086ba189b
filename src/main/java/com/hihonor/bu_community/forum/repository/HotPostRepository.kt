/*
 * Builds a forum-post request from the sort method, forum type, inherited paging values and
 * current user id, then fetches the post list through the community network interface.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class HotPostRepository : BaseRepository() {
    suspend fun getPosts(sortMethod: String?, forumType: String): PostListResp {
        // A null sort method is sent as an empty string, so sortMethod is never null.
        val requestParam =
            RequestForumPostReq(sortMethod ?: "", forumType)
        // Paging comes from the inherited loadPageIndex and loadPageSize and is sent as strings.
        requestParam.pageIndex = loadPageIndex.toString()
        requestParam.pageSize = loadPageSize.toString()
        requestParam.loginUserId = CommunityUserInfoManager.instance.getUserId()
        // A null response throws NullPointerException to the caller.
        return NetRequestFactory.create<ICommunity>().getPost(requestParam)!!
    }
}
