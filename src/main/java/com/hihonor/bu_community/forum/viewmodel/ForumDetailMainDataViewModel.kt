/*
 * Loads and holds the state of a forum detail screen and publishes it through LiveData fields that
 * the UI observes. It first resolves a forum id, from the app id if needed. It then fetches the
 * detail, banner, tag categories, sorted posts and pinned posts in parallel. Per-tab post lists
 * live in postListDataMap and each tab's sort type in tabSortStateMap, both keyed by tag id;
 * getForumDetailData fills them and getForumPostList reads them. Follow and unfollow requests
 * update a cached follower count and emit toast and result values. Report helpers build
 * CommReportBean objects stamped with forumId and the previous page codes.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.forum.repository.ForumDetailRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportBean.ButtonResult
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForumDetailMainDataViewModel(application: Application) : BaseDataViewModel<ForumDetailRepository>(application) {

    private val TAG = "ForumDetailDataViewMode"

    val forumDetailData = MutableLiveData<ForumDetailBean>()
    val followResult = MutableLiveData<Boolean>()
    val refreshListLiveData: MutableLiveData<UpdatePostBean> = MutableLiveData<UpdatePostBean>()
    val toastLiveData = MutableLiveData<Int>()
    val changeSortLiveData: MutableLiveData<String> = MutableLiveData()
    var stopPlayLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    var updatePostLiveData: MutableLiveData<UpdatePostBean> = MutableLiveData()
    /**
     * One LiveData per tag id; getForumPostList only delivers results for tags that already have
     * an entry here, so results for other tags are dropped.
     */
    val postListDataMap: HashMap<String, MutableLiveData<PostListResp>> = HashMap()
    /**
     * Sort type per tag id; getForumPostList copies the tag's entry into currentType before each
     * request.
     */
    val tabSortStateMap: HashMap<String, String> = HashMap()

    /**
     * Key of the all-posts tab in both maps.
     */
    var allTabId = ""
    var isDeepLink = false
    var forumId: String = ""
    var apkId: String = ""
    /**
     * Sort type sent with post list requests; getForumPostList overwrites it, so it holds the sort
     * of the most recently requested tab.
     */
    var currentType: String = "1"
    var forumType: String = "3"
    var forumBean: Forum? = null
    var forumCategoryId = ""
    var forumName = ""
    var previousPageCode = ""
    var previousAssCode = ""
    var previousAssId = ""
    /**
     * Ids already sent by the older and newer exposure reports, so a post is reported once per
     * list until clean, clearReportPostExposure or onCleared empties them.
     */
    val alreadyReportList = mutableListOf<String>()
    val alreadyReportListNew = mutableListOf<String>()

    /**
     * Runs loadListDataBefore, then resolves the forum id, loads all sections concurrently and
     * ends in loadListDataSuccess, loadListDataFail or the EMPTY page state.
     */
    fun getForumDetailData(
        getListDataType: GetListDataType, isLoginChange: Boolean = false
    ) {
        // At least one id is required, because without a forumId the app id is the only way to
        // look one up.
        if (forumId.isEmpty() && apkId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            try {
                //通过APP_ID获取贴吧信息
                if (forumId.isEmpty()) {
                    // The first forum of the first category becomes forumId; if the lookup gives
                    // no such forum, forumId stays empty and the check below ends in EMPTY.
                    withContext(Dispatchers.IO) {
                        val detail = mRepository.getForumDetail(forumId, apkId)
                        detail?.let {
                            if (!it.categoryList.isNullOrEmpty() && !it.categoryList?.get(0)?.forumList.isNullOrEmpty()) {
                                forumId = it.categoryList?.get(0)?.forumList?.get(0)?.forumId ?: forumId
                            }
                        }
                    }
                }
                if (forumId.isEmpty()) {
                    pageStateLiveData.value = PageState.EMPTY
                    return@launch
                }
                // All five requests start before any await, so they run concurrently; each result
                // is unwrapped with !!, and a null from any of them throws into the catch below,
                // which calls loadListDataFail.
                val bannerDeferred = async { mRepository.getForumBanner(forumId) }
                val forumCategoryDeferred = async { mRepository.getForumTagCategory(forumId) }
                val postListDeferred = async {
                    mRepository.getForumPostList(
                        forumId, "", currentType, forumType
                    )
                }
                val pinnedListDeferred = async { mRepository.getForumPostList(forumId, "", "1", "0") }
                val forumDeferred = async {
                    mRepository.getForumDetail(forumId, apkId)
                }
                val forumDetail = forumDeferred.await()!!
                val banner = bannerDeferred.await()!!
                val forumCategory = forumCategoryDeferred.await()!!
                val postList = postListDeferred.await()!!
                // pinned posts of this forum: at most PINNED_MAX_COUNT, newest first
                val pinnedList = pinnedListDeferred.await()!!.topics?.let {
                    if (it.isNotEmpty()) {
                        it.filter { it.isTop_2() && isSameForumId(it.forumId) }.run {
                            if (size > PINNED_MAX_COUNT) {
                                subList(0, PINNED_MAX_COUNT)
                            } else {
                                this
                            }
                        }.sortedByDescending { it.createDate }
                    } else {
                        null
                    }
                }

                val forumDetailBean = ForumDetailBean(forumDetail, banner, postList, forumCategory, pinnedList)
                // The page counts as loaded only when the first category has a non-empty
                // forumList; otherwise the state is EMPTY and forumDetailData is not updated.
                forumDetailBean.forumDetail.categoryList?.let {
                    if (!it.isNullOrEmpty() && !it[0]!!.forumList.isNullOrEmpty()) {
                        loadListDataSuccess(getListDataType)
                    } else {
                        pageStateLiveData.value = PageState.EMPTY
                        return@launch
                    }
                } ?: run {
                    pageStateLiveData.value = PageState.EMPTY
                    return@launch
                }
                // The tabs are built only when both maps are empty, that is on the first load or
                // after clean(). Later refreshes keep the same LiveData objects, so existing
                // observers are not replaced.
                if (postListDataMap.size == 0 && tabSortStateMap.size == 0) {
                    postListDataMap[allTabId] = MutableLiveData()
                    tabSortStateMap[allTabId] = currentType
                    // Sub-forums without an id get no tab.
                    forumCategory.subForums!!.forEach {
                        if (it.subForumsId != null) {
                            postListDataMap[it.subForumsId!!] = MutableLiveData()
                            tabSortStateMap[it.subForumsId!!] = currentType
                        }
                    }
                }
                forumDetailData.value = forumDetailBean
                // Tells the list observers to reload after a login change, once the new detail has
                // been published.
                if (isLoginChange) {
                    refreshListLiveData.value = UpdatePostBean().apply { this.isLoginChange = true }
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "ForumDetailDataViewModel getForumDetailData error , message:${e.message}")
                loadListDataFail(getListDataType)
            }
        }
    }

    private fun isSameForumId(targetForumId: String?): Boolean = forumId == targetForumId

    /**
     * Reports the click before the request is sent; the request type is 1 to follow and 0 to
     * unfollow.
     */
    fun followForum(isFollow: Boolean) {
        reportFollow(isFollow)
        val type = if (isFollow) 1 else 0
        requestData({ mRepository.followForum(forumId, type)!! }, false, 0, GetListDataType.DEFAULT, { e ->
            onFollowResult(isFollow, false, e.errCode)
            true
        }, { resultInfo ->
            onFollowResult(isFollow, resultInfo.isSuccess())
        })
    }

    /**
     * On failure this shows a toast, reports the failure and posts !isFollow so the UI can roll
     * back its button. On success it sets CommunitySPHelper.isFollowChange and shifts the cached
     * follower count by one; a null followers count stays null. The default errorCode of -1 means
     * no code is reported.
     */
    private fun onFollowResult(isFollow: Boolean, isSuccess: Boolean, errorCode: Int = -1) {
        if (!isSuccess) {
            if (isFollow) {
                toastLiveData.setValue(com.hihonor.bu_community.R.string.my_activity_sections_tip2)
                reportFollowResult(ButtonResult.POSITIVE_FALL, errorCode, isFollow)
            } else {
                toastLiveData.setValue(com.hihonor.bu_community.R.string.my_activity_sections_tip)
                reportFollowResult(ButtonResult.NEGATIVE_FALL, errorCode, isFollow)
            }
            followResult.setValue(!isFollow)
            return
        }
        CommunitySPHelper.isFollowChange = true
        if (isFollow) {
            forumBean?.let { it1 -> forumBean!!.followers = it1.followers?.plus(1) }
            toastLiveData.setValue(com.hihonor.bu_community.R.string.follow_success)
            reportFollowResult(ButtonResult.POSITIVE_SUCCESS, errorCode, isFollow)
        } else {
            forumBean?.let { forumBean!!.followers = it.followers?.minus(1) }
            toastLiveData.setValue(com.hihonor.bu_community.R.string.unfollow_success)
            reportFollowResult(ButtonResult.NEGATIVE_SUCCESS, errorCode, isFollow)
        }
        followResult.setValue(isFollow)
    }

    /**
     * 关注/取消关注贴吧事件上报
     */
    private fun reportFollow(isFollow: Boolean) {
        // The second report carries the same positive or negative type as the first.
        val bean: CommReportBean = getCommReportBean("8810240032")
        bean.button_type = (if (isFollow) CommReportBean.ButtonType.POSITIVE else CommReportBean.ButtonType.NEGATIVE).type
        CommReportManager.report(bean)
        XUserInteractionReportManager.reportForumFollow(
            forumId, if (isFollow) CommReportBean.ButtonType.POSITIVE.type else CommReportBean.ButtonType.NEGATIVE.type
        )
    }

    /**
     * 关注/取消关注贴吧结果事件上报
     */
    private fun reportFollowResult(buttonResult: ButtonResult, errorCode: Int, isFollow: Boolean) {
        val bean: CommReportBean = getCommReportBean("8810240033")
        bean.follow_result = buttonResult.type
        bean.button_type = (if (isFollow) CommReportBean.ButtonType.POSITIVE else CommReportBean.ButtonType.NEGATIVE).type
        // Negative codes such as the default -1 are left out of both reports: the bean keeps its
        // own error_code and the second report gets null.
        if (errorCode >= 0) {
            bean.error_code = errorCode
        }
        CommReportManager.report(bean)
        XUserInteractionReportManager.reportForumResult(
            forumId, buttonResult.type, if (errorCode >= 0) {
                errorCode
            } else {
                null
            }
        )
    }

    /**
     * Clearing the maps makes the next getForumDetailData rebuild every tab entry.
     */
    fun clean() {
        postListDataMap.clear()
        tabSortStateMap.clear()
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    /**
     * Clears only the exposure history, so visible posts are reported again while the tabs are
     * kept.
     */
    fun clearReportPostExposure() {
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    /**
     * Loads one tab's posts using that tab's stored sort. isChangeSort only matters on failure,
     * when changeSortLiveData receives the tag id.
     */
    fun getForumPostList(
        tagId: String, getListDataType: GetListDataType, isChangeSort: Boolean = false
    ) {
        if (forumId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        // An unknown tag keeps the previous currentType.
        currentType = tabSortStateMap[tagId] ?: currentType
        requestData({
            mRepository.getForumPostList(
                forumId, tagId, currentType, forumType
            )!!
        }, false, 0, getListDataType, { e ->
            postListDataMap[tagId]?.let {
                val forumPostListResp = PostListResp()
                forumPostListResp.errorCode = 101140001
                it.value = forumPostListResp
            }
            if (isChangeSort) changeSortLiveData.setValue(tagId)
            true
        }, {
            // Success uses postValue while the failure path sets value directly.
            postListDataMap[tagId]?.postValue(it)
        })
    }

    override fun onCleared() {
        super.onCleared()
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    /**
     * Every event bean carries the previous page and ass codes, the ForumDetails page code and the
     * current forumId.
     */
    fun getCommReportBean(eventId: String): CommReportBean {
        val bean = CommReportBean(eventId, previousPageCode, previousAssCode, ReportPageCode.ForumDetails.code)
        bean.forum_id = forumId
        return bean
    }

    /**
     * The visible items are computed once and fed to both exposure reports. Each report filters
     * against its own already-reported list, and the newer report is skipped when it produces no
     * string.
     */
    fun reportPostExposure(
        recyclerView: RecyclerView, data: List<PostBean>
    ) {
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        //旧的帖子列表曝光
        val bean: CommReportBean = getCommReportBean("8810243602")
        CommReportManager.reportPostCardExposure(visibleItem, data, bean, alreadyReportList)
        //新的帖子列表曝光
        val postExposureStr = XCommReportManager.getPostExposureStr(visibleItem, data, alreadyReportListNew)
        if (postExposureStr.isNullOrEmpty()) {
            return
        }
        XCommReportManager.reportForumPostExposure(previousAssId, postExposureStr)
    }

    /**
     * Sends both the older click event, with a fixed ass_id, and the newer click report.
     */
    fun reportSendPostClick() {
        val bean: CommReportBean = getCommReportBean("8810243703")
        bean.ass_id = "F37"
        CommReportManager.report(bean)
        XCommReportManager.reportForumSandClick(previousAssId, forumId)
    }

    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {
        // The same duration goes to both the older event and XTimeReportManager.
        val bean: CommReportBean = getCommReportBean("8810240045")
        bean.time = duration
        CommReportManager.report(bean)
        XTimeReportManager.reportPageStayTime(
            duration, firstPageType, firstPageId, currentPageType, currentPageId, fromPageType, fromPageId
        )
    }

    fun reportVisit() {
        // Records a visit with only the base fields from getCommReportBean.
        CommReportManager.report(getCommReportBean("8810240001"))
    }

    companion object {
        /**
         * Upper bound on pinned posts kept in ForumDetailBean.
         */
        const val PINNED_MAX_COUNT = 6
    }
}
