/*
 * Builds a forum-detail request from an apk id and the current community user id, then sends it
 * through a network service created for ICommunity.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunityCircleContainerRepository:BaseRepository() {

    /**
     * 获取论坛详情
     */
    suspend fun getForumDetail(apkId: String): ForumDetailResp?{
        val postReq = SendPostReq()
        // A non-numeric apkId such as "abc" yields a null relatedItemId instead of throwing.
        postReq.relatedItemId = apkId.toIntOrNull()
        // loginUserId is set only when a user id is known; otherwise the request keeps its
        // default.
        CommunityUserInfoManager.instance.getUserId()?.let {
            postReq.loginUserId = it
        }

        return NetRequestFactory.create<ICommunity>().getForumDetail(postReq)
    }
}
