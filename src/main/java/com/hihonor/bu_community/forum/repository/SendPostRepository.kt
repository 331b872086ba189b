/*
 * Supplies the posting flow with forum categories, a forum's sub-forums and the create-post call.
 * Results stay nullable, with no defaults, and no login user id is added to any request.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 发帖：版块分类、子版块与发帖请求
 */
class SendPostRepository : BaseRepository() {

    suspend fun getAllCategory(): AllForumResp? {
        // The request is sent with no fields set.
        return NetRequestFactory.create<ICommunity>().getForums(SendPostReq())
    }

    suspend fun getSubForums(forumId: String): AllForumResp? {
        // Only forumId is set on the request. A null response is returned to the caller as null.
        return NetRequestFactory.create<ICommunity>().getForumSubList(SendPostReq(forumId = forumId))
    }

    suspend fun sendPost(request: SendTopicReq): SendPostResp? {
        // The caller builds the whole post request, and it is sent as given.
        return NetRequestFactory.create<ICommunity>().createPost(request)
    }
}
