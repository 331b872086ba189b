/*
 * Fetches topic page details and submits votes on a topic's ballot. getTopicDetail reads the page
 * number and preview flag held in this instance, so callers set them with setPageNum and
 * setImitatePreview before each fetch. Both detail requests carry the list of installed packages
 * along with the id. Voting reads the current account at call time.
 */
package com.hihonor.gamecenter.bu_topic

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.request.TopicImitatePreviewReq
import com.hihonor.gamecenter.base_net.request.TopicPageDetailReq
import com.hihonor.gamecenter.base_net.request.UserVoteReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 专题页数据仓库：专题详情（模拟预览时走预览接口）与投票
 */
class GcTopicRepository : BaseRepository() {

    /**
     * Starts at 1 and changes only through setPageNum; the repository never advances it itself.
     */
    private var mPageNum = 1

    private var mImitatePreview = false

    fun getPageNum(): Int = mPageNum

    fun setPageNum(pageNum: Int) {
        mPageNum = pageNum
    }

    fun setImitatePreview(imitatePreview: Boolean) {
        mImitatePreview = imitatePreview
    }

    suspend fun getTopicDetail(topicId: String): CommonDataResponse<TopicPageDetailBean>? {
        val appList = GetAppInfoRepository.getInstalledPackages()
        // In preview mode the id goes out as pageId to the imitate preview API; otherwise it goes
        // out as topicPageId to the normal detail API.
        return if (mImitatePreview) {
            ImitateReqImpl.singleton.getImitatePageDetail(
                TopicImitatePreviewReq(appList = appList, pageId = topicId, pageNum = mPageNum)
            )
        } else {
            AppInfoReqImpl.singleton.getTopicPageDetail(
                TopicPageDetailReq(appList = appList, topicPageId = topicId, pageNum = mPageNum)
            )
        }
    }

    suspend fun userVote(checkItemIds: ArrayList<String>, ballotId: String): VoteBean? {
        val userInfo = GcAccountManager.getUserInfo()
        // When no user info is available, the nickname is sent as an empty string rather than
        // null.
        return AppInfoReqImpl.singleton.userVote(
            UserVoteReq(checkItemIds, ballotId, 1, userInfo?.nickname.orEmpty(), GcAccountManager.getUserId())
        )
    }
}
