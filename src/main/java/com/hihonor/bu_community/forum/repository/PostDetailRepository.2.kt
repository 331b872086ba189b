package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class PostDetailRepository : BaseRepository() {

    /**
     * optType is forwarded unchanged; callers must handle a null response.
     */
    suspend fun followForum(forumId: String, optType: Int): BaseResponseInfo? {
        // The user ID is null when no community user info exists; the request is still sent
        // without it.
        return NetRequestFactory.get<IAppInfo>().followCircle(FollowCircleReq(
            forumId,
            optType,
            GcAccountManager.getCommunityUserInfo()?.userId,
            null
        ))
    }
}
