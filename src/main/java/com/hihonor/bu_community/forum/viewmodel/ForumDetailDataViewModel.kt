/*
 * Loads a forum's detail page and its post list through the repository, publishes the results to
 * LiveData for a screen to observe, and sends follow, exposure, click, visit and stay-time
 * analytics. Callers set forumId and the filter fields before loading, and both load methods set
 * EMPTY and stop when forumId is blank. followForum reports the click, runs the request through
 * requestData and routes either outcome into onFollowResult, which adjusts the cached follower
 * count, shows a toast and reports the result. Every report bean comes from getCommReportBean, so
 * the previous-page fields and forumId should be set before any report is sent.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.ForumDetailRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ForumDetailBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Deprecated("deprecated")
class ForumDetailDataViewModel(application: Application) :
    BaseDataViewModel<ForumDetailRepository>(application) {
    private val TAG = "ForumDetailDataViewMode"
    val forumDetailData = MutableLiveData<ForumDetailBean>()
    val forumPostData = MutableLiveData<PostListResp>()
    val followResult = MutableLiveData<Boolean>()
    var forumId = ""
    var forumBean: Forum? = null
    /**
     * Sent as sortMethod, and forumType as forumType, in both post-list requests, so changing them
     * and reloading changes the list that is returned.
     */
    var currentType = "1"
    var forumType = "0"
    var tagId = ""
    var forumCategoryId = ""
    var forumName = ""
    var previousPageCode = ""
    var previousAssCode = ""
    var previousAssId = ""
    /**
     * Each list is handed to a different exposure reporter on every scroll report, so its contents
     * last until onCleared.
     */
    private val alreadyReportList = mutableListOf<String>()
    private val alreadyReportListNew = mutableListOf<String>()
    /**
     * Starts all four repository calls concurrently inside one coroutine. A null response makes
     * the matching !! throw, runCatching catches it, and the page goes to the failure state.
     */
    fun getForumDetailData(type: GetListDataType) {
        if (forumId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        loadListDataBefore(type)
        viewModelScope.launch(exceptionHandler) {
            runCatching {
                val forumDetailBean = async {
                    mRepository.getForumDetail(forumId = forumId)
                }
                val bannerResp = async {
                    mRepository.getForumBanner(forumId = forumId)
                }
                val forumTagCategoryResp = async {
                    mRepository.getForumTagCategory(forumId = forumId)
                }
                val postListResp = async {
                    mRepository.getForumPostList(
                        forumId = forumId, tagId = tagId,
                        sortMethod = currentType, forumType = forumType
                    )
                }
                // The responses are awaited in constructor order: detail, banner, post list, tag
                // category. This differs from the order in which the calls were started.
                val forumDetailData = ForumDetailBean(
                    forumDetailBean.await()!!, bannerResp.await()!!, postListResp.await()!!, forumTagCategoryResp.await()!!
                )
                // Example: categoryList = [c] where c.forumList is empty gives EMPTY. In that case
                // loadListDataSuccess is skipped and forumDetailData keeps its previous value.
                if (forumDetailData.forumDetail.categoryList.isNullOrEmpty() ||
                    forumDetailData.forumDetail.categoryList!![0].forumList.isNullOrEmpty()
                ) {
                    pageStateLiveData.value = PageState.EMPTY
                } else {
                    loadListDataSuccess(type)
                    // Assigning value directly works here because viewModelScope runs on the main
                    // dispatcher.
                    forumDetailData.also { this@ForumDetailDataViewModel.forumDetailData.value = it }
                }
            }.onFailure {
                GCLog.e(TAG, "ForumDetailDataViewModel getForumDetailData error , message:${it.message}")
                loadListDataFail(type)
            }
        }
    }

    /**
     * An errorCode of -1 means there is no code, and reportFollowResult attaches only codes of 0
     * or more. On failure, followResult receives the opposite of isFollow so that observers revert
     * to the prior state.
     */
    private fun onFollowResult(isFollow: Boolean, isSuccess: Boolean, errorCode: Int = -1) {
        if (isSuccess) {
            CommunitySPHelper.isFollowChange = true
            followResult.value = isFollow
            if (isFollow) {
                // Changes the count only when forumBean and followers are both non-null, for
                // example 10 becomes 11; a null count stays null.
                forumBean?.followers = forumBean?.followers?.let { it + 1 }
                toastResLiveData.value = R.string.follow_success
                reportFollowResult(CommReportBean.ButtonResult.POSITIVE_SUCCESS, errorCode, isFollow)
            } else {
                forumBean?.followers = forumBean?.followers?.let { it - 1 }
                toastResLiveData.value = R.string.unfollow_success
                reportFollowResult(CommReportBean.ButtonResult.NEGATIVE_SUCCESS, errorCode, isFollow)
            }
        } else {
            if (isFollow) {
                toastResLiveData.value = R.string.my_activity_sections_tip2
                reportFollowResult(CommReportBean.ButtonResult.POSITIVE_FALL, errorCode, isFollow)
            } else {
                toastResLiveData.value = R.string.my_activity_sections_tip
                reportFollowResult(CommReportBean.ButtonResult.NEGATIVE_FALL, errorCode, isFollow)
            }
            followResult.value = !isFollow
        }
    }

    /**
     * Both reporters receive the same button type: positive for follow, negative for unfollow.
     */
    private fun reportFollow(isFollow: Boolean) {
        val commReportBean = getCommReportBean("8810240032")
        commReportBean.button_type =
            if (isFollow) CommReportBean.ButtonType.POSITIVE.type else CommReportBean.ButtonType.NEGATIVE.type
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportForumFollow(
            forumId,
            if (isFollow) CommReportBean.ButtonType.POSITIVE.type else CommReportBean.ButtonType.NEGATIVE.type
        )
    }

    private fun reportFollowResult(buttonResult: CommReportBean.ButtonResult, errorCode: Int, isFollow: Boolean) {
        val commReportBean = getCommReportBean("8810240033")
        commReportBean.follow_result = buttonResult.type
        commReportBean.button_type =
            if (isFollow) CommReportBean.ButtonType.POSITIVE.type else CommReportBean.ButtonType.NEGATIVE.type
        // With the default of -1, error_code is left unset and the second reporter receives null.
        if (errorCode >= 0) {
            commReportBean.error_code = errorCode
        }
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportForumResult(
            forumId, buttonResult.type, if (errorCode >= 0) {
                errorCode
            } else null
        )
    }

    /**
     * The click is reported before the request starts, whatever the outcome. When dealData runs
     * with a response whose isSuccess() is false, it takes the failure branch with errorCode -1.
     */
    fun followForum(isFollow: Boolean) {
        reportFollow(isFollow)
        requestData(
            { mRepository.followForum(forumId, if (isFollow) 1 else 0)!! },
            requestError = {
                onFollowResult(isFollow, false, it.errCode)
                true
            },
            dealData = {
                onFollowResult(isFollow, it.isSuccess())
            }
        )
    }

    /**
     * Returns the ViewModel's own mutable list rather than a copy, so changes made by callers
     * affect later exposure reports.
     */
    fun getAlreadyReportList() = alreadyReportList

    fun getAlreadyReportListNew() = alreadyReportListNew

    /**
     * Reads forumId at call time and always uses the forum-details page code, whatever page is
     * showing.
     */
    fun getCommReportBean(eventId: String): CommReportBean {
        return CommReportBean(eventId, previousPageCode, previousAssCode, ReportPageCode.ForumDetails.code).apply {
            forum_id = forumId
        }
    }

    /**
     * Uses the same filters as getForumDetailData but publishes only to forumPostData, through
     * postValue.
     */
    fun getForumPostList(type: GetListDataType) {
        if (forumId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        requestData(
            {
                mRepository.getForumPostList(
                    forumId = forumId, tagId = tagId,
                    sortMethod = currentType, forumType = forumType
                )!!
            }, getListDataType = type,
            dealData = {
                forumPostData.postValue(it)
            }
        )
    }

    /**
     * Empties both exposure lists when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    /**
     * The same visible items and data go to both reporters, each with its own list. The second
     * reporter sends only when the string it builds is non-null and non-empty.
     */
    fun reportPostExposure(recyclerView: RecyclerView, data: List<PostBean>) {
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        CommReportManager.reportPostCardExposure(
            visibleItem,
            data,
            getCommReportBean("8810243602"),
            alreadyReportList
        )
        XCommReportManager.getPostExposureStr(visibleItem, data, alreadyReportListNew)?.let {
            if (it.isNotEmpty()) XCommReportManager.reportForumPostExposure(previousAssId, it)
        }
    }

    /**
     * ass_id is overwritten on this bean only, before it is reported. The second reporter receives
     * previousAssId and forumId instead.
     */
    fun reportSendPostClick() {
        getCommReportBean("8810243703").apply {
            ass_id = "F37"
            CommReportManager.report(this)
        }
        XCommReportManager.reportForumSandClick(previousAssId, forumId)
    }

    /**
     * The duration is stored in the bean's time field, and all the page identifiers are passed
     * unchanged to the stay-time reporter.
     */
    fun reportTime(duration: Long, firstPageType: String, firstPageId: String, currentPageType: String,
                   currentPageId: String, fromPageType: String, fromPageId: String) {
        getCommReportBean("8810240045").apply {
            time = duration
            CommReportManager.report(this)
        }
        XTimeReportManager.reportPageStayTime(duration, firstPageType, firstPageId,
            currentPageType, currentPageId, fromPageType, fromPageId)
    }

    /**
     * Sends a bare bean with no extra fields beyond those getCommReportBean fills in.
     */
    fun reportVisit() {
        CommReportManager.report(getCommReportBean("8810240001"))
    }
}
