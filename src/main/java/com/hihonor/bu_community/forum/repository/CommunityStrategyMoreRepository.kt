/*
 * Fetches the posts for the resource-position "more" lists, either by a list of user ids or by a
 * list of tag ids. Both methods start from pageReq, which carries the current page, page size and
 * login user id, then add their own id list. Each result is forced non-null with !!.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.StrategyMessageTopicListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 社区资源位更多：按用户或三级标签查询帖子
 */
class CommunityStrategyMoreRepository : BaseRepository() {

    /**
     * The id list is sent as given. An empty list is not checked here.
     */
    suspend fun getTopicByUserIdList(userIdList: List<String>): StrategyMessageTopicListResp {
        return NetRequestFactory.create<ICommunity>().getTopicByUserIdList(pageReq().apply {
            this.userIdList = userIdList
        })!!
    }

    /**
     * Same paging and user id as getTopicByUserIdList, but filtered by tag ids.
     */
    suspend fun getTopicByTagList(tagIdList: List<String>): StrategyMessageTopicListResp {
        return NetRequestFactory.create<ICommunity>().getTopicByTagList(pageReq().apply {
            this.tagIdList = tagIdList
        })!!
    }

    /**
     * A new request is built on each call, reading loadPageIndex and loadPageSize at that moment.
     */
    private fun pageReq() = CommunityTopicReq().apply {
        pageIndex = loadPageIndex
        pageSize = loadPageSize
        CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
    }
}
