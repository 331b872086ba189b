package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.response.SendCommentResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class PostDetailRepository : BaseRepository() {

    //上一页的页码
    private var upPageIndex = 0

    suspend fun sendComment(requestBean: RequestCreatePostReq): SendCommentResp {
        // Suspends until the reply arrives; any request failure reaches the caller, as nothing
        // here catches it.
        return NetRequestFactory.getClient(ICommunity::class.java).createComment(requestBean)
    }

    /**
     * Flags every element in place and returns the same list instance, so holders of the input see
     * the change; an empty list comes back unchanged.
     */
    fun setMainCommentTag(data: List<PostCommentBean>): List<PostCommentBean> {
        data.forEach {
            it.isMainComment = true
        }
        return data
    }

    /**
     * 设置上一页的页码
     * @param upPageIndex Int
     */
    fun setUpPageIndex(upPageIndex: Int) {
        this.upPageIndex = upPageIndex
    }
}
