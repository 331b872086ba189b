/*
 * Turns a topic page response into a flat list of AssemblyInfoBean rows for a list screen and
 * publishes it through LiveData. getTopicDetail loads the first page and getTopicLoadMore loads
 * later ones. Both feed dealData, which adds leading rows on a non-load-more response and converts
 * each TopicListBean through topic2AssemblyInfoBean. It then posts to topicListLiveData or
 * topicLoadMoreLiveData. dealData stores backgroundType before converting modules, and the theme
 * helpers read it, so they must run after it is set. topicId, pageId and intent are read during
 * requests, so callers set them before loading.
 */
package com.hihonor.gamecenter.bu_topic

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.TopicListBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.TopicShareBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.core.GcTopicBackgroundType
import com.hihonor.gamecenter.bu_base.core.GcTopicModuleType
import com.hihonor.gamecenter.bu_base.core.GcTopicShowStyleEnum
import com.hihonor.gamecenter.bu_base.core.GcTopicTextShowStyleEnum
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType.DEFAULT
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType.LOAD_MORE
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import kotlinx.coroutines.launch

/**
 * Description: //提供数据，处理并返回数据
 *
 */
class GcTopicViewModel(application: Application) :
    BaseBuViewModel<GcTopicRepository>(application) {
    /**
     * Zero is the unset value. Leading and video rows then fall back to page id 9998, while any
     * nonzero value is used as is.
     */
    var pageId = 0

    /**
     * Receives the full row list of a first-page or placeholder load. The screen replaces its
     * contents with this list.
     */
    val topicListLiveData = MutableLiveData<ArrayList<AssemblyInfoBean>>()

    /**
     * Receives only the rows of a load-more response. The leading banner and title rows are never
     * included.
     */
    val topicLoadMoreLiveData = MutableLiveData<ArrayList<AssemblyInfoBean>>()

    /**
     * Posted with the raw response before conversion, including the synthetic response built by
     * initPlaceholderData.
     */
    val topicDetailLiveData = MutableLiveData<CommonDataResponse<TopicPageDetailBean>>()

    val voteResultLiveData = MutableLiveData<VoteBean>()

    val titleLiveData = MutableLiveData<String>()

    /**
     * Source of the placeholder banner, title and intro. If it is null, initPlaceholderData does
     * nothing.
     */
    var mTopicShareBean: TopicShareBean? = null

    /**
     * Sent with every detail request and added to each app's attach info with a T prefix, for
     * example "12" becomes "T12".
     */
    var topicId: String = ""

    var from_page_id = 0
    var from_page_code: String = ""

    /**
     * Overwritten by each dealData call. getItemTheme and getTextItemTheme read it, so the last
     * processed response decides the themes.
     */
    private var backgroundType = 2

    /**
     * Builds rows in this order: the banner row, the optional title row, one or more rows per
     * module, and placeholders when requested. Only the first two are skipped on load more.
     * isAddPlaceholder is true only from initPlaceholderData.
     */
    private suspend fun dealData(
        topicDetail: CommonDataResponse<TopicPageDetailBean>,
        isAddPlaceholder: Boolean = false
    ) {
        val topicList = arrayListOf<AssemblyInfoBean>()
        val detail = topicDetail.data
        backgroundType =
            detail?.backgroundType ?: GcTopicBackgroundType.BACKGROUND_NONE.backgroundType
        // Reads the list type carried on the response to choose which LiveData receives the rows.
        val isLoadMore = topicDetail.getListDataType == LOAD_MORE.type

        // A non-numeric report value becomes 0, so assId is always an Int.
        val from_ass_id = ReportArgsHelper.from_ass_id.toIntOrNull() ?: 0

        if (!isLoadMore) {
            val bean = AssemblyInfoBean().apply {
                this.styleSelector = detail?.styleSelector ?: 0
                // Example: pageId 0 gives 9998, while pageId 35 stays 35.
                this.pageId = if (this@GcTopicViewModel.pageId == 0) 9998 else this@GcTopicViewModel.pageId
                this.itemViewType = 9940
                this.assId = from_ass_id
            }
            bean.imageAssInfoBean = ImageAssInfoBean().apply {
                imageUrl = detail?.picUrl
                // A video URL is attached only for bannerType 1, so other banners show just the
                // image.
                if (detail?.bannerType == 1) {
                    videoUrl = detail.videoUrl
                }
            }
            topicList.add(bean)
            // 组装新样式的头部标题文案
            if (bean.styleSelector == 1) {
                val topicTitle = detail?.topicTitle
                val topicIntro = detail?.topicIntro
                // The title row is added when either the title or the intro is non-empty. It is
                // skipped only when both are missing.
                if (!topicTitle.isNullOrEmpty() || !topicIntro.isNullOrEmpty()) {
                    topicList.add(AssemblyInfoBean().apply {
                        this.assId = from_ass_id
                        this.assName = detail?.topicTitle
                        this.desc = detail?.topicIntro
                        this.itemViewType = 9948
                        // Immersive only when the banner is not a video type and no video URL is
                        // present.
                        this.titleIsImmersive = detail?.bannerType != 1 && detail?.videoUrl.isNullOrEmpty()
                        this.itemTheme = if (backgroundType == GcTopicBackgroundType.BACKGROUND_NONE.backgroundType) 0 else 2
                    })
                }
            }
        }
        // Runs for load-more pages too. Module rows are appended after any leading rows built
        // above.
        detail?.topicList?.forEach {
            topic2AssemblyInfoBean(it, topicList, topicDetail.reqId, detail.styleSelector)
        }

        // Runs on the list before placeholder rows are appended, so placeholders keep the TOP,
        // MIDDLE and BOTTOM card types set in the loop below.
        initCardType(topicList, 9944, DEFAULT.type)

        if (isLoadMore) {
            topicLoadMoreLiveData.postValue(topicList)
        } else {
            if (isAddPlaceholder) {
                // 中间添加占位
                for (i in 1..placeholderSize) {
                    AssemblyInfoBean().apply {
                        itemViewType = 9950
                        // With placeholderSize 60, i = 1 is TOP, 2 to 59 are MIDDLE and 60 is
                        // BOTTOM. A size of 1 yields a single TOP row.
                        cardType = if (i <= 1) CardType.TOP else {
                            if (i < placeholderSize) CardType.MIDDLE else {
                                CardType.BOTTOM
                            }
                        }
                        topicList.add(
                            this
                        )
                    }
                }
            }
            // The page title is posted only on non-load-more responses. A null detail posts null.
            titleLiveData.postValue(detail?.title)
            topicListLiveData.postValue(topicList)
        }
    }

    /**
     * A background of none always gives 0 and auto always gives 2. Any other background uses the
     * module's showStyle: dark gives 1, light gives 2 and anything else gives 0.
     */
    private fun getItemTheme(topicListBean: TopicListBean): Int {
        return if (backgroundType == GcTopicBackgroundType.BACKGROUND_NONE.backgroundType) {
            0
        } else if (backgroundType == GcTopicBackgroundType.BACKGROUND_AUTO.backgroundType) {
            2
        } else {
            when (topicListBean.showStyle) {
                GcTopicShowStyleEnum.STYLE_DARK.showStyle -> { 1 }
                GcTopicShowStyleEnum.STYLE_LIGHT.showStyle -> { 2 }
                else -> 0
            }
        }
    }

    /**
     * Same mapping as getItemTheme, but it reads textShowStyle against the text style enum and is
     * used only for text modules.
     */
    private fun getTextItemTheme(topicListBean: TopicListBean): Int {
        return if (backgroundType == GcTopicBackgroundType.BACKGROUND_NONE.backgroundType) {
            0
        } else if (backgroundType == GcTopicBackgroundType.BACKGROUND_AUTO.backgroundType) {
            2
        } else {
            when (topicListBean.textShowStyle) {
                GcTopicTextShowStyleEnum.STYLE_DARK.showStyle -> { 1 }
                GcTopicTextShowStyleEnum.STYLE_LIGHT.showStyle -> { 2 }
                else -> 0
            }
        }
    }

    /**
     * Appends zero or more rows for one module, depending on moduleType. An unmatched type adds
     * nothing. styleSelector 1 switches text modules to the titled layout.
     */
    private suspend fun topic2AssemblyInfoBean(
        topicListBean: TopicListBean,
        topicList: ArrayList<AssemblyInfoBean>,
        reqId: String,
        styleSelector: Int?
    ) {
        val bean = AssemblyInfoBean()
        val from_ass_id = ReportArgsHelper.from_ass_id.toIntOrNull() ?: 0
        bean.assId = from_ass_id
        when (topicListBean.moduleType) {
            GcTopicModuleType.MODULE_TYPE_TEXT.moduleType -> {
                if (styleSelector == 1) {
                    bean.assName = topicListBean.mainTitle
                    bean.desc = topicListBean.title
                    bean.itemViewType = 9949
                    bean.itemTheme = getTextItemTheme(topicListBean)
                } else {
                    bean.desc = topicListBean.title
                    bean.itemViewType = 9941
                }
                topicList.add(bean)
            }
            GcTopicModuleType.MODULE_TYPE_IMAGE.moduleType -> {
                bean.imgUrl = topicListBean.picUrl
                bean.itemViewType = 9942
                bean.animWebp = topicListBean.animWebp
                topicList.add(bean)
            }
            GcTopicModuleType.MODULE_TYPE_HORIZONTAL.moduleType,
            GcTopicModuleType.MODULE_TYPE_RECOMMEND.moduleType -> {

                // Each non-null app becomes its own row. Null entries are dropped, and the outer
                // bean is not added in this branch.
                topicListBean.appList?.forEach {
                    if (it != null) {
                        val bean = AssemblyInfoBean()
                        bean.assId = from_ass_id
                        syncItemAppInfo(
                            childItem = it, pageIdNo = "F46", intent = this@GcTopicViewModel.intent,
                            reqId = reqId, attachInfo = "T$topicId"
                        )
                        bean.appInfo = it
                        bean.itemViewType = 9944
                        bean.itemTheme = getItemTheme(topicListBean)
                        topicList.add(bean)
                    }
                } ?: return
            }
            // Unlike the horizontal case, all apps share one row. A null app list becomes an empty
            // list, so the row is still added.
            GcTopicModuleType.MODULE_TYPE_VERTICAL.moduleType -> {
                bean.itemViewType = 10
                topicListBean.appList?.forEach {
                    syncItemAppInfo(childItem = it, pageIdNo = "F46", intent = this.intent, reqId = reqId, attachInfo = "T$topicId")
                }
                bean.appList = ((topicListBean.appList) ?: ArrayList())
                bean.itemTheme = getItemTheme(topicListBean)
                topicList.add(bean)
            }
            GcTopicModuleType.MODULE_TYPE_VIDEO.moduleType -> {
                bean.itemViewType = 9945
                bean.pageId = if (this.pageId == 0) 9998 else pageId
                bean.imageAssInfoBean = ImageAssInfoBean().apply {
                    imageUrl = topicListBean.picUrl
                    videoUrl = topicListBean.videoUrl
                }
                topicList.add(bean)
            }
            GcTopicModuleType.MODULE_TYPE_VOTE.moduleType -> {
                bean.itemViewType = 9946
                // Sums the item counts into the config, for example items with 3 and 5 ballots
                // store 8. The bean is mutated in place before being attached.
                var totalBallotCount = 0
                topicListBean.voteInfo?.ballotItemList?.forEach {
                    totalBallotCount += it.itemBallotCount
                }
                topicListBean.voteInfo?.ballotConfig?.totalBallotCount = totalBallotCount
                bean.voteBean = topicListBean.voteInfo
                bean.itemTheme = getItemTheme(topicListBean)
                topicList.add(bean)
            }
        }
    }

    /**
     * Resets paging to 1, then advances it only when the topic list is non-empty. An empty list
     * posts an empty row list and skips dealData, so the title and backgroundType stay unchanged.
     */
    fun getTopicDetail(listType: GetListDataType) {
        mRepository.setPageNum(1)
        requestData(
            {
                mRepository.getTopicDetail(topicId)
            },
            getListDataType = listType,
            requestError = { handleTopicDetailError(it) },
            dealData = {
                val list = it.data?.topicList
                if (list.isNullOrEmpty()) {
                    // Posting an empty list lets the observer clear the screen without the banner
                    // rows.
                    topicListLiveData.postValue(arrayListOf())
                } else {
                    topicDetailLiveData.postValue(it)
                    dealData(it)
                    // Advances only after dealData has built and posted the rows.
                    mRepository.setPageNum(mRepository.getPageNum() + 1)
                }

            }
        )
    }

    /**
     * Uses the page number left by the previous call. The page advances only when the response has
     * modules, so an empty page is requested again next time.
     */
    fun getTopicLoadMore() {
        requestData(
            {
                mRepository.getTopicDetail(topicId)
            },
            getListDataType = LOAD_MORE, dealData = {
                dealData(it)
                val list = it.data?.topicList
                if (!list.isNullOrEmpty()) {
                    mRepository.setPageNum(mRepository.getPageNum() + 1)
                }
            }
        )
    }

    /**
     * Number of placeholder rows that initPlaceholderData appends after the synthetic header rows.
     */
    var placeholderSize = 60

    /**
     * Shows the share image, title and intro before the real detail arrives. The styleSelector of
     * 1 and the color background make dealData build the titled header with themed rows.
     */
    fun initPlaceholderData() {
        val shareBean = mTopicShareBean ?: return
        val topicPageDetailBean = TopicPageDetailBean()
        topicPageDetailBean.styleSelector = 1
        topicPageDetailBean.picUrl = shareBean.imageUrl.orEmpty()
        topicPageDetailBean.bannerType = 0
        topicPageDetailBean.topicTitle = shareBean.title.orEmpty()
        topicPageDetailBean.topicIntro = shareBean.describe.orEmpty()
        topicPageDetailBean.backgroundType = GcTopicBackgroundType.BACKGROUND_COLOR.backgroundType
        topicPageDetailBean.backgroundColor = shareBean.maskColor.orEmpty()

        val commonDataResponse = CommonDataResponse<TopicPageDetailBean>()
        commonDataResponse.data = topicPageDetailBean
        topicDetailLiveData.postValue(commonDataResponse)
        // dealData suspends because module conversion does, so it is launched in viewModelScope.
        // This ties it to the ViewModel's lifetime.
        viewModelScope.launch {
            dealData(commonDataResponse, true)
        }
    }

    fun isImitatePreview(isImitatePreview: Boolean) {
        mRepository.setImitatePreview(isImitatePreview)
    }

    /**
     * A user who is not logged in is sent to login and the vote is dropped. It is not replayed
     * after login.
     */
    fun userVote(
        checkItemIds: ArrayList<String>,
        ballotId: String?
    ) {
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        // A null ballot id sends no request and posts nothing.
        if (ballotId == null) {
            return
        }
        requestData(
            block = {
                mRepository.userVote(
                    checkItemIds,
                    ballotId
                )
            },
            requestError = { ignoreVoteError(it) },
            dealData = { voteBean ->
                voteResultLiveData.postValue(voteBean)
            }
        )
    }

    // 这几个错误码显示重试页，其余显示空页面
    private fun handleTopicDetailError(e: RequestErrorException): Boolean {
        // The page state is assigned directly. Returning true is passed back to requestData with
        // the error.
        when (e.errCode) {
            1000, -101, 10999 -> pageStateLiveData.value = PageState.RETRY
            else -> pageStateLiveData.value = PageState.EMPTY
        }
        return true
    }

    /**
     * Always returns false for vote errors and changes no page state here.
     */
    private fun ignoreVoteError(e: RequestErrorException): Boolean {
        return false
    }

    /**
     * Passed to syncItemAppInfo for every app row. It must be set before a load for the rows to
     * carry it.
     */
    var intent: Intent? = null
}
