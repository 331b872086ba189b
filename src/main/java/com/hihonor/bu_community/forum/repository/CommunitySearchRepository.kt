/*
 * Sends community search requests through a service that NetRequestFactory creates for ICommunity:
 * hot words, topic search, and post search within one forum. Both searches take their page size
 * and index from the paging fields inherited from BaseRepository, so the values of those fields at
 * call time decide which page is requested.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.request.RequestSearchReq
import com.hihonor.gamecenter.base_net.response.HotWordsListResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_net.response.SearchResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunitySearchRepository : BaseRepository() {
    suspend fun getHotWords(): HotWordsListResp? {
        return NetRequestFactory.create<ICommunity>().getHotWords()
    }

    /**
     * Mutates the caller's request in place, so its loginUserId, searchType and paging fields keep
     * these values after the call returns.
     */
    suspend fun newSearch(requestSearchBean: RequestSearchReq): SearchResp? {
        // An empty user id is sent as null rather than as an empty string.
        if (!CommunityUserInfoManager.instance.getUserId().isNullOrEmpty()) {
            requestSearchBean.loginUserId = CommunityUserInfoManager.instance.getUserId()
        } else {
            requestSearchBean.loginUserId = null
        }
        requestSearchBean.searchType = "Topic"
        requestSearchBean.pageSize = loadPageSize.toString()
        requestSearchBean.pageIndex = loadPageIndex.toString()
        return NetRequestFactory.create<ICommunity>().searchPost(requestSearchBean)
    }

    suspend fun getForumPosts(requestSearchBean: RequestSearchReq, forumId: String): PostListResp? {
        val req = RequestForumPostReq("1", null)
        req.pageIndex = loadPageIndex.toString()
        req.pageSize = loadPageSize.toString()
        req.searchKey = requestSearchBean.searchKey
        req.forumId = forumId
        // Unlike newSearch, the user id is copied as returned, with no mapping from empty to null.
        req.loginUserId = CommunityUserInfoManager.instance.getUserId()
        return NetRequestFactory.create<ICommunity>().getPost(req)
    }

}
