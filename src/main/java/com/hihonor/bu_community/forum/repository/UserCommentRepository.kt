/*
 * Fetches one page of a given user's comments for a topic type from the community service, sending
 * the viewed user's id with the logged-in user's id and the repository's current paging values.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestNewCommentReq
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class UserCommentRepository : BaseRepository() {

    suspend fun getUserComment(userId: String, topicType: String): UserCommentListResp? =
        (CommunityReqImpl.singleton as ICommunity).getUserCommentList(RequestNewCommentReq().apply {
            this.userId = userId
            this.loginUserId = CommunityUserInfoManager.instance.getUserId()
            // The request carries paging as strings, so the numeric page index and size are
            // converted here.
            this.pageIndex = loadPageIndex.toString()
            this.pageSize = loadPageSize.toString()
            this.topicType = topicType
        })

}
