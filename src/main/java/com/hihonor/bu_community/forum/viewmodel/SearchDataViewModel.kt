/*
 * Backs a post-search screen: it loads hot words, runs keyword searches across the whole community
 * or inside one forum, and reports which result cards were shown. Both search paths share
 * previousJob, so starting a search cancels any unfinished one. Each path either publishes a
 * SearchResp to searchPostData or sets the page state to EMPTY. forumId and mRequestSearchBean
 * must be set before newSearch is called, because they choose the path and carry the key.
 * alreadyReportList builds up across exposure reports until onCleared clears it.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.forum.repository.CommunitySearchRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean
import com.hihonor.gamecenter.base_net.request.RequestSearchReq
import com.hihonor.gamecenter.base_net.response.HotWordsListResp
import com.hihonor.gamecenter.base_net.response.SearchResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

import kotlinx.coroutines.Job

/**
 * 帖子搜索结果数据
 */
class SearchDataViewModel(application: Application) : BaseDataViewModel<CommunitySearchRepository>(application) {
    // 热词列表结果数据
    val hotWordsData = MutableLiveData<HotWordsListResp>()

    // 帖子搜索结果数据
    val searchPostData = MutableLiveData<SearchResp>()

    // 搜索请求参数
    var mRequestSearchBean = RequestSearchReq()

    // 所属版块id
    var forumId = ""

    // 已上报列表
    val alreadyReportList = mutableListOf<String>()

    /**
     * Holds the latest job from either newSearch or searchForumPost, so a slow earlier search can
     * be cancelled before it overwrites a newer result.
     */
    var previousJob: Job? = null

    /**
     * 获取热词列表
     */
    fun getHotWordsList() {
        requestData(
            block = { mRepository.getHotWords()!! },
            requestError = { true },
            dealData = {
                if (!it.hotWordsList.isNullOrEmpty()) {
                    // Publishes only a non-empty list, so an empty response leaves any earlier hot
                    // words in place.
                    hotWordsData.value = it
                }
            }
        )
    }

    fun newSearch(getListDataType: GetListDataType) {
        // A non-empty forumId sends the search to the forum-scoped path, and an empty one sends it
        // to the community-wide search.
        if (forumId.isNotEmpty()) {
            searchForumPost(getListDataType, forumId)
        } else {
            // 如果之前的搜索任务未完成，则取消它
            previousJob?.cancel()

            // The key is captured before the request so the result is tagged with the key that was
            // actually searched, even if mRequestSearchBean changes while the request runs.
            val searchKey = mRequestSearchBean.searchKey
            previousJob = requestData(
                block = {
                    mRepository.newSearch(mRequestSearchBean)!!
                },
                getListDataType = getListDataType,
                dealData = {
                    if (!it.topics.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                        it.searchKey = searchKey
                        searchPostData.value = it
                    } else {
                        // Reached only when topics is null or empty and isPullOrPageRefresh is
                        // true for this type; in any other case an empty result is still
                        // published.
                        pageStateLiveData.value = PageState.EMPTY
                    }
                }
            )
        }
    }

    override fun onCleared() {
        // Cancels the running search first, so its dealData cannot post to LiveData after the
        // ViewModel is cleared.
        previousJob?.cancel()
        alreadyReportList.clear()
        super.onCleared()
    }

    fun getCommReportBean(eventId: String) = CommReportBean(
        eventId,
        ReportArgsHelper.from_page_code,
        ReportArgsHelper.from_ass_id,
        ReportPageCode.COMMUNITY_SEARCH.code
    ).apply {
        // forum_id is empty for a community-wide search, and ass_pos is always 0.
        forum_id = forumId
        ass_pos = 0
    }

    /**
     * 帖子曝光上报
     */
    fun reportPostExposure(recyclerView: RecyclerView, data: List<PostBean>?) {
        // With null or empty data, nothing is reported.
        if (!data.isNullOrEmpty()) {
            val visibleItem =
                RecyclerViewHelper.getVisibleItem(recyclerView, existHeadView = false)
            val commReportBean =
                getCommReportBean("8810893602").apply {
                    // Uses the key of the last published result, so exposures match the displayed
                    // list rather than a pending request.
                    word = searchPostData.value?.searchKey
                }
            // The same alreadyReportList instance is passed on every call, so it carries state
            // across scroll events.
            CommReportManager.reportPostCardExposure(
                visibleItem,
                data,
                commReportBean,
                alreadyReportList
            )
        }
    }

    fun searchForumPost(getListDataType: GetListDataType, forumId: String) {
        // 如果之前的搜索任务未完成，则取消它
        previousJob?.cancel()
        val searchKey = mRequestSearchBean.searchKey
        previousJob = requestData(
            block = {
                mRepository.getForumPosts(mRequestSearchBean, forumId)!!
            },
            getListDataType = getListDataType,
            dealData = {
                // 移除置顶帖子
                it.topics = it.topics?.filterNot { bean -> bean.isTop_2() || bean.isAllTop_2() }
                if (!it.topics.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                    val resp = SearchResp().apply {
                        this.getListDataType = getListDataType.type
                        // Through the safe cast, topics stays null when it.topics is null.
                        topics = it.topics?.map { bean -> convert(bean) } as? ArrayList<SearchPostResponseBean>
                        totalTopics = it.totalTopics
                        this.searchKey = searchKey
                    }
                    searchPostData.value = resp
                } else {
                    pageStateLiveData.value = PageState.EMPTY
                }
            }
        )
    }

    /**
     * Copies fields one by one, so any SearchPostResponseBean field not set here keeps its default
     * value.
     */
    private fun convert(postBean: PostBean): SearchPostResponseBean {
        val resp = SearchPostResponseBean()
        resp.topicId = postBean.topicId
        resp.forumId = postBean.forumId
        resp.subject = postBean.subject
        resp.topicSummary = postBean.topicSummary
        resp.createDate = postBean.createDate
        resp.createUser = postBean.createUser
        resp.totalViews = postBean.totalViews
        resp.totalVotes = postBean.totalVotes
        resp.totalReplies = postBean.totalReplies
        resp.thumbnailPath = postBean.thumbnailPath
        resp.imageList = postBean.imageList
        resp.imageListSize = postBean.imageListSize
        resp.isDigest = postBean.isDigest
        resp.isNewest = postBean.isNewest
        resp.isHotTopic = postBean.isHotTopic
        resp.isShowAll = postBean.isShowAll
        resp.hasEllipsis = postBean.hasEllipsis
        resp.isVote = postBean.isVote
        resp.videoPath = postBean.videoPath
        resp.videoPathList = postBean.videoPathList
        resp.imgPath1 = postBean.imgPath1
        resp.publishIp = postBean.publishIp
        resp.videos = postBean.videos
        return resp
    }

    companion object {
        private const val TAG = "SearchDataViewModel"
    }
}
