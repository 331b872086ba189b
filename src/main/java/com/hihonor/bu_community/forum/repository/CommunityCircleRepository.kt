/*
 * Wraps the requests for the forum circle screens: all forums, forums under a category, joined
 * circles, and adding, reordering and deleting circles. Each method creates its client with
 * NetRequestFactory.create and sends one request. Where the call returns null, most methods
 * substitute an empty response object, so callers get a value rather than null or an exception.
 * followForum goes through IAppInfo and returns that call's result without a default. The class
 * keeps no state between calls.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.base_net.request.RequestAddCircleReq
import com.hihonor.gamecenter.base_net.request.RequestModifyCircleReq
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 论坛圈：全部论坛、已加入的圈子、加入/修改/删除圈子
 */
class CommunityCircleRepository : BaseRepository() {

    /**
     * 全部论坛分类
     */
    suspend fun getHomeAllForum(): AllForumResp {
        val req = SendPostReq()
        // The login user id is added only when it is non-null.
        CommunityUserInfoManager.instance.getUserId()?.let { req.loginUserId = it }
        // A null response becomes an empty AllForumResp, so the caller sees empty data instead of
        // a crash.
        return NetRequestFactory.create<ICommunity>().getForums(req) ?: AllForumResp()
    }

    /**
     * 论坛引导落地页数据
     */
    suspend fun getCircleListData(dataMap: SendPostReq): AllForumResp {
        // The caller's request is sent as given. No user id is added here, unlike getHomeAllForum.
        return NetRequestFactory.create<ICommunity>().getForums(dataMap) ?: AllForumResp()
    }

    /**
     * 分类下的论坛圈
     */
    suspend fun getCircleForumData(params: SendPostReq): ForumDetailResp {
        // The caller builds the request. A null response becomes an empty ForumDetailResp.
        return NetRequestFactory.create<ICommunity>().getForumDetail(params) ?: ForumDetailResp()
    }

    /**
     * 已加入的圈子
     */
    suspend fun getGameCircleList(): CommonDataResponse<CommunityCircleListResp> {
        // The request comes from CommunityCircleHelper.getCircleIconShowReq. A null response
        // becomes an empty CommonDataResponse.
        return NetRequestFactory.create<ICommunity>()
            .getGameCircleList(CommunityCircleHelper.getCircleIconShowReq()) ?: CommonDataResponse()
    }

    /**
     * 加入圈子
     */
    suspend fun addGameCircle(gameCircle: CommunityAddCircleBean): CommunityCircleDataResponse {
        // The bean is wrapped in RequestAddCircleReq. A null response becomes an empty
        // CommunityCircleDataResponse.
        return NetRequestFactory.create<ICommunity>().addGameCircle(RequestAddCircleReq(gameCircle))
            ?: CommunityCircleDataResponse()
    }

    /**
     * 修改已加入的圈子（排序、置顶）
     */
    suspend fun modifyGameCircleList(gameCircleList: List<CommunityCircleBean>): CommunityCircleDataResponse {
        // The whole list goes in one request, in the order given. The server therefore receives
        // the caller's sort and pin order as list order.
        return NetRequestFactory.create<ICommunity>()
            .modifyGameCircleList(RequestModifyCircleReq(gameCircleList)) ?: CommunityCircleDataResponse()
    }

    /**
     * 删除圈子
     */
    suspend fun deleteGameCircle(forumId: String): CommonDataResponse<String> {
        // Only the forum id is sent. A null response becomes an empty CommonDataResponse.
        return NetRequestFactory.create<ICommunity>().deleteGameCircle(forumId) ?: CommonDataResponse()
    }

    /**
     * 关注版块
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
