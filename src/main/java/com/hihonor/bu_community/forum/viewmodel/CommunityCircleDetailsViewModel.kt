/*
 * Holds the state and requests behind a community circle (forum) detail page: it loads the page
 * header and post lists, follows or unfollows the forum, and builds the analytics events the page
 * sends. Page data reaches the UI only through LiveData fields, such as the circle detail, the
 * follow result, per-tab post lists keyed by tag id and follow-state refreshes. forumId,
 * isSingleForum and isFromAppDetail need to be set before loading, because they decide whether
 * preloaded data from PreLoadCommunityData is used, which page code and event ids the reports
 * carry, and which forum every request targets. Requests run through the base class's requestData
 * or in viewModelScope on the IO dispatcher, where results go out with postValue.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.CircleDetailsAllBean
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.forum.repository.CommunityCircleDetailsRepository
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class CommunityCircleDetailsViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleDetailsRepository>(application) {

    val TAG = "CommunityCircleDetailsV"

    /**
     * Read at call time by followForum for the app refId and by the head reports for appInfoPo, so
     * those values are null until the detail has been posted here.
     */
    val circleDetailLiveData = MutableLiveData<CircleDetailsAllBean>()
    val followResult = MutableLiveData<Boolean>()

    val refreshForumLiveData = MutableLiveData<ForumDetailResp>()

    val changeSortLiveData = MutableLiveData<String>()
    val refreshListLiveData = MutableLiveData<UpdatePostBean>()
    var updatePostLiveData = MutableLiveData<UpdatePostBean>()
    var refreshFollowStateLiveData = MutableLiveData<GameCircleDetailResp>()

    var forumId = ""
    var categoryId = ""
    /**
     * Sort type sent with every post list request; getForumPostList overwrites it from
     * tabSortStateMap when the tab has an entry, otherwise the last value stays, even if it came
     * from another tab.
     */
    var currentType = "1"
    /**
     * Passed unchanged to every getForumPostList request.
     */
    var forumType = "3"
    var isFromAppDetail = false
    var isSingleForum = false
    /**
     * Its followers count is adjusted locally after a successful follow or unfollow, and its
     * forumName goes to followGameCircle; when null, both are skipped or fall back.
     */
    var forumBean: Forum? = null
    /**
     * One LiveData per tab, keyed by tag id; getForumPostList delivers results and errors only to
     * tags already registered here, so an unregistered tag gets nothing.
     */
    val postListDataMap: HashMap<String, MutableLiveData<PostListResp>> = hashMapOf()
    /**
     * Per-tab sort choice keyed by tag id, read by getForumPostList before each request.
     */
    val tabSortStateMap: HashMap<String, String> = hashMapOf()
    var allTabId: String = ""
    /**
     * Zero-based tab index; the head reports send it one-based, so index 0 goes out as tab_pos
     * "1".
     */
    var pageIndex = 0

    var headAdvertiseIds: String? = null

    /**
     * 主动上报,列表上报。*/
    var from_ass_id = ""
    /**
     * Shared by every reportPostExposure call on this ViewModel and emptied only by
     * clearReportPostExposure.
     */
    val alreadyReportList = mutableListOf<String>()
    val alreadyReportListNew: MutableList<String> = mutableListOf<String>()

    /**
     * Empties both exposure lists, so the next reportPostExposure call passes an empty
     * alreadyReportList.
     */
    fun clearReportPostExposure() {
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    /**
     * 是否可以预加载
     */
    private fun isCanPreLoad(): Boolean {
        // Two preload sources: for a single forum opened from app detail, data counts as preloaded
        // when gameCircleMap holds an entry for forumId; otherwise forumId must be in
        // preloadCircleIdSet.
        return if (isSingleForum && isFromAppDetail) {
            PreLoadCommunityData.gameCircleMap[forumId] != null
        } else {
            PreLoadCommunityData.preloadCircleIdSet.contains(forumId)
        }
    }

    /**
     * 是预加载游戏圈
     */
    internal fun isPreLoadGameCircle(isCanPreLoad: Boolean): Boolean {
        // True only when all three hold; a preloaded forum with isFromAppDetail false gives false
        // even though isCanPreLoad is true.
        return isCanPreLoad && isSingleForum && isFromAppDetail
    }

    fun <T> getPreLoadData(key: String): T? {
        // Reads from the same source isCanPreLoad checked: the per-forum game circle detail by
        // key, or the shared response store by key. A game circle entry of another type than T
        // yields null through as?.
        return if (isSingleForum && isFromAppDetail) {
            PreLoadCommunityData.getGameCircleDetail(forumId, key) as? T
        } else {
            PreLoadCommunityData.preGetRespData(key)
        }
    }

    private fun onFollowResult(isFollow: Boolean, isSuccess: Boolean, errorCode: Int = -1) {
        // On failure followResult gets the opposite of the request, so a failed follow posts false
        // and a failed unfollow posts true, each with its own failure toast.
        if (!isSuccess) {
            if (isFollow) {
                toastResLiveData.setValue(R.string.my_activity_sections_tip2)
            } else {
                toastResLiveData.setValue(R.string.my_activity_sections_tip)
            }
            followResult.value = !isFollow
        } else {
            // Only a success sets CommunitySPHelper.isFollowChange; a failure leaves it unchanged.
            CommunitySPHelper.isFollowChange = true
            if (isFollow) {
                forumBean?.apply {
                    // The count changes locally without a refetch, so 10 followers become 11; a
                    // null count stays null because plus runs only through ?.
                    followers = followers?.plus(1)
                }
                toastResLiveData.setValue(R.string.follow_success)
            } else {
                forumBean?.apply {
                    followers = followers?.minus(1)
                }
                toastResLiveData.setValue(R.string.unfollow_success)
            }
            // followResult carries the requested state only on success.
            followResult.value = isFollow
        }
    }

    /**
     * Sends the follow click twice, as event 8810240032 through CommReportManager and through
     * XUserInteractionReportManager, with the positive button type for follow and negative for
     * unfollow.
     */
    private fun reportFollow(isFollow: Boolean) {
        CommReportManager.report(
            getCommReportBean("8810240032").apply {
                button_type =
                    if (isFollow) {
                        CommReportBean.ButtonType.POSITIVE
                    } else {
                        CommReportBean.ButtonType.NEGATIVE
                    }.type
            }
        )
        XUserInteractionReportManager.reportForumFollow(
            forumId,
            if (isFollow) {
                CommReportBean.ButtonType.POSITIVE
            } else {
                CommReportBean.ButtonType.NEGATIVE
            }.type
        )
    }

    private fun reportFollowResult(
        result: CommReportBean.ButtonResult,
        errorCode: Int,
        isFollow: Boolean
    ) {
        CommReportManager.report(
            getCommReportBean("8810240033").apply {
                follow_result = result.type
                button_type =
                    if (isFollow) {
                        CommReportBean.ButtonType.POSITIVE
                    } else {
                        CommReportBean.ButtonType.NEGATIVE
                    }.type
                // A negative errorCode, as the -1 default, leaves error_code unset, and the second
                // report then gets null, so -1 goes out as null while 0 goes out as 0.
                if (errorCode >= 0) {
                    error_code = errorCode
                }
            }
        )
        XUserInteractionReportManager.reportForumResult(
            forumId,
            result.type,
            if (errorCode >= 0) {
                errorCode
            } else {
                null
            }
        )
    }

    /**
     * 关注或取关游戏圈
     *
     * @param optionType 操作类型
     */
    private fun followGameCircle(optionType: String) {
        requestData({
            // The forum name falls back to an empty string when forumBean is null; no dealData is
            // passed, so the response is not read here.
            mRepository.followGameCircle(forumId, forumBean?.forumName ?: "", optionType)!!
        }, requestError = {
            return@requestData true
        })
    }

    /**
     * 关注或取关板块
     *
     * @param isFollow 是否关注
     */
    fun followForum(isFollow: Boolean) {
        // Read at call time, so refId is null if circleDetailLiveData has no value yet.
        val refId = circleDetailLiveData.value?.forumDetail?.appInfoPo?.refId
        // Both outcomes end in onFollowResult: a request error passes its error code, and a
        // finished request passes the response's isSuccess, so a rejected follow is handled as a
        // failure too.
        requestData({
            mRepository.followForum(forumId, if (isFollow) 1 else 0, refId)!!
        }, requestError = {
            onFollowResult(isFollow, false, it.errCode)
            return@requestData true

        }, dealData = {
            onFollowResult(isFollow, it.isSuccess())

        })
    }

    /**
     * 获取圈子帖子的页面信息.
     */
    fun getCircleDetailData(getDataType: GetListDataType) {
        // An empty forumId shows the empty page state and sends no request.
        if (forumId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }

        // 是否预加载
        val isPreLoad = isCanPreLoad()

        var realDateType = getDataType
        // A preloaded game circle is always loaded as a pull refresh, so a LOAD_MORE call becomes
        // PULL_REFRESH before loadListDataBefore sees it.
        if (isPreLoadGameCircle(isPreLoad)) {
            realDateType = GetListDataType.PULL_REFRESH
        }
        loadListDataBefore(realDateType)
        // The list type goes to the loader in a mutable holder whose element starts as
        // realDateType; the four LongRef holders start at 0.
        val getListDataType = Ref.ObjectRef<GetListDataType>()
        getListDataType.element = realDateType
        viewModelScope.launch(Dispatchers.IO) {
            // The four requests and the posting of circleDetailLiveData run in the loader.
            loadCircleDetailData(
                this@CommunityCircleDetailsViewModel, isPreLoad,
                Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), getListDataType
            )
        }
    }

    fun refreshForum() {
        // Fetches the follow detail for forumId and posts it to refreshForumLiveData; no
        // requestError handler is given, so errors get requestData's own handling.
        requestData({
            mRepository.getFollowDetail(forumId)!!
        }, dealData = { resp ->
            refreshForumLiveData.postValue(resp)
        })
    }

    /**
     * 获取论坛帖子
     *
     * @param tagId
     * @param getListDataType
     */
    fun getForumPostList(
        tagId: String,
        getListDataType: GetListDataType,
        isChangeSort: Boolean = false
    ) {
        // Same empty-forumId guard as getCircleDetailData.
        if (forumId.isEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        // A tab saved with sort "2" switches currentType to "2" before the request; a tab with no
        // saved sort reuses the previous value.
        tabSortStateMap[tagId]?.let {
            currentType = it
        }
        requestData({
            mRepository.getForumPostList(forumId, tagId, currentType, forumType)!!

        }, getListDataType = getListDataType,
            requestError = {
                postListDataMap[tagId]?.let { liveData ->
                    val postListResp = PostListResp()
                    // On error the tab gets an otherwise empty PostListResp carrying this error
                    // code, so its observer receives a result that differs from a normal one.
                    postListResp.errorCode = 101140001
                    liveData.value = postListResp
                }
                if (isChangeSort) {
                    // Only sort-change requests emit the tag id on changeSortLiveData, and only
                    // when they fail; successes never emit it.
                    changeSortLiveData.value = tagId
                }
                return@requestData true

            }, dealData = { resp ->
                postListDataMap[tagId]?.let { liveData ->
                    liveData.postValue(resp)
                }
                return@requestData
            })
    }


    /**
     * ForumDetails for a single forum, COMM_CIRCLE_DETAIL otherwise; the bean builder and the head
     * and visit reports all take their page code from here.
     */
    fun getCurrentPageCode() = if (isSingleForum) ReportPageCode.ForumDetails.code
    else ReportPageCode.COMM_CIRCLE_DETAIL.code

    /**
     * 隐藏圈子详情的红点
     *
     * @param ids
     */
    fun updateGameCircleDetailDotGone(ids: String?) {
        // Null or empty ids return before any request.
        if (ids.isNullOrEmpty()) {
            return
        }
        requestData({
            mRepository.updateGameCircleDetailDotGone(forumId, ids)!!
        }, requestError = {
            //不需要处理错误信息
            return@requestData true

        })
    }

    fun refreshCircleFollowStatus() {
        // Bypasses requestData, fetching on the IO dispatcher and delivering the response's data
        // with postValue, since LiveData's setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            refreshFollowStateLiveData.postValue(
                mRepository.getCircleDetail(forumId).data
            )
        }
    }

    fun getCommReportBean(eventId: String): CommReportBean {
        // Origin fields come from the global ReportArgsHelper state, while page code and forum id
        // come from this ViewModel, so they reflect isSingleForum and forumId at call time.
        return CommReportBean(
            eventId,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_ass_id,
            ReportArgsHelper.first_page_code,
        ).apply {
            this.current_page_code = getCurrentPageCode()
            this.forum_id = forumId
        }
    }

    /**
     * 上报 事件 - 帖子卡片曝光
     */
    fun reportPostExposure(
        recyclerView: RecyclerView,
        data: List<PostBean>?,
        page_pos: Int?,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Null or empty data returns before visible items are read.
        if (data.isNullOrEmpty()) {
            return
        }
        val exposureIndexList = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        // Event 8810243602 for a single forum, 8810753602 for a circle.
        val commReportBean = getCommReportBean(
            if (isSingleForum) {
                "8810243602"
            } else {
                "8810753602"
            }
        ).apply {
            // These fields replace the ones getCommReportBean set. When reportPageParamBean is
            // null, first_page_code and current_page_code keep the values getCommReportBean set.
            this.first_page_id =
                reportPageParamBean?.first_page_id
            // first_page_id and current_page_id have no fallback, so a null reportPageParamBean
            // sets both to null.
            this.current_page_id =
                reportPageParamBean?.current_page_id
            this.first_page_code =
                reportPageParamBean?.first_page_code ?: this.first_page_code
            this.current_page_code =
                reportPageParamBean?.current_page_code ?: this.current_page_code
            this.page_pos =
                page_pos
            // Writes the same forumId that getCommReportBean already set.
            this.forum_id =
                forumId
        }
        // Visible item indices, the post data, the filled bean and the shared alreadyReportList go
        // to CommReportManager together; alreadyReportListNew is not passed.
        CommReportManager.reportPostCardExposure(
            exposureIndexList,
            data,
            commReportBean,
            alreadyReportList,
        )

    }

    /**
     * 发帖入口曝光
     */
    fun reportSendPostExposure() {
        // Always reports the COMM_CIRCLE_DETAIL page code, even for a single forum, with "F37" in
        // the from_ass_id position.
        reportCircleDetailsPostExpo(
            ReportArgsHelper.first_page_code,
            ReportPageCode.COMM_CIRCLE_DETAIL.code,
            ReportArgsHelper.from_page_code,
            "F37"
        )
    }

    /**
     * 发帖入口曝光的埋点上报.
     */
    @GCVarReportPoint(eventId = "8810753702")
    fun reportCircleDetailsPostExpo(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_ass_id: String?,
    ) {

    }

    /**
     * 圈子详情页帖子点击的埋点上报.
     */
    @GCVarReportPoint(eventId = "8810753603")
    fun reportCircleDetailsItemClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        item_pos: String?,
        page_pos: String?,
        forum_id: String?,
        from_ass_id: String?,
        post_id: String?,
        click_type: String?,
    ) {

    }

    /**
     * 圈子详情页头部的埋点上报.
     */
    @GCVarReportPoint(eventId = "88107516602")
    fun reportCircleDetailsHeadExpo(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        tab_pos: String?,
        from_ass_id: String?,
        forum_id: String?,
        res_ids: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        app_package: String? = null,//应用包名
        app_version: Int? = null, //应用版本号
        app_id: Int? = null, //应用 ID
        button: Int? = null, //交互图标
        trackingParameter: String? = null, //系列实验相关数据
        ass_id: String = "F166",

        ) {

    }

    /**
     * 上报 事件 - 圈子详情页头部曝光
     */
    fun reportHeadExposure(
        resIds: String?,

        ) {
        // The app fields come from the loaded detail's appInfoPo; before the detail loads, all of
        // them are null.
        val appInfoPo = circleDetailLiveData.value?.forumDetail?.appInfoPo
        // Sends the ViewModel's own from_ass_id rather than ReportArgsHelper's, page ids from
        // ReportArgsHelper, a button type from getExposureBtnType, and leaves ass_id at its
        // default "F166".
        reportCircleDetailsHeadExpo(
            ReportArgsHelper.first_page_code,
            getCurrentPageCode(),
            ReportArgsHelper.from_page_code,
            (pageIndex + 1).toString(),
            from_ass_id,
            forumId,
            resIds,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            appInfoPo?.packageName,
            appInfoPo?.versionCode,
            appInfoPo?.refId,
            ReportHelperUtils.getExposureBtnType(appInfoPo),
            appInfoPo?.channelInfo,
        )
    }

    /**
     * 圈子详情页头部的埋点上报.
     */
    @GCVarReportPoint(eventId = "88107516603")
    fun reportCircleDetailsHeadClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        tab_pos: String?,
        item_pos: String?,
        forum_id: String?,
        from_ass_id: String?,
        click_type: String?,
        res_ids: String?,
        app_package: String? = null,//应用包名
        app_version: Int? = null, //应用版本号
        app_id: Int? = null, //应用 ID
        trackingParameter: String? = null, //系列实验相关数据
        first_page_id: Int? = ReportArgsHelper.first_page_id,
        current_page_id: Int? = ReportArgsHelper.current_page_id,
        ass_id: String = "F166",

        ) {

    }

    /**
     * 上报 事件 - 圈子详情页头部点击
     */
    fun reportHeadClick(
        itemPos: String?,
        clickType: String?,
        resId: String?
    ) {
        // Same appInfoPo source as reportHeadExposure, read at click time.
        val appInfoPo = circleDetailLiveData.value?.forumDetail?.appInfoPo

        // Unlike the exposure report, no button type is passed; first_page_id and current_page_id
        // come from the parameter defaults, which read ReportArgsHelper at this call.
        reportCircleDetailsHeadClick(
            ReportArgsHelper.first_page_code,
            getCurrentPageCode(),
            ReportArgsHelper.from_page_code,
            (pageIndex + 1).toString(),
            itemPos,
            forumId,
            from_ass_id,
            clickType,
            resId,
            appInfoPo?.packageName,
            appInfoPo?.versionCode,
            appInfoPo?.refId,
            appInfoPo?.channelInfo,
        )
    }

    /**
     * 上报 事件 - 圈子详情页头部下载点击
     */
    fun reportHeadDownloadClick() {
        val appInfoPo = circleDetailLiveData.value?.forumDetail?.appInfoPo

        // Fixed values for a download click: item position "0", the download click type code as a
        // string, and no resource id.
        reportCircleDetailsHeadClick(
            ReportArgsHelper.first_page_code,
            getCurrentPageCode(),
            ReportArgsHelper.from_page_code,
            (pageIndex + 1).toString(),
            "0",
            forumId,
            from_ass_id,
            ReportClickType.CIRCLE_DETAIL_CLICK_DOWNLOAD.code.toString(),
            null,
            appInfoPo?.packageName,
            appInfoPo?.versionCode,
            appInfoPo?.refId,
            appInfoPo?.channelInfo,
        )
    }


    /**
     * 圈子详情页访问的埋点上报.
     */
    @GCVarReportPoint
    fun reportCircleDetailsVisit(
        @ReportId
        evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_ass_id: String?,
        @ReportParam forum_id: String?,
        @ReportParam extReportParamMap: ConcurrentHashMap<String, String>? = null
    ) {

    }

    /**
     * 上报 事件 - 进入页面事件
     */
    fun reportVisit(extReportParamMap: ConcurrentHashMap<String, String>? = null) {
        // Event 8810240001 for a single forum, 8810750001 otherwise; the id is passed as the
        // @ReportId argument, not fixed in an annotation.
        val evenId = if (isSingleForum) {
            "8810240001"

        } else
            "8810750001"
        // Unlike the head reports, from_ass_id here is ReportArgsHelper's, not the ViewModel's
        // field.
        reportCircleDetailsVisit(
            evenId,
            ReportArgsHelper.first_page_code,
            getCurrentPageCode(),
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_ass_id,
            forumId,
            extReportParamMap
        )
    }

    /**
     *  上报 事件 - 圈子详情页面停留耗时
     */
    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {
        // One duration goes out twice: as event 8810240045 with time set, and as a page stay
        // report with the given page types and ids.
        CommReportManager.report(
            getCommReportBean("8810240045").apply {
                time = duration
            }
        )
        XTimeReportManager.reportPageStayTime(
            duration,
            firstPageType,
            firstPageId,
            currentPageType,
            currentPageId,
            fromPageType,
            fromPageId,
        )
    }

    // The woven-method companions the report points' invoke classes call; their bodies are the
    // points' own (empty) bodies.
    @AopKeep
    fun reportCircleDetailsPostExpoAndroidAOP(first_page_code: String?, current_page_code: String?, from_page_code: String?, from_ass_id: String?) {
    }

    /**
     * Same parameters as reportCircleDetailsItemClick, all String?, in the same order.
     */
    @AopKeep
    fun reportCircleDetailsItemClickAndroidAOP(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, item_pos: String?, page_pos: String?, forum_id: String?, from_ass_id: String?, post_id: String?, click_type: String?) {
    }

    /**
     * Matches reportCircleDetailsHeadExpo's parameters in order but has no defaults, so ass_id and
     * every optional app field must be passed explicitly.
     */
    @AopKeep
    fun reportCircleDetailsHeadExpoAndroidAOP(first_page_code: String?, current_page_code: String?, from_page_code: String?, tab_pos: String?, from_ass_id: String?, forum_id: String?, res_ids: String?, first_page_id: Int?, current_page_id: Int?, app_package: String?, app_version: Int?, app_id: Int?, button: Int?, trackingParameter: String?, ass_id: String) {
    }

    /**
     * Matches the head click point's parameters in order without defaults, so first_page_id,
     * current_page_id and ass_id must be passed explicitly.
     */
    @AopKeep
    fun reportCircleDetailsHeadClickAndroidAOP(first_page_code: String?, current_page_code: String?, from_page_code: String?, tab_pos: String?, item_pos: String?, forum_id: String?, from_ass_id: String?, click_type: String?, res_ids: String?, app_package: String?, app_version: Int?, app_id: Int?, trackingParameter: String?, first_page_id: Int?, current_page_id: Int?, ass_id: String) {
    }

    @AopKeep
    fun reportCircleDetailsVisitAndroidAOP(evenId: String?, first_page_code: String?, current_page_code: String?, from_page_code: String?, from_ass_id: String?, forum_id: String?, extReportParamMap: ConcurrentHashMap<String, String>?) {
    }
}
