/*
 * Shows a topic page as a list of assembly cards inside an outer scroll view. It loads the page
 * detail, list pages and vote results through GcTopicViewModel and handles each through LiveData
 * observers set up in initLiveDataObserve. The first request goes out only once boot is ready and
 * a logged-in user's access token is present; otherwise the fragment waits for an account event or
 * a 35-second timeout, after which the token check is skipped. The detail response picks the page
 * background colour, and scroll events then fade in the activity's top bar and title, switch the
 * toolbar style, trigger load-more, feed the video play detector and report exposure. Report page
 * codes and ids are worked out in initData, written to shared report state in onVisible and
 * cleared in onInvisible.
 */
package com.hihonor.gamecenter.bu_topic

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.TopicShareBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper
import com.hihonor.gamecenter.bu_base.core.GcTopicBackgroundType
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.router.nav.VideoNavHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_topic.adapter.GcTopicProviderMultiAdapter
import com.hihonor.gamecenter.bu_topic.databinding.FragmentGcTopicBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 专题页
 */
class GcTopicFragment :
    HomePageAssembliesDownloadFragment<GcTopicViewModel, FragmentGcTopicBinding, AssemblyInfoBean>() {

    /**
     * Single adapter, created lazily by the list helper callback in initView and read by every
     * data, vote, scroll and click handler; all uses are null-safe, so handlers that run before it
     * exists do nothing.
     */
    internal var mAdapter: GcTopicProviderMultiAdapter? = null

    /**
     * Assigned in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var comListPageHelper: ComListPageHelper<AssemblyInfoBean, GcTopicProviderMultiAdapter>

    /**
     * Copy of blurBasePattern taken in initView; only its top container height is used, in
     * onScrollChanged.
     */
    private var mBlurBasePattern: HnBlurBasePattern? = null
    /**
     * Set in onVisible and cleared by the first scroll or touch event; while set and the page sits
     * at scroll 0, onScrollChanged undoes a first scroll that stays within the blur pattern's top
     * container.
     */
    private var isNeedCheckRollExcept = false

    //当前滚动位置
    internal var currentScrollY = 0

    /**
     * Latest delayed idle notification launched by scrollEventToRecyclerView, kept so the next
     * scroll can cancel it.
     */
    internal var scrollJob: Job? = null

    //上报位置-单一页面为第一页
    private var first_page_code: String? = null

    //report first_page_id
    private var first_page_id: String? = null

    //上报位置- 当前页面page
    private var current_page_code: String? = null

    //report current page_id
    private var current_page_id: String? = null

    //是否是重试按钮触发的重新请求
    private var isRetryClick: Boolean = false

    // 等待账号信息超时后置为 true，跳过 token 为空的检查直接请求
    private var isSkipCheck: Boolean = false

    //是否已经注册了bus监听回和超时runnable
    private var isAlreadyRegisterStartUp = false

    //топбар需要深色
    private var mIsTopBarDark = false


    companion object {
        private const val TAG = "GcTopicFragment"

        /**
         * Scroll distance over which the top bar and title fade in; e.g. scrollY 50 gives alpha 50
         * / 200 = 0.25, and from 200 on the colours are applied fully opaque.
         */
        private const val TAB_BACKGROUND_ALPHA = 200

        private const val PAGE_ID = "page_id"
        private const val TOPIC_ID = "topic_id"
        /**
         * Quiet time in milliseconds after the last scroll event before the play detector is told
         * the list is idle.
         */
        private const val SCROLL_STOP_DELAY = 300L
        /**
         * Scroll offset below which the top bar always keeps its white-title style.
         */
        private const val SCROLL_SEARCH_RANGE = 100
        /**
         * Page id used when the arguments carry none; initView sets from_page_id to 0 whenever the
         * page id equals this value.
         */
        var PLAY_PAGE_ID = 99998

        /**
         * @param pageId Int
         * @param topicId String
         * @param isImitatePreView 是否是模拟预览
         * @param reportPageParamBean ReportPageParamBean?
         * @return GcTopicFragment
         */
        fun newInstance(
            pageId: Int,
            topicId: String,
            isImitatePreView: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null
        ): GcTopicFragment {
            // initView reads these arguments back under the same keys; a missing topic id there
            // becomes an empty string.
            return GcTopicFragment().also {
                it.arguments = Bundle().apply {
                    putInt(PAGE_ID, pageId)
                    putString(TOPIC_ID, topicId)
                    putBoolean("key_is_imitate_preview", isImitatePreView)
                    putSerializable("report_page_param_bean", reportPageParamBean)
                }
            }
        }
    }

    /* 观察启动正常化*/
    private val bootColdStartUp =
        Observer<BootStartupResultEvent> { onBootStartup(it) }

    /* 账号信息初始化回调*/
    private val accountInfoFinish =
        Observer<AccountInfoFinishEvent> { onAccountInfoFinished(it) }

    /**
     * 账号信息初始化回调
     */
    private fun onAccountInfoFinished(it: AccountInfoFinishEvent) {
        // The account event makes the timeout pointless, so it is cancelled before a pull-refresh
        // request is tried.
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)

        // Shows the loading state first; getTopicPageData still re-checks boot and token state and
        // does nothing more if they still block and the wait is already registered.
        viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
        getTopicPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * 观察启动正常化
     */
    private fun onBootStartup(it: BootStartupResultEvent) {
        // Runs from the BootHotStartup observer registered in initLiveDataObserve and takes the
        // same loading-then-request path as the account callback, again gated by getTopicPageData.
        viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
        getTopicPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * Opaque colours the top bar and title fade towards in onScrollChanged; setColor and the
     * BACKGROUND_NONE branch replace them once the background is known.
     */
    private var activityTopBarBackgroundColor =
        AppContext.getColor(R.color.magic_color_bg_cardview)
    private var activityTopBarTitleTextColor =
        AppContext.getColor(R.color.magic_appbar_title)

    /**
     * 超时 runnable
     * 1. 超时（35s）未获取账号信息接口回调
     * 2. 若adapter中有数据，则不显示重试 View，若无显示 重试 View
     */
    private val waitTimeOutRunnable: Runnable = object : Runnable {
        // Posted by getTopicPageData while it waits, and removed early by an account event, a
        // passing gate or onDestroyView. Setting isSkipCheck lets every later getTopicPageData
        // call ignore a missing token, though boot must still be ready.
        override fun run() {
            val data = mAdapter?.data
            val dataisEmpty = data == null || data.isEmpty()
            GCLog.e(TAG, "waitTimeOutRunnable: accountInfoFinish isTimeout, data == null: $dataisEmpty")
            isSkipCheck = true
            // If cards are already shown, only the load-more spinner is settled; if there are
            // none, the retry view appears, and its retry goes back through getTopicPageData.
            if (!data.isNullOrEmpty()) {
                // 有数据时不显示重试页
                mAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                showRetryView()
            }
        }
    }

    /**
     * Returns true only when backgroundColor is non-null, non-empty and accepted by
     * Color.parseColor; then tabBackgroundColor holds the parsed colour and setColor switches the
     * page to immersive styling. A string that fails to parse returns false and leaves
     * tabBackgroundColor unchanged, because the assignment happens only after parsing succeeds.
     */
    private fun dealWithArtificialColor(backgroundColor: String?): Boolean {
        val isArtificial =
            backgroundColor?.run {
                if (isEmpty()) {
                    return@run false
                } else {
                    return@run runCatching {
                        tabBackgroundColor = Color.parseColor(backgroundColor)
                    }.isSuccess
                }
            } ?: false
        if (isArtificial) {
            setColor()
        }
        return isArtificial
    }

    /**
     * A usable explicit colour wins; only when it is missing or unparsable is the dark-vibrant
     * colour taken from picUrl, and a null picUrl leaves the colour as it is.
     */
    private fun dealWithAutoColor(
        backgroundColor: String?,
        picUrl: String?
    ) {
        if (dealWithArtificialColor(backgroundColor)) {
            return
        }
        /*** 获取专题图主色调*/
        picUrl?.let {
            PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                picUrl,
                object : onColorListener {
                    // The colour taken from the image goes through the same setColor styling as an
                    // explicit colour.
                    override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                        tabBackgroundColor = bgColor
                        setColor()
                    }

                    // On failure only a log is written, so the current background stays.
                    override fun onError(msg: String) {
                        GCLog.e(TAG, " onPageTopBgByFromUrl  onError $msg")
                    }
                },
                Target.DARK_VIBRANT
            )
        }
    }

    /**
     * Sends the vote for the chosen item ids, then reports the click through the annotated
     * reportTopicVoteClick, using the page codes and ids set in initData, and through
     * XTopicReportManager. The vote result comes back later through voteResultLiveData to
     * onVoteResult.
     */
    private fun handleVoteClick(
        bean: VoteBean?,
        i: Int,
        checkItemIds: ArrayList<String>
    ) {
        viewModel.userVote(checkItemIds, bean?.ballotConfig?.ballotId)
        val mFirstReportPageCode = first_page_code
        val mCurrentReportPageCode = current_page_code
        val mFirstReportPageId = first_page_id
        val mCurrentReportPageId = current_page_id
        val fromPageCode = ReportArgsHelper.from_page_code
        val ballot_id = bean?.ballotConfig?.ballotId
        val ass_pos = i
        val from_ass_id = ReportArgsHelper.from_ass_id
        val selectd_item_id = checkItemIds
        reportTopicVoteClick(
            mFirstReportPageCode,
            mCurrentReportPageCode,
            mFirstReportPageId,
            mCurrentReportPageId,
            fromPageCode,
            ballot_id,
            ass_pos,
            from_ass_id,
            selectd_item_id
        )
        XTopicReportManager.reportTopicVoteClick(
            bean?.ballotConfig?.ballotId,
            i,
            ReportArgsHelper.from_ass_id,
            checkItemIds
        )
    }

    /**
     * Looks for the blur pattern view in the parent fragment's view first, then in the
     * grandparent's; null when neither has one.
     */
    private val blurBasePattern: HnBlurBasePattern?
        get() {
            val viewById =
                parentFragment?.view?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern)
            if (viewById != null) {
                return viewById
            }
            return parentFragment?.parentFragment?.view?.findViewById(R.id.hn_blur_pattern)
        }

    /**
     * Single entry point for first, refresh and retry loads. The request goes out only when boot
     * is ready and either no logged-in user is missing a token or the timeout has set isSkipCheck;
     * e.g. a logged-in user with an empty token waits here until the timeout or the account event.
     */
    private fun getTopicPageData(listType: BaseDataViewModel.GetListDataType) {
        val isBootReady = BootController.isBootReady()
        // 用户已登录，但 AccessToken 还没下载下来的处理流程
        val isUserTokenEmpty = GcAccountManager.isUserLogin() && GcAccountManager.accessToken.isEmpty()
        GCLog.i(
            TAG,
            "getPageData start, isBootReady:$isBootReady ,isUserTokenEmpty:$isUserTokenEmpty"
        )
        // Only full page refreshes show the loading view; pull refresh and load-more keep the
        // current content.
        if (listType == BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
            showLoadingView()
        }
        if (isBootReady && (!isUserTokenEmpty || isSkipCheck)) {
            // Once the gate passes, a pending timeout is no longer needed.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            viewModel.getTopicDetail(listType)
        } else {
            // A blocked load-more must settle its spinner, or the adapter stays in the loading
            // state.
            if (listType == BaseDataViewModel.GetListDataType.LOAD_MORE) {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
            // 如果还没注册启动监听的就注册一下
            if (!isAlreadyRegisterStartUp) {
                // Registers the account observer and the timeout once per view; onDestroyView
                // resets the flag.
                isAlreadyRegisterStartUp = true
                GCLog.i(TAG, "GcTopicFragment getTopicPageData wait login")
                XEventBus.observe(
                    this,
                    "AccountInfoFinishEvent",
                    false,
                    accountInfoFinish
                )
                // Removing before posting keeps at most one timeout pending.
                AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
                AppExecutors.mainThread().execute(waitTimeOutRunnable, 35 * 1000L)
            }
        }
    }

    /**
     * Appends a load-more page; a null or empty page ends load-more, so no further pages are
     * requested.
     */
    private fun onTopicListLoaded(it: ArrayList<AssemblyInfoBean>?) {
        if (!it.isNullOrEmpty()) {
            mAdapter?.addData(it)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
        }
        // After either outcome, checks whether the content still fills the viewport and loads
        // again if it doesn't.
        notScrollAutoLoadMore()
    }

    /**
     * Only false values act: they put load-more into its failed state, while successful pages are
     * handled by onTopicListLoaded.
     */
    private fun onLoadMoreStateChanged(it: Boolean) {
        if (!it) {
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * 获取专题页详情回调
     */
    private fun onTopicDetailResponse(it: CommonDataResponse<TopicPageDetailBean>) {
        // Chooses the background styling by backgroundType; a null or unknown type leaves the
        // current colours unchanged.
        when (it.data?.backgroundType) {
            /** 背景颜色为颜色字符串 */
            GcTopicBackgroundType.BACKGROUND_COLOR.backgroundType -> {
                // Explicit colour string; if it cannot be parsed, the page keeps its current
                // colour.
                dealWithArtificialColor(it.data?.backgroundColor)
            }
            /** 背景颜色为图片 */
            GcTopicBackgroundType.BACKGROUND_IMAGE.backgroundType -> {
                // Loads the background image as a bitmap and hands it to BackgroundBitmapTarget.
                GlideHelper.getBitmap(
                    this@GcTopicFragment,
                    it.data?.backgroundPicUrl,
                    0,
                    0,
                    BackgroundBitmapTarget(this@GcTopicFragment)
                )
            }
            /** 背景颜色默认 */
            GcTopicBackgroundType.BACKGROUND_NONE.backgroundType -> {
                // Default background: a non-immersive page in the card colour, with a white title
                // on a dark card colour and a black one on a light card colour.
                tabBackgroundColor =
                    AppContext.appContext.getColor(R.color.magic_color_bg_cardview)
                isImmersivePage = false
                val darkColor = ColorUtils.isDarkColor(tabBackgroundColor)
                // Zero gives the adapter no immersive colour, whereas setColor passes the page
                // colour.
                mAdapter?.immersiveColor = 0
                activityTopBarTitleTextColor = resources.getColor(
                    if (darkColor) {
                        R.color.game_center_base_white
                    } else {
                        R.color.game_center_base_black
                    }
                )
                activityTopBarBackgroundColor = tabBackgroundColor
                mainShareViewModel?.setTabViewBackground(
                    this,
                    tabBackgroundColor,
                    viewModel.pageId
                )
                mainShareViewModel?.setNavBackgroundColor(this, true)
                binding.recyclerView.setBackgroundColor(tabBackgroundColor)

                (activity as? BaseUIActivity<*, *>)?.setImmerseColor(0, true)
            }
            /** 自动取色 */
            GcTopicBackgroundType.BACKGROUND_AUTO.backgroundType -> {
                dealWithAutoColor(
                    it.data?.backgroundColor,
                    it.data?.picUrl
                )
            }
        }
    }

    /**
     * Applies a successful vote result to every card with the same ballot id; failed results are
     * ignored.
     */
    private fun onVoteResult(it: VoteBean) {
        if (it.isSuccess()) {
            mAdapter?.data?.forEachIndexed { i, assemblyInfoBean ->
                if (assemblyInfoBean.voteBean?.ballotConfig?.ballotId == it.ballotConfig?.ballotId) {
                    // The total is recomputed from the items, e.g. counts 3, 5 and 2 give 10; with
                    // no item list it becomes 0.
                    val totalBallotCount = it.ballotItemList?.sumOf { item ->
                        item.itemBallotCount
                    } ?: 0
                    it.ballotConfig?.totalBallotCount = totalBallotCount
                    assemblyInfoBean.voteBean = it
                    // Replacing the item refreshes that card in place.
                    mAdapter?.setData(i, assemblyInfoBean)
                }
            }
        }
    }

    /**
     * Main scroll handler for the outer scroll view. In order it may undo a stray first scroll,
     * then feeds the play detector, sets the toolbar style, fades the top bar, starts load-more at
     * the bottom and reports exposure.
     */
    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val activity = activity as? BaseUIActivity<*, *>
        // Only the first scroll after onVisible, with the page at its top, is checked; a scrollY
        // within the blur pattern's top container height is undone, and nothing else runs for this
        // event.
        if (currentScrollY == 0 && isNeedCheckRollExcept) {
            mBlurBasePattern?.let {
                isNeedCheckRollExcept = false
                val topContainerHeight = it.topContainerHeight
                if (scrollY <= topContainerHeight) {
                    GCLog.i(TAG, "setUsersOnScrollChangeListener change scrollY, topHeight = $topContainerHeight")
                    binding.scrollViewTopicList.scrollY = 0
                    currentScrollY = 0
                    return
                }
            }
        }
        // Any other scroll event also closes the check window.
        isNeedCheckRollExcept = false
        scrollEventToRecyclerView(scrollY)
        viewModel.topicDetailLiveData.value?.data?.let { data ->
            val isNoneOrImage =
                data.backgroundType == GcTopicBackgroundType.BACKGROUND_NONE.backgroundType ||
                    data.backgroundType == GcTopicBackgroundType.BACKGROUND_IMAGE.backgroundType
            // Below 100 the white-title style is kept; beyond it the dark style is used only for
            // default or image backgrounds whose colour is light.
            if (scrollY < SCROLL_SEARCH_RANGE) {
                resetTopBarAlpha(false)
            } else {
                val isNotDarkColor = !ColorUtils.isDarkColor(tabBackgroundColor)
                resetTopBarAlpha(isNoneOrImage && isNotDarkColor)
            }
        }
        // Fades both colours by scroll distance; e.g. scrollY 120 gives alpha 0.6, and from 200 on
        // the opaque colours are set.
        if (scrollY < TAB_BACKGROUND_ALPHA) {
            activity?.setTopBarWithColor(
                ColorUtils.setAlphaComponent(
                    activityTopBarBackgroundColor,
                    scrollY.toFloat() / TAB_BACKGROUND_ALPHA
                )
            )
            activity?.setTitleTextColor(
                ColorUtils.setAlphaComponent(
                    activityTopBarTitleTextColor,
                    scrollY.toFloat() / TAB_BACKGROUND_ALPHA
                )
            )
        } else {
            activity?.setTopBarWithColor(activityTopBarBackgroundColor)
            activity?.setTitleTextColor(activityTopBarTitleTextColor)
        }
        // 滑动加载更多
        with(binding.scrollViewTopicList) {
            // The bottom is reached when scrollY is at least content height minus viewport height,
            // e.g. 3000 − 2000 = 1000. Unless load-more has ended, this switches it to loading,
            // which runs the adapter's load-more listener and so loadMoreTopic.
            if (scrollY >= (getChildAt(0).measuredHeight - height) &&
                mAdapter?.loadMoreModule?.loadMoreStatus !== LoadMoreStatus.End
            ) {
                mAdapter?.loadMoreModule?.loadMoreToLoading()
            }
        }
        // Set on every scroll event; what it changes is up to the adapter.
        mAdapter?.isDynamicPictureSkipMemoryCache = true
        // 曝光上报
        mAdapter?.data?.let {
            reportRvExposure(binding.recyclerView, it, true)
        }
    }

    /**
     * A real touch closes the revert window, so scrolls the user makes are never undone; returning
     * false leaves the event to the scroll view.
     */
    private fun onScrollViewTouch(v: View, event: MotionEvent): Boolean {
        isNeedCheckRollExcept = false
        return false
    }

    /**
     * Sets the activity title only when it has none yet and makes it transparent, so it becomes
     * visible as onScrollChanged fades the title colour in.
     */
    private fun onTitleChanged(it: String) {
        if (activity is BaseUIActivity<*, *>) {
            if (it.isNotEmpty() && (activity as BaseUIActivity<*, *>).getActivityTitle().isEmpty()) {
                (activity as BaseUIActivity<*, *>).setActivityTitle(it)
                (activity as BaseUIActivity<*, *>).setTitleTextColor(
                    AppContext.getColor(
                        R.color.transparent
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole list; a null or empty list shows the empty state, any other list shows
     * content.
     */
    private fun onListUpdated(list: ArrayList<AssemblyInfoBean>?) {
        mAdapter?.setList(list)
        if (list.isNullOrEmpty()) {
            viewModel.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
        } else {
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
        }
        // Posting waits for the list to be laid out before the postponed enter transition starts.
        binding.recyclerView.post { startPostponedTransition() }
        // A first page too short to scroll would never reach the bottom check, so load-more may
        // start here at once.
        notScrollAutoLoadMore()
    }

    /**
     * Starts the transition only when a share bean was read in initParam.
     */
    private fun startPostponedTransition() {
        if (viewModel.mTopicShareBean != null) {
            activity?.startPostponedEnterTransition()
        }
    }

    /**
     * First load when the fragment becomes visible, as a full page refresh with the loading view.
     */
    override fun lazyLoad() {
        getTopicPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Reads the optional share bean, which decides the entry animation, placeholder data and
     * loading view behaviour.
     */
    override fun initParam() {
        super.initParam()
        val serializable = arguments?.getSerializable("key_topic_share_data")
        viewModel.mTopicShareBean = serializable as? TopicShareBean
    }

    /**
     * Sets up entry-animation placeholders and works out the report codes and ids used by the
     * visit and vote reports.
     */
    override fun initData() {
        super.initData()
        // With an entry animation, placeholder data and the share mask colour stand in until the
        // real detail arrives; an unparsable mask colour is ignored.
        if (TopicShareBean.canExecuteAnim(viewModel.mTopicShareBean)) {
            //动画存在
            viewModel.initPlaceholderData()
            viewModel.mTopicShareBean?.maskColor?.let {
                if (it.isNotEmpty()) {
                    runCatching {
                        tabBackgroundColor = Color.parseColor(it)
                    }
                }
            }
            binding.recyclerView.setBackgroundColor(tabBackgroundColor)
        }
        val topicId = viewModel.topicId
        val intent = activity?.intent?.getStringExtra("key_topic_id")
        // The activity intent is passed to the view model only when it carries this same topic id.
        if (topicId == intent) {
            viewModel.intent = activity?.intent
        }
        binding.recyclerView.setTag(R.id.tag_rv_target_report_page_info, reportFragmentParamBean)
        // Each report code comes from the fragment's report bean when present, otherwise from the
        // shared ReportArgsHelper values.
        first_page_code = reportFragmentParamBean?.run {
            first_page_code
        } ?: kotlin.run {
            ReportArgsHelper.first_page_code
        }
        current_page_code = reportFragmentParamBean?.run {
            current_page_code
        } ?: kotlin.run {
            ReportArgsHelper.current_page_code
        }
        // When the topic page is the first page, its earlier current_page_id becomes from_page_id
        // (e.g. "12" gives 12, a non-numeric or missing id gives 0) before both page ids are reset
        // to "0" in the bean and in ReportArgsHelper.
        if (first_page_code == ReportPageCode.GC_TOPIC_PAGE.code) {
            // 专题页面的 page_id 都置为 0
            viewModel.from_page_id =
                reportFragmentParamBean?.run {
                    current_page_id?.run {
                        runCatching {
                            toInt()
                        }.getOrDefault(0)
                    } ?: 0
                } ?: 0
            reportFragmentParamBean?.first_page_id = "0"
            reportFragmentParamBean?.current_page_id = "0"
            ReportArgsHelper.first_page_id = 0
            ReportArgsHelper.current_page_id = 0
        }
        // current page id
        current_page_id = reportFragmentParamBean?.run {
            current_page_id
        } ?: kotlin.run {
            ReportArgsHelper.current_page_id.toString()
        }
        // current_page_id = first_page_id
        first_page_id = reportFragmentParamBean?.run {
            current_page_id
        } ?: kotlin.run {
            ReportArgsHelper.current_page_id.toString()
        }
    }

    /**
     * Registers the boot event, then the view model data, then the scroll and touch listeners; all
     * LiveData observers are bound to this fragment.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The boot observer is registered here on every call, separately from the account
        // observer, which getTopicPageData registers once.
        XEventBus.observe(
            this,
            "BootHotStartup",
            false,
            bootColdStartUp
        )
        viewModel.titleLiveData.observe(this) { onTitleChanged(it) }
        viewModel.topicListLiveData.observe(this) { onListUpdated(it) }
        viewModel.topicLoadMoreLiveData.observe(this) { onTopicListLoaded(it) }
        viewModel.loadMoreResult.observe(this) { onLoadMoreStateChanged(it) }
        viewModel.topicDetailLiveData.observe(this) { onTopicDetailResponse(it) }
        viewModel.voteResultLiveData.observe(this) { onVoteResult(it) }
        // Scroll callbacks drive onScrollChanged; touch callbacks only close the revert window.
        binding.scrollViewTopicList.setUsersOnScrollChangeListener {
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ->
            onScrollChanged(
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
        binding.scrollViewTopicList.setUsersOnTouchListener { v, event ->
            onScrollViewTouch(v, event)
        }
    }

    /**
     * Empty body; the visit fields are passed as named parameters under the report annotation with
     * its event id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810460001")
    private fun reportTopicPageVisit(
        first_page_code: String?,
        second_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        current_page_code: String?,
        topic_id: String?,
        from_ass_id: String?,
        from_page_code: String?,
        from_page_id: Int?
    ) {
    }


    /**
     * Same pattern for vote clicks; called from handleVoteClick.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810466203")
    private fun reportTopicVoteClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        ass_id: String?,
        ass_pos: Int,
        from_ass_id: String?,
        selectd_item_id: ArrayList<String>?
    ) {
    }

    // 织入后的方法体（ReportTopicPageVisitInvoker / ReportTopicVoteClickInvoker 调用）
    @AopKeep
    fun reportTopicPageVisitAop(
        first_page_code: String?,
        second_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        current_page_code: String?,
        topic_id: String?,
        from_ass_id: String?,
        from_page_code: String?,
        from_page_id: Int?
    ) {
    }

    /**
     * Counterpart of reportTopicVoteClick that takes the selected ids as ArrayList<*>; its body is
     * empty.
     */
    @AopKeep
    fun reportTopicVoteClickAop(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        ass_id: String?,
        ass_pos: Int,
        from_ass_id: String?,
        selectd_item_id: ArrayList<*>?
    ) {
    }

    /**
     * Switches between the dark-content and white-title top-bar styles only on a change, tracked
     * by mIsTopBarDark, so repeated scroll events do nothing; in dark mode it never changes.
     */
    private fun resetTopBarAlpha(it: Boolean) {
        val activity = activity as? BaseUIActivity<*, *>
        if (activity != null && !activity.isDarkMode()) {
            if (it && !mIsTopBarDark) {
                // 设置状态栏为黑色字体
                setStatusBarTransparent(true)
                activity.run {
                    setToolBarImmersive(false)
                    setTitleTextColor(AppContext.getColor(R.color.game_center_base_black))
                    // Posted to the toolbar layout, so the back button is set after the current
                    // pass.
                    titleShow?.getToolBarLayout()?.post(Runnable {
                        showBackNavBtn(
                            true,
                            R.drawable.title_icsvg_public_toolbar_previous,
                            R.color.color_black_p_11
                        )
                    })
                }
                mIsTopBarDark = true
            } else if (!it && mIsTopBarDark) {
                // 设置状态栏为白色字体
                setStatusBarTransparent(false)
                activity.run {
                    setToolBarImmersive(true)
                    setTitleTextColor(AppContext.getColor(R.color.game_center_base_white))
                    showBackNavBtn(
                        true,
                        R.drawable.title_icsvg_public_toolbar_previous,
                        R.color.color_white_p_14
                    )
                }
                mIsTopBarDark = false
            }
        }
    }

    /**
     * Feeds the play detector as if the list had scrolled by scrollY, then schedules an idle
     * notification that the next scroll replaces.
     */
    private fun scrollEventToRecyclerView(scrollY: Int) {
        currentScrollY = scrollY
        pagePlayDetector?.apply {
            mScrollListener?.onScrolled(binding.recyclerView, 0, scrollY)
        }
        // viewModelScope runs on Main.immediate, so this body starts before launch returns, while
        // scrollJob still holds the previous job, which is then cancelled. Only a scroll followed
        // by 300 ms of quiet reaches the idle callback; the wait happens on IO and the callback
        // switches back to Main.
        scrollJob = viewModel.viewModelScope.launch {
            scrollJob?.cancel()
            withContext(Dispatchers.IO) {
                // 滑动停止后通知播放检测器
                delay(SCROLL_STOP_DELAY)
                withContext(Dispatchers.Main) {
                    pagePlayDetector?.mScrollListener?.onScrollStateChanged(
                        binding.recyclerView,
                        RecyclerView.SCROLL_STATE_IDLE
                    )
                }
            }
        }
    }

    /**
     * Immersive styling for a resolved page colour: a white title, and tabBackgroundColor for the
     * top bar, tab, navigation, window, adapter and list backgrounds.
     */
    private fun setColor() {
        isImmersivePage = true
        activityTopBarTitleTextColor = AppContext.getColor(R.color.game_center_base_white)
        activityTopBarBackgroundColor = tabBackgroundColor
        mainShareViewModel?.setTabViewBackground(this, tabBackgroundColor, viewModel.pageId)
        mainShareViewModel?.setNavBackgroundColor(this, true)
        mainShareViewModel?.setWindowBackgroundColor(this, true)
        mAdapter?.immersiveColor = tabBackgroundColor
        binding.recyclerView.setBackgroundColor(tabBackgroundColor)
        (activity as? BaseUIActivity<*, *>)?.setImmerseColor(tabBackgroundColor, true)
    }

    /**
     * Runs from the adapter's load-more listener set in initView.
     */
    private fun loadMoreTopic() {
        viewModel.getTopicLoadMore()
    }

    /**
     * Posted so the height check sees the list after the new data has been laid out.
     */
    private fun notScrollAutoLoadMore() {
        binding.recyclerView.post { autoLoadMoreIfNotScrollable() }
    }

    /**
     * If the scroll view is taller than the whole list, the user cannot reach the bottom, so
     * load-more starts here unless it has ended; e.g. a viewport of 2000 with a list range of
     * 1500.
     */
    private fun autoLoadMoreIfNotScrollable() {
        val recyclerHeight: Int = binding.recyclerView.computeVerticalScrollRange()
        if (binding.scrollViewTopicList.height > recyclerHeight
            && mAdapter?.loadMoreModule?.loadMoreStatus !== LoadMoreStatus.End
        ) {
            mAdapter?.loadMoreModule?.loadMoreToLoading()
        }
    }

    /**
     * Gives the base fragment the same adapter the page uses.
     */
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gc_topic
    }

    /**
     * The blur pattern is instead looked up through blurBasePattern.
     */
    override fun isAutoBindBlur(): Boolean {
        // 不自动绑定模糊效果
        return false
    }

    override fun downloadEventId() = "8810460004"

    /**
     * Reads the arguments into the view model, sets the starting white-title top bar and builds
     * the list with manually triggered load-more.
     */
    override fun initView() {
        // With an entry animation the content view is shown at once instead of a loading view.
        if (TopicShareBean.canExecuteAnim(viewModel.mTopicShareBean)) {
            showContentView()
        }
        val activity = activity as? BaseUIActivity<*, *>
        mBlurBasePattern = blurBasePattern
        if (activity?.isDarkMode() == false) {
            setStatusBarTransparent(false)
        }
        activity?.setTitleTextColor(AppContext.getColor(R.color.game_center_base_white))
        activity?.showBackNavBtn(
            true,
            R.drawable.title_icsvg_public_toolbar_previous,
            R.color.color_white_p_14
        )

        // A missing topic id becomes empty; a missing page id becomes PLAY_PAGE_ID.
        viewModel.topicId = arguments?.getString(TOPIC_ID) ?: ""
        viewModel.pageId =
            arguments?.getInt(PAGE_ID, PLAY_PAGE_ID) ?: PLAY_PAGE_ID
        viewModel.isImitatePreview(
            arguments?.getBoolean("key_is_imitate_preview", false) ?: false
        )
        viewModel.from_page_code = ReportArgsHelper.from_page_code
        // A page id equal to PLAY_PAGE_ID gives 0; otherwise current_page_id is parsed, and a null
        // or non-numeric id gives 0.
        viewModel.from_page_id =
            if (viewModel.pageId == PLAY_PAGE_ID) 0 else current_page_id
                ?.run {
                    runCatching {
                        toInt()
                    }.getOrDefault(0)
                }?:0
        with(binding.recyclerView) {
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        // The callback creates the adapter on first request and reuses it after that, so mAdapter
        // and the helper share one instance.
        comListPageHelper =
            ComListPageHelper<AssemblyInfoBean, GcTopicProviderMultiAdapter>(
                viewModel,
                object :
                    ComListPageCallback<AssemblyInfoBean, GcTopicProviderMultiAdapter> {
                    override fun getAdapter(): GcTopicProviderMultiAdapter {
                        if (mAdapter == null) {
                            mAdapter = GcTopicProviderMultiAdapter()
                        }
                        return mAdapter!!
                    }

                    override fun getRecyclerView(): HwRecyclerView {
                        return binding.recyclerView
                    }

                    override fun isEnableRegionCompat() = false
                },
                this
            )
        // Without an item animator, setData and notifyItemChanged refresh cards without animation.
        binding.recyclerView.itemAnimator = null
        mAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView()
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        // Automatic loading is off, so load-more starts only from the bottom check in
        // onScrollChanged or from autoLoadMoreIfNotScrollable.
        mAdapter?.loadMoreModule?.isAutoLoadMore = false
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMoreTopic()
        }
        //初始化视频播放器管理类
        initPagePlayDetector(hashCode(), false)
        // The list does not take part in nested scrolling; the outer scroll view's events reach
        // the play detector through scrollEventToRecyclerView.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Adds the current topic and assembly ids from XReportParams to the visit report.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            put("topic_id", XReportParams.BusinessParams.topic_id)
            put("ass_id", XReportParams.AssParams.ass_id)
        }
    }

    /**
     * Reopens the revert window, writes this page's report values into shared state before the
     * base visit handling, then sends the visit reports.
     */
    override fun onVisible() {
        isNeedCheckRollExcept = true
        // As the first page, the topic page reports its own id as "0" with its stored source page;
        // otherwise the source page code and id are cleared.
        if (first_page_code == ReportPageCode.GC_TOPIC_PAGE.code) {
            // 当前页面为专题页
            ReportArgsHelper.topic_id = viewModel.topicId
            current_page_id = "0"
            ReportArgsHelper.from_page_code = viewModel.from_page_code
            ReportArgsHelper.from_page_id = viewModel.from_page_id
            binding.viewImageShadowTop.background =
                AppContext.getDrawable(R.drawable.shape_gradient_black_p0_black_p50_angle_90)
        } else {
            ReportArgsHelper.topic_id = viewModel.topicId
            ReportArgsHelper.from_page_code = ""
            ReportArgsHelper.from_page_id = 0
        }
        XReportParams.BusinessParams.topic_id = viewModel.topicId
        super.onVisible()

        reportTopicPageVisit(
            first_page_code,
            ReportArgsHelper.second_page_code,
            current_page_id,
            first_page_id,
            current_page_code,
            ReportArgsHelper.topic_id,
            ReportArgsHelper.from_ass_id,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id
        )
        MainAssReportManager
            .reportHomePageVisitExceptCommonSub(
                this@GcTopicFragment.activity?.javaClass?.simpleName,
                first_page_id,
                current_page_id,
                first_page_code,
                current_page_code
            )
    }

    /**
     * Clears the topic id so pages shown afterwards don't report it.
     */
    override fun onInvisible() {
        super.onInvisible()
        ReportArgsHelper.topic_id = ""
        XReportParams.BusinessParams.topic_id = ""
    }

    /**
     * Removes both event observers and any pending timeout, and resets the registration flag so a
     * recreated view can wait again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isAlreadyRegisterStartUp = false
        XEventBus.removeObserve(
            "BootHotStartup",
            bootColdStartUp
        )
        XEventBus.removeObserve(
            "AccountInfoFinishEvent",
            accountInfoFinish
        )
        val mainHandler = AppExecutors.mainThread()
        mainHandler.removeCallbacks(waitTimeOutRunnable)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every card after a configuration change.
        mAdapter?.notifyDataSetChanged()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * A retry from the retry view is remembered, so showLoadingView shows the loading view even
     * when an entry animation is in use.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (isRetryView) {
            isRetryClick = true
        }
        getTopicPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * With an entry animation the placeholders replace the loading view, except after a retry
     * click.
     */
    override fun showLoadingView() {
        if (!TopicShareBean.canExecuteAnim(viewModel.mTopicShareBean)) {
            super.showLoadingView()
        } else if (isRetryClick) {
            super.showLoadingView()
        }
    }

    /**
     * The outer scroll view is the view the base class treats as the scrolling view.
     */
    override val rollView: View get() = binding.scrollViewTopicList

    /**
     * Handles video and vote child clicks; true marks the click as handled, false leaves it to the
     * caller.
     */
    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        view: View,
        position: Int,
        childPos: Int
    ): Boolean {
        when (view.id) {
            // Finds the player view in the clicked card's holder; if that position has no bound
            // holder, nothing plays, but the click still counts as handled.
            R.id.item_video_cover_image, R.id.iv_item_video_play -> {
                val rvItemViewHolder: BaseViewHolder? =
                    mAdapter?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                val videoPlayView =
                    rvItemViewHolder?.itemView?.findViewById<ComListVideoPlayerView>(R.id.gc_video_player_view)
                videoPlayView?.let {
                    pagePlayDetector?.clickPlay(videoPlayView, position)
                }
                return true
            }

            R.id.view_point_video_fullscreen, R.id.iv_video_fullscreen -> {
                // Passes this page's current playback position (0 without a player) and its
                // playing state to the full-screen video activity.
                val exoPlayer = PagePlayManager.get(viewModel.pageId.toString()).exoPlayer
                (exoPlayer?.contentPosition ?: 0L).apply {
                    VideoNavHelper.toHorizontalVideoActivityForResult(
                        this@GcTopicFragment.activity,
                        item?.imageAssInfoBean,
                        this,
                        1001,
                        mPageId?.toString() ?: "0",
                        exoPlayer?.isPlaying ?: false,
                        true
                    )
                }
                return true
            }

            R.id.view_point_video_volume, R.id.iv_video_volume -> {
                // Mute is a global toggle; the payload limits the refresh to the volume part of
                // the clicked card.
                VideoPlayerHelper.videoIsMute = !VideoPlayerHelper.videoIsMute
                mAdapter?.notifyItemChanged(position, "local_refresh_video_volume")
                return true
            }

            R.id.btn_vote -> {
                // A position outside the data gives a null bean; VoteHelper decides the return
                // value and passes the chosen item ids to handleVoteClick.
                val voteBean = mAdapter?.data?.getOrNull(position)?.voteBean
                return VoteHelper.userVote(
                    voteBean
                ) { checkItemIds ->
                    handleVoteClick(
                        voteBean,
                        position,
                        checkItemIds
                    )
                }
            }
        }
        return false
    }

}
