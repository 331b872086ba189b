/*
 * Builds the "for you" post feed by fetching posts from followed users and followed forums through
 * the repository, merging and de-duplicating them, then publishing the result to
 * forYouPostBeanList. The repository holds the paging state: page index, per-source end flags and
 * seen topic ids. A first-page load resets that state. Card exposure reporting goes to two
 * reporters, each with its own list of already-reported ids, and both lists are emptied by
 * clearExposureMap or clearData. Other methods clear the red-dot flag on the server and report a
 * send-post click.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.CommunityForYouRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

import kotlinx.coroutines.launch

class CommunityForYouDataViewModel(application: Application) :
    BaseDataViewModel<CommunityForYouRepository>(application) {

    /**
     * A null value is posted when there is nothing to show: both sources have ended, or a refresh
     * yields no posts.
     */
    val forYouPostBeanList = MutableLiveData<List<PostBean>>()

    /**
     * 埋点上报用的集合
     */
    val alreadyReportList = mutableListOf<String>()
    /**
     * Already-reported ids for the XCommReportManager path, kept apart from alreadyReportList so
     * each reporter de-duplicates on its own.
     */
    val alreadyReportListNew = mutableListOf<String>()

    fun getForYouPost(
        getListDataType: GetListDataType,
    ) {
        // Called before the coroutine starts, so the loading state is set even if the request
        // fails at once.
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            try {
                // Any throwable from the fetch, including one from a recursive retry, ends in
                // loadListDataFail.
                getPost(getListDataType)
            } catch (e: Throwable) {
                loadListDataFail(getListDataType)
            }
        }
    }

    suspend fun getPost(getListDataType: GetListDataType) {
        // A page index of 1 or less counts as a fresh load, so the end flags and the seen topic
        // ids are reset.
        if (mRepository.loadPageIndex <= 1) {
            mRepository.isUserTopicEnd = false
            mRepository.isForumTopicEnd = false
            mRepository.clearAllTopicIds()
        }
        if (mRepository.isUserTopicEnd && mRepository.isForumTopicEnd) {
            forYouPostBeanList.value = null
            return
        }
        val userResponse: UserPostListResp =
            mRepository.getFollowUsersPost()
        val forumResponse: UserPostListResp =
            mRepository.getFollowForumsPost()
        val postB = ArrayList<PostBean>()
        // An empty or null topics list marks that source as ended. Once both have ended, the next
        // call stops at the check above.
        if (!userResponse.topics.isNullOrEmpty()) {
            postB.addAll(userResponse.topics!!)
        } else {
            mRepository.isUserTopicEnd = true
        }
        if (!forumResponse.topics.isNullOrEmpty()) {
            postB.addAll(forumResponse.topics!!)
        } else {
            mRepository.isForumTopicEnd = true
        }
        val cleanWithDuplicateRemoval = mRepository.deDuplication(postB)
        if (cleanWithDuplicateRemoval != null) {
            // An empty result is treated as "no content" only on pull or page refresh. A load-more
            // with an empty list still reports success.
            if (cleanWithDuplicateRemoval.isEmpty() && isPullOrPageRefresh(getListDataType)) {
                forYouPostBeanList.value = null
                return
            }
            loadListDataSuccess(getListDataType)
            forYouPostBeanList.value = cleanWithDuplicateRemoval
        } else {
            // A null de-duplication result moves to the next page and fetches again, recursing
            // until a non-null result comes back or both sources end.
            mRepository.loadPageIndex = mRepository.loadPageIndex + 1
            getPost(getListDataType)
        }
    }


    /**
     * 清楚所有数据
     */
    fun clearData() {
        alreadyReportList.clear()
        alreadyReportListNew.clear()
        mRepository.clearAllTopicIds()
    }


    /**
     * 清空曝光集合
     */
    fun clearExposureMap() {
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }


    /**
     * forYou的帖子卡片曝光埋点
     */
    fun reportPostExposure(
        recyclerView: RecyclerView,
        data: List<PostBean>,
        fromAssId: String? = ""
    ) {
        val postVisibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        val bean = CommReportBean(
            "8810223602",
            ReportArgsHelper.first_page_code
        )
        // The source fields are set only for a non-empty id. A from_page_id that does not parse as
        // Int leaves the field unset, because runCatching swallows the error.
        if (fromAssId?.isNotEmpty() == true) {
            bean.from_ass_id = fromAssId
            kotlin.runCatching {
                bean.from_page_id =
                    XReportParams.PagesParams.from_page_id.toInt()
            }
        }
        bean.current_page_code = ReportPageCode.Attention.code
        GCLog.d(
            "",
            "message~:eventId: 8810  ->  previousPageCode = ${bean.from_page_code}   previousAssCode = ${bean.from_ass_id}   first_page_code = ${bean.first_page_code}   from_page_id = ${bean.from_page_id}"
        )
         CommReportManager.reportPostCardExposure(
            postVisibleItem,
            data,
            bean,
            alreadyReportList
        )


        val exposureStr = XCommReportManager.getPostExposureStr(
            postVisibleItem,
            data,
            alreadyReportListNew
        )
        // The second reporter fires only when the built exposure string is non-empty.
        if (!exposureStr.isNullOrEmpty()) {
            XCommReportManager.reportForYouPostExposure(exposureStr)
        }
    }


    /**
     * 关注人和关注版块的帖子列表有新帖变为已读
     */
    fun redDotMessageModify() {
        // Errors return true, so they are not surfaced. The response body is ignored.
        requestData(
            { _: NetCacheParam? ->
                mRepository.redDotMessageModify()
            },
            // request errors are treated as handled
            requestError = { _: RequestErrorException -> true },
            dealData = { _: CommunityBaseResp -> }
        )
    }

    /** 点击发帖埋点 */
    fun reportSendPostClick() {
        val reportBean = CommReportBean(
            "8810223703",
            ReportArgsHelper.first_page_code
        )
        reportBean.current_page_code = ReportPageCode.Attention.code
        reportBean.ass_id = "F37"
        CommReportManager.report(reportBean)
        XCommReportManager.reportForYouSandClick()
    }
}
