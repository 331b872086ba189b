/*
 * Shows one tab of the home-page card list. It requests assembly pages through the view model,
 * gets them back on LiveData observers and merges them into the multi-type adapter in dealData: a
 * refresh replaces the list, sets the page colours and picks a header mode, and load more appends
 * items and links card corners across pages. Page colours come from initImmersiveData, and the
 * scroll listener drives three header modes (immersive head banner, new-style ranking background,
 * horizontal-scroll banner) through the shared totalY counter. Requests wait for boot readiness
 * and an account token, using event-bus observers and a 35-second timeout fallback that all end in
 * reGetPageData. Ranking pages keep a standby copy of the full list, which the filter switch swaps
 * in and out. Exposure reports are triggered after a refresh, a horizontal swipe, a configuration
 * change and a visibility change.
 */
package com.hihonor.gamecenter.module.newmain

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SizeF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.R as GameCenterR
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.ImmersivePageDetailVO
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.base_ui.view.MultiListenerNestedScrollView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.HScrollItemSelectedListener
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.GestureBean
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.GCTraceUtil
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * 首页-普通子界面
 */
open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {
    /**
     * Holds the "homeid" value of the deep-link URI, refreshed on every onVisible;
     * extReportParamHashMap compares it with this page's id to decide whether browse-task
     * parameters go into the report map.
     */
    private var mHomeId: String? = null
    /**
     * Read once in initParam and handed to fragmentBrowseExtReportParamMap together with the
     * browse task and the URI string.
     */
    private var mSafeUdId: String? = null

    /**
     * page参数
     */
    private var fromPage: String? = null
    /**
     * Parsed from the activity intent's "deep_link_uri" extra at the start of onVisible, before
     * the browse task, the home id and the ranking deep-link checks read values from it.
     */
    private var mUri: Uri? = null

    /**
     * From the "key_is_from_deeplink" argument; when a refresh returns an empty list, dealData
     * posts "deeplink_to_main" only if this is set.
     */
    private var isDeepLink: Boolean = false

    /**
     * Style code handed to the adapter and to the page-visit report, where any non-zero value
     * reports 1 and zero reports 2; initPageStyle sets 0, setPageImmersiveStyle sets 4 and an
     * immersive app-detail page sets 2.
     */
    private var itemStyle: Int = 0
    /**
     * Together with innerStyle below, copied from the last assembly of a response and sent back
     * with the next request; setupLoadMore also passes them to supportLoadMoreType to decide
     * whether that assembly keeps paging its own items.
     */
    private var itemViewType: Int = 0
    private var innerStyle: Int = 0

    /**
     * 预约类型
     */
    private var reservationType: Int = 0
    /**
     * Guards the one-off extra request in setFilterViewData; it is set before that request starts,
     * so when the response comes back through dealData it does not issue another one.
     */
    private var isLoadFiltered: Boolean = false
    /**
     * Assembly index sent with the next page request; lazyLoad, onRefresh and an account change
     * reset it to 1, and setupLoadMore takes the response's assIndex for non-assembly-page data.
     */
    private var mAssIndex: Int? = ASS_INDEX_INIT

    /**
     * 用于上报的浏览任务ID
     */
    private var mBrowseTask: String? = null

    /**
     * Channel info from the launching intent; updateRankingOriginChannel writes it into every
     * ranking item and keeps this copy so the items are rewritten only when the intent value
     * changes.
     */
    var dataOriginChannelInfo: String? = null
        private set
    private var packageName: String? = null
    internal val DURATION_DATA_TRANSFER: Long = 800L
    /**
     * Delay, in milliseconds, between applying a pull-refreshed list and reporting its exposure.
     */
    private val REPORT_DELAYED_TIME: Long = 500L
    /**
     * Page number of the last applied response, starting at 1; setupLoadMore copies
     * respData.pageNum into it, and dealData drops a later non-assembly-page response carrying the
     * same number, so pageIndex 3 followed by pageNum 3 again only re-reports page exposure.
     */
    private var pageIndex: Int = 1
    /**
     * Lets the request-to-draw time be registered once; if the first data arrives while the page
     * is hidden, dealData sets isNeedSupplementaryReportDuration instead and onVisible registers
     * it later.
     */
    private var isNeedReportReqLoadDrawTime: Boolean = true
    /**
     * True until the first dealData; onVisible skips its page-exposure report while this is true
     * and then clears it, because the first exposure is reported from dealData or the palette
     * callback.
     */
    private var isFirst: Boolean = true
    /**
     * Scroll distance in pixels over which the ranking background fades; starts at 240dp and
     * setBgHeights replaces it with 280dp for the new style or 200dp otherwise.
     */
    private var rankScrollHeight: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_240dp)
    /**
     * Full ranking list kept aside so the filter switch can restore it after a filtered view;
     * dataRankTemp is the working buffer handed to toRankSwitchFilter.
     */
    private var dataRankStandBy: ArrayList<AssemblyInfoBean> = arrayListOf()
    private var dataRankTemp: ArrayList<AssemblyInfoBean> = arrayListOf()
    /**
     * Ranking filter switch state, toggled by rankFilterSwitchClick and read by the filter
     * helpers; outside callers can only change it through setRankSwitchOn.
     */
    var isRankSwitchOn: Boolean = false
        private set
    /**
     * Set on refresh when a ranking page with rankStyle 1, or the find-game page, is shown in
     * light mode under MainNavFragment; it routes scroll handling to rollImmersiveByRankingPage
     * and makes the top background view visible.
     */
    var isNewRankPage: Boolean = false
        private set
    /**
     * Whether the list was last seen at its top; the scroll listener posts "home_list_roll_state"
     * 2 when the offset reaches 0 and 1 when scrolling down away from it, each once per
     * transition.
     */
    var isVerticalScrollTop: Boolean = false
        private set
    /**
     * Views created by the base class and kept so setBottomPadding can pad them and showEmptyView
     * can change the empty view's text and image.
     */
    private var mEmptyView: View? = null
    private var mLoadingView: View? = null
    private var mRetryView: View? = null
    private var mMainShareViewModel: MainShareViewModel? = null
    /**
     * Button and background colours passed in through arguments; immersiveColor is later
     * overwritten by initPageStyle or setPageImmersiveStyle, while the button colour is only
     * handed to the adapter.
     */
    private var immersiveBtnColor: Int = 0
    private var immersiveColor = Color.TRANSPARENT
    /**
     * Tracks whether the ranking header style was last sent to the shared view model, so
     * rollImmersiveByRankingPage calls setContentStyle only when progress crosses 0.75 in either
     * direction.
     */
    var isNewSearchBg: Boolean = false
        private set
    /**
     * Whether the ranking filter header is on screen; onVisible reports the filter exposure only
     * while it is set.
     */
    private var isFilterProviderVisible = false
    /**
     * Armed by a reselect tab click of type 1 or by setAutoRefresh; the scroll listener consumes
     * it when the offset reaches 0 and simulates a swipe, so the refresh starts after the
     * scroll-to-top has finished.
     */
    private var isAutoRefresh: Boolean = false
    /**
     * Accumulated vertical scroll, clamped at 0 and reset whenever the list offset is 0 or less;
     * the three header roll methods and the post-refresh re-rolls in dealData read it.
     */
    private var totalY: Int = 0
    /**
     * From the "KEY_IS_IMMERSIVE" argument; it triggers setImmersiveStyle in initView and
     * itemStyle 2 for app-detail pages in initImmersiveData.
     */
    private var isImmersive: Boolean = false
    /**
     * Cached lookup of the tab_container view, filled on first use by getTabContainerView.
     */
    private var tabContainerView: View? = null
    /**
     * Read through isCurTabImmersive; setImmersiveHead sets it, refreshTabAlpha recomputes it and
     * the non-immersive refresh paths in dealData clear it.
     */
    private var isTabImmersive: Boolean = false
    /*
   处理悬浮栏的标记，如果悬浮栏已经滑出页面则用此标志表示
    */
    var isImmersiveHScrollBannerScrollOutOfScreen = false
        private set


    /**
     * 使用缓存状态
     */
    private var isCache: Int? = null

    /**
     * Set when the first draw time could not be registered because the page was hidden; onVisible
     * registers it then.
     */
    private var isNeedSupplementaryReportDuration = false
    /**
     * Makes the boot and account observers and the 35-second timeout register once per fragment
     * while waiting for startup.
     */
    private var isAlreadyRegisterStartUp = false
    /**
     * Set once the filter header has been inserted into the full ranking list; onPullDown touches
     * the filter state only after that.
     */
    private var isShowFilterProvider = false

    /**
     * 是否需要跳过检测
     */
    private var isSkipCheck = false

    /**
     * Ranking response snapshot used by the filter helpers; set from the first ranking response in
     * setFilterViewData or through setResp.
     */
    var resp: PageAssemblyListResp? = null
        private set

    /**
     * 开机启动
     */
    private val bootColdStartUp: androidx.lifecycle.Observer<BootStartupResultEvent> =
        Observer {
            // Runs on the "BootHotStartup" event, which getPageData registers while waiting for
            // boot and dealData registers when a refresh came back null or empty, so a later
            // startup reloads the page.
            GCLog.i(TAG, "reGetPageData bootColdStartUp")
            reGetPageData("invoke_from_re_get_page_data_boot_start_up")
        }

    /**
     * 账号信息获取完成
     */
    private val accountInfoFinish: androidx.lifecycle.Observer<AccountInfoFinishEvent> =
        Observer {
            // Cancels the pending timeout first, so the retry view from waitTimeOutRunnable cannot
            // appear after account data has arrived.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            GCLog.i(TAG, "reGetPageData accountInfoFinish")
            reGetPageData("invoke_from_re_get_page_data_boot_account_info_finish")
        }

    /**
     * Acts only when event.peek() is true; it then restarts from assembly index 1, clears the view
     * model's account-dependent cache and reloads as a full page refresh.
     */
    private val accountChange: Observer<AccountChangeEvent> = Observer { event: AccountChangeEvent ->
        if (event.peek()) {
            mAssIndex = 1
            getViewModel().clearCacheDependAccountChange()
            getPageData(
                BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                "invoke_from_other"
            )
        }
    }

    /**
     * Posted with a 35000 ms delay by getPageData when boot or the token isn't ready. On expiry it
     * sets isSkipCheck, so the next getPageData no longer waits for a token, then ends the
     * load-more footer if items exist or shows the retry view if the list is empty.
     */
    private val waitTimeOutRunnable = Runnable {
        GCLog.e(
            "HomePageComSubFragment",
            "waitTimeOutRunnable: accountInfoFinish isTimeout, data == null: " + assAdapter?.data.isNullOrEmpty()
        )
        isSkipCheck = true
        if (!assAdapter?.data.isNullOrEmpty()) {
            assAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            showRetryView()
        }
    }

    /**
     * Created with this fragment as the owner, so the view model lives as long as the fragment
     * instance rather than its view.
     */
    override fun provideViewModel(): VM? = ViewModelProvider(this)[HomePageComSubViewModel::class.java] as? VM

    /**
     * Acts only after initData has set isLoaded. With items on screen it goes through onRefresh,
     * which keeps the list visible and resets paging; with an empty list it does a page refresh,
     * which may show the loading view while waiting.
     */
    private fun reGetPageData(invokeFrom: String) {
        if (isLoaded) {
            GCLog.i(TAG, "reGetPageData onRefresh")
            viewModel.mSingleLineItemMap.clear()
            if (!assAdapter?.data.isNullOrEmpty()) {
                onRefresh()
            } else {
                getPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH, invokeFrom)
            }
        }
    }

    companion object {
        private const val ASS_INDEX_INIT = 1
        const val BANNER_OFFSET = 150
        const val COM_SUB_FIRST_INDEX = 0
        const val FIRST_ITEM_POS_HIGH = 1
        const val TAB_IMMERSIVE_THRESHOLD = 0.75f
        private const val TAG: String = "HomePageComSubFragment"

        /**
         * Debounce delay for scheduleStopRunnable, in milliseconds.
         */
        private const val STOP_BUTTON_ANIM_DELAY_TIME = 300L

        /**
         * Arguments written here are read back by initParam, initData, initLiveDataObserve and the
         * base class. The report bean is changed in place: its current_page_code is set from the
         * sub menu's pageType before it is stored. The sub menu bean itself goes under "sub_menu"
         * only when needParseSubMenuBean is true.
         */
        fun newInstance(
            subMenuBean: SubMenuBean,
            pagePos: Int,
            needLoadCache: Boolean = false,
            isImitatePreView: Boolean = false,
            isNewFramework: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null,
            isDeepLink: Boolean = false,
            needParseSubMenuBean: Boolean = false,
            mainNavPos: Int = -1,
        ): HomePageComSubFragment<HomePageComSubViewModel> {
            GCLog.d("HomePageComSubFragment", "HomePageComSubFragment start init")
            reportPageParamBean?.apply {
                current_page_code = ReportHelper.getPageCode(subMenuBean.pageType, null)
            }
            val args = Bundle()
            if (needParseSubMenuBean) {
                args.putSerializable("sub_menu", subMenuBean)
            }
            args.putSerializable("report_page_param_bean", reportPageParamBean)
            args.putInt("page_pos", pagePos)
            args.putBoolean("key_is_imitate_preview", isImitatePreView)
            args.putBoolean("need_load_cache", needLoadCache)
            args.putBoolean("is_new_framework", isNewFramework)
            args.putBoolean("key_is_from_deeplink", isDeepLink)
            args.putInt("key_main_nav_pos", mainNavPos)
            return HomePageComSubFragment<HomePageComSubViewModel>().apply {
                arguments = args
            }
        }
    }

    /**
     * Consumer of pageAssListLiveData. Refresh types (pull or page) replace the list, set the page
     * style, choose a header mode and may schedule a supplementary exposure report; load more
     * appends to the list and links card corners with the previous page. Both paths end by saving
     * the last single item, the mall info and the paging state, in that order.
     */
    private fun dealData(respData: PageAssemblyListResp?) {
        GCLog.i("HomePageComSubFragment", "dealData(), isCache=${respData?.isCache},listDataType=${respData?.getListDataType}")
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            stopRefresh()
        }
        isFirst = false
        setFilterViewData(respData)
        // A non-assembly-page response whose pageNum equals the current pageIndex beyond page 1
        // has already been applied; for example pageIndex 2 and pageNum 2 only re-reports page
        // exposure and returns.
        val currentPageIndex = pageIndex
        if (currentPageIndex > 1 && respData != null && pageIndex == respData.pageNum && !respData.isAssPageData) {
            GCLog.e(
                "HomePageComSubFragment",
                "dealData: pageIndex = respData.pageNum($pageIndex),return"
            )
            reportPageExposure()
            return
        }
        // Any type other than pull refresh and load more, such as PAGE_REFRESH or DEFAULT, counts
        // as a full reload and clears the visible position map, as does any response marked
        // isFromRefresh.
        val dealDataType = viewModel.getListDataType(respData?.getListDataType)
        val isNeedClean =
            dealDataType != BaseDataViewModel.GetListDataType.PULL_REFRESH &&
                    dealDataType != BaseDataViewModel.GetListDataType.LOAD_MORE

        if ((respData != null && respData.isFromRefresh) || isNeedClean) {
            MainPageItemHelper.getVisiblePosMap().clear()
        }
        var isNeedReportAgain = false

        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            // A failed refresh shows the retry view only when nothing is on screen, so items
            // already shown stay visible; the boot observer is registered so a later startup
            // retries.
            if (respData == null) {
                if (assAdapter?.data.isNullOrEmpty()) {
                    showRetryView()
                }
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
                reportPageExposure()
                return
            }

            // Cache flag as 1 or 0; it is stamped on every item and sent with the draw-time and
            // page-visit reports.
            isCache = if (respData.isCache) {
                1
            } else {
                0
            }

            if (respData.assList.isNullOrEmpty()) {
                showEmptyView()
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
                if (isDeepLink) {
                    XEventBus.post("deeplink_to_main", false)
                }
                reportPageExposure()
                return
            }

            // For network data the load-more prefetch threshold becomes the first page's size, so
            // a 20-item page starts the next request 20 items before the end of the list.
            if (!respData.isCache) {
                assAdapter?.loadMoreModule?.preLoadNumber = respData.assList?.size ?: viewModel.getLoadPageSize()
            }

            //刷新时处理沉浸式数据
            if (initImmersiveData(respData)) {
                reportPageExposure()
            }

            respData.assList?.forEach {
                it.isCache = isCache ?: 0
            }
            if (respData.assList.isNullOrEmpty()) {
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
            }

            // 获取第一页数据后立刻停止播放器
            pagePlayDetector?.pause()
            // The list is filled here unless the first card is an auto-colour card on a
            // new-framework top-level tab; in that case this block is skipped and the palette
            // callbacks started by initImmersiveData call setList.
            val isAutoColorBg = isAutoColorBg(respData)
            if (!isAutoColorBg || !viewModel.mIsNewFramework || isSubTab) {
                assAdapter?.itemStyle = getItemStyle()
                assAdapter?.immersiveColor = immersiveColor

                var rankingBgHeight = false //排行页bg高度样式，默认为false
                // Ranking pages get a header row at index 0. With rankStyle 1 the page uses the
                // new ranking style only in light mode under MainNavFragment, and rankingBgHeight
                // selects the taller background when the helper reports new-style data.
                if (isRankingPage()) {
                    RankFilterSwitchHelper.addRankNoneHeader().run {
                        respData.assList?.add(0, this)
                    }
                    if (respData.rankStyle == 1) {
                        isNewRankPage =
                            !ImmersionBarHelper.isDarkMode(AppContext.appContext) && parentFragment is MainNavFragment
                        // 判断是否为新样式的榜单数据
                        RankFilterSwitchHelper.initRankFilterCardType(respData.assList)
                        rankingBgHeight =
                            RankFilterSwitchHelper.isNewStyleViewData(
                                respData.assList,
                                respData.rankStyleInfoVOList
                            )
                    } else {
                        isNewRankPage = false
                    }
                    // Keeps the refreshed list as the standby copy that the filter switch later
                    // restores.
                    respData.assList?.let {
                        dataRankStandBy = it
                    }
                    GCLog.i(
                        "HomePageComSubFragment",
                        "dealData() rankStyle=${respData.rankStyle}  isNewRankPage = $isNewRankPage"
                    )
                } else {
                    // The find-game page also uses the ranking background, but only in light mode
                    // under MainNavFragment.
                    if (!ImmersionBarHelper.isDarkMode(AppContext.appContext) && isFindGamePage()
                        && parentFragment is MainNavFragment
                    ) {
                        isNewRankPage = true
                    }
                }
                if (isNewRankPage) {
                    setBgHeights(rankingBgHeight)
                }
                (parentFragment as? SubTabsFragment)?.let { subTabsFragment ->
                    if (isRankingPage()) {
                        subTabsFragment.setBgView()
                    }
                }
                // With more than one column the ranking rows get pad backgrounds before the list
                // is set.
                if (isRankingPage()) {
                    if (UIColumnHelper.getCommCount() != 1){
                        NodeDataHelper.setPadRankingListBg(respData.assList, false)
                    }

                }
                assAdapter?.setList(respData.assList)
                // The first draw time is registered only once and only while visible; a hidden
                // page defers it to onVisible.
                if (isNeedReportReqLoadDrawTime) {
                    viewModel.subFragmentFirstLoadType = isCache
                    if (mIsPageVisible) {
                        isNeedReportReqLoadDrawTime = false
                        viewModel.registerMainContentDrawCallback(
                            binding.recyclerView,
                            isCache ?: 0,
                            mPageId ?: 0,
                            subMenuBean?.pageName ?: "",
                            subFragmentDrawStartTime = System.currentTimeMillis()
                        )
                    } else {
                        isNeedSupplementaryReportDuration = true
                    }
                }
                showContentView()
            }

            GCLog.i("HomePageComSubFragment", "dealData() isImmersiveHead=${viewModel.isImmersiveHead}")
            // The refresh spinner takes immersive colours when a head banner, the
            // horizontal-scroll banner or a page colour is active.
            setRefreshProgressBarColor(
                viewModel.isImmersiveHead
                        || isImmersiveHScrollBannerShow()
                        || isImmersivePage
            )
            // 沉浸式Banner
            if (viewModel.isImmersiveHead) {
                if (immersiveBannerHelper == null) {
                    immersiveBannerHelper = ImmersiveBannerHelper()
                }
                val immersiveHead = respData.immersiveBannerDetail
                immersiveBannerHelper?.initView(
                    binding.layoutCommonSub,
                    immersiveHead,
                    pagePlayDetector,
                    assAdapter,
                )
                // Resends the immersive content style once the banner's colour has been picked.
                immersiveBannerHelper?.autoPickColorListener = object : ImmersiveBannerHelper.ImmersiveBannerAutoPickColorListener{
                    override fun onBgColorCallback() {
                       if (viewModel.mIsNewFramework && viewModel.isImmersiveHead) {
                           mMainShareViewModel?.setContentStyle(true, subMenuBean?.pageId?:0, isImmersivePage)
                       }
                    }
                }
                setImmersiveHead(totalY <= 0)
                if (totalY > 0) {
                    immersiveBannerHelper?.binding?.bottomShadowView?.post {
                        rollImmersiveBannerAfterDeal(this)
                    }
                }
                binding.topBgView.visibility = View.GONE
                binding.topImmersiveImage.visibility = View.GONE
                immersiveHScrollBannerHelper?.currentImageAssInfoBean = null
            } else if (isNewRankPage) {
                binding.topBgView.visibility = View.VISIBLE
                binding.topImmersiveImage.visibility = View.GONE
                setImmersiveHeadByRankingPage()
                if (totalY > 0) {
                    immersiveBannerHelper?.binding?.bottomShadowView?.post {
                        rollRankingBannerAfterDeal(this)
                    }
                }
            } else {//沉浸式Banner滚动展示
                // Horizontal-scroll banner: the first assembly is marked titleIsImmersive, its
                // first image becomes the header background and all its images are preloaded; once
                // a background loads, the roll is recomputed from the list's position.
                if (isImmersiveHScrollBannerShow()) {
                    isTabImmersive = false
                    immersiveBannerHelper?.initView(
                        binding.layoutCommonSub,
                        null,
                        pagePlayDetector,
                        assAdapter,
                    )
                    if (immersiveHScrollBannerHelper == null) {
                        immersiveHScrollBannerHelper = ImmersiveHScrollBannerHelper()
                    }
                    immersiveHScrollBannerHelper?.initView(
                        binding.topImmersiveImage,
                        getTabContainerView(),
                        myBlurBasePattern
                    )
                    immersiveHScrollBannerHelper?.isImmersiveHScrollBannerShow = true
                    immersiveHScrollBannerHelper?.mainShareViewModel = mMainShareViewModel
                    immersiveHScrollBannerHelper?.pageId = subMenuBean?.pageId ?: 0
                    immersiveHScrollBannerHelper?.loadBannerBgListener =
                        object : ImmersiveHScrollBannerHelper.ImmersiveHScrollBannerLoadBannerBgListener {
                            override fun onLoadSuccessCallback() {
                                rollImmersiveHScrollBanner(binding.recyclerView)
                            }
                        }

                    binding.topBgView.visibility = View.GONE
                    binding.topImmersiveImage.visibility = View.VISIBLE
                    respData.assList?.getOrNull(0)?.titleIsImmersive = true
                    respData.assList?.getOrNull(0)?.imgList?.let { imgList ->
                        immersiveHScrollBannerHelper?.setImmersiveHScrollBannerHead(
                            imgList.getOrNull(0),
                            true
                        )
                        immersiveHScrollBannerHelper?.preloadImmersiveHScrollBannerHead(imgList.toList())
                    }
                } else {
                    // No immersive header: both top views are hidden and the tab bar is fully
                    // opaque.
                    binding.topBgView.visibility = View.GONE
                    binding.topImmersiveImage.visibility = View.GONE
                    immersiveHScrollBannerHelper?.currentImageAssInfoBean = null
                    isTabImmersive = false
                    immersiveBannerHelper?.initView(
                        binding.layoutCommonSub,
                        null,
                        pagePlayDetector,
                        assAdapter,
                    )
                    refreshTabAlpha(1f, subMenuBean?.pageId ?: 0)
                }
            }
            // The swipe layout uses a fixed pull distance only while the horizontal-scroll banner
            // header is shown.
            val isImmersive = isImmersiveHScrollBannerShow()
            binding.swipeRefreshLayout.isFixedDistance = isImmersive

            // Autoplay is posted so it runs after the new items are laid out.
            if (mIsFragmentVisibleToUser) {
                assRecyclerView?.post { autoPlayAfterDeal(this) }
            }
            val isNeedLoadCache =
                subMenuBean?.secondDefaultShowPage?.let { PageInfoBean.isDefaultPage(it) }

            // 只有首页根据参数进行判断来缓存是否需要补缓存处逻辑。
            isNeedReportAgain =
                assAdapter?.data?.isNotEmpty() == true && !respData.isCache && !isExposureNet
                        && ((arguments?.getInt("page_pos") == 0 || isNeedLoadCache == true) && MainAssReportHelper.isHomePage())
            GCLog.d(
                "START_UP_PROCESS",
                "START_UP_PROCESS dealData isNeedReportAgain $isNeedReportAgain  cache ${respData.isCache}" +
                        " respData.getListDataType ${respData.getListDataType} isNeedLoadCache $isNeedLoadCache" +
                        " (arguments?.getInt(PAGE_POS) ${arguments?.getInt("page_pos")}" +
                        "   MainAssReportHelper.isHomePage() ${MainAssReportHelper.isHomePage()}" +
                        "  subMenuBean?.pageType ${subMenuBean?.pageType}  pageId ${subMenuBean?.pageId}"
            )
            // dataIsCache remembers whether the last refresh came from cache. Cache then network
            // keeps the scroll position; network then network, such as a pull refresh, scrolls
            // back to item 0.
            if (respData.isCache) {
                viewModel.dataIsCache = true
            } else {
                if (!viewModel.dataIsCache) {
                    assRecyclerView?.scrollToPosition(0)
                }
                viewModel.dataIsCache = false
            }
            // A last assembly with innerStyle 1 and no apps shows the empty view, with innerStyle
            // and reservationType stored first so showEmptyView can pick its text and image.
            respData.assList?.lastOrNull()?.let {
                if (it.innerStyle == 1) {
                    if (it.appList.isEmpty() && it.appInfo == null) {
                        innerStyle = it.innerStyle
                        reservationType = it.reservationType
                        showEmptyView()
                    }
                }
                itemViewType = it.itemViewType
            }
        } else {//上拉加载
            val list = respData?.assList
            // An empty load-more page keeps loading only for assembly-page data whose page count
            // is known and not reached: pageNum 2 of pageTotal 5 calls loadMoreComplete, while
            // pageNum 5 of 5 or an unknown total of -1 disables load more.
            if (respData == null || list.isNullOrEmpty()) {
                if (!(
                            respData != null &&
                                    respData.isAssPageData && respData.pageTotal > -1 &&
                                    respData.pageNum < respData.pageTotal
                            )
                ) {
                    assAdapter?.loadMoreModule?.isEnableLoadMore = false
                } else {
                    assAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                // 处理新游专区竖向空白位置
                list.let {
                    assAdapter?.data?.apply {
                        processNewGameZoneVerticalEmptyPlace(respData.getListDataType, this)
                    }
                }
                // Card corners continue across pages. If the new page starts with a MIDDLE or
                // BOTTOM card, the previous page's last item turns from SINGLE into TOP, or
                // otherwise into MIDDLE, and the tail is redrawn: one item with one column, or the
                // last commCount*2 items, so 6 with three columns.
                respData.assList?.let { list ->
                    viewModel.lastItemData.let { last ->
                        val isBottom = !list.isNullOrEmpty() &&
                                (list.first().cardType == CardType.MIDDLE ||
                                        list.first().cardType == CardType.BOTTOM)
                        if (null != last && isBottom) {
                            if (last.cardType == CardType.SINGLE) {
                                last.cardType = CardType.TOP
                            } else {
                                last.cardType = CardType.MIDDLE
                            }
                            assAdapter?.let {
                                if (UIColumnHelper.getCommCount() == 1) {
                                    it.notifyItemChanged(it.data.size - 1)
                                } else {
                                    for (i in 1..UIColumnHelper.getCommCount() * 2) {
                                        if (it.data.size >= i) {
                                            it.notifyItemChanged(it.data.size - i)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The prefetch threshold follows the size of this page.
                    assAdapter?.loadMoreModule?.preLoadNumber = list.size
                    assAdapter?.loadMoreModule?.loadMoreComplete()

                    if (list.isEmpty()) {
                        assAdapter?.loadMoreModule?.isEnableLoadMore = false
                    } else {
                        // Pad ranking backgrounds are applied to the new items before they are
                        // appended.
                        NodeDataHelper.setPadMoreRankingListBg(isRankingPage(),assAdapter,list)
                        assAdapter?.addData(list)
                    }
                }
                respData.assList?.forEach {
                    itemViewType = it.itemViewType
                }
            }
        }
        // Remembered for corner linking with the next load-more page.
        respData?.assList?.let {
            viewModel.saveLastSingleItem(it)
        }
        val lastPageIndex = pageIndex
        val respDataPageNum = respData?.pageNum
        val getListDataType = viewModel.getListDataType(respData?.getListDataType)
        GCLog.i("START_UP_PROCESS", "CommonSubFrament dealData() " +
                "lastPageIndex is:$lastPageIndex, respData.pageNum is:$respDataPageNum, getListDataType is:${getListDataType}.")

        // Saved with the assembly and page indexes in effect before setupLoadMore overwrites them
        // with this response's values.
        saveHomeMallAssInfo(respData?.assList, mAssIndex ?: 0, pageIndex)
        setupLoadMore(respData)
        // Supplementary report: on the visible first page the report state is cleared, then after
        // dealDataDelay on the IO dispatcher the exposure is reported on the main thread, skipped
        // if the app has gone to the background or a network exposure already happened. Any error
        // is logged.
        if (isNeedReportAgain) {
            if (mIsPageVisible && respData?.pageNum == 1) {
                MainAssReportHelper.allClear()
                XMainAssReportHelper.allClear()

            }

            appScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        this@HomePageComSubFragment.dealDataDelay()
                    }
                    assembliesAdapter?.let { assembliesAdapter ->
                        if (!ProcessHelper.isAppOnForeground(AppContext.appContext)) {
                            return@launch
                        }
                        if (isExposureNet) {
                            GCLog.e("HomePageComSubFragment", "HomePageComSubFragment isExposureNet ${isExposureNet}")
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            reportExposure(respData, assembliesAdapter)
                        }
                    }
                } catch (e: Throwable) {
                    GCLog.e("HomePageComSubFragment", "isNeedReportAgain error:${e.message}")
                }
            }
        } else if (respData != null && respData.isFromRefresh && viewModel.isPullOrPageRefresh(respData.getListDataType)) {
            // 每次下拉刷新后，上报数据清空
            MainAssReportHelper.allClear()
            XMainAssReportHelper.allClear()
            binding.recyclerView.postDelayed(
                { reportExposureAfterDeal(respData, this) },
                REPORT_DELAYED_TIME
            )
        }
    }

    /**
     * Fills mExtFragmentReportParamMap with browse-task parameters only when the deep link's home
     * id is this page and both a browse task and a URI exist; the map is created lazily and
     * cleared first so values from an earlier event id do not remain. Otherwise it is cleared
     * through clearExtReportParamMap.
     */
    private fun extReportParamHashMap(eventId: String) {
        if (TextUtils.equals(mHomeId, subMenuBean?.pageId?.toString())
            && mBrowseTask.isNullOrEmpty().not() && mUri?.toString().isNullOrEmpty().not()) {
            if (mExtFragmentReportParamMap == null) {
                mExtFragmentReportParamMap = ConcurrentHashMap()
            }
            mExtFragmentReportParamMap?.clear()
            fragmentBrowseExtReportParamMap(
                browseTask = mBrowseTask,
                url = mUri?.toString(),
                safeUdId = mSafeUdId,
                paramMap = mExtFragmentReportParamMap,
                eventId = eventId
            )
        } else {
            clearExtReportParamMap()
        }
    }

    /**
     * Requests only when boot is ready and the user is logged out, has a token, or the timeout has
     * set isSkipCheck. Otherwise a page refresh shows the loading view and, once per fragment,
     * boot and account observers plus a 35-second timeout are registered; each of them ends in a
     * reload.
     */
    private fun getPageData(
        getListDataType: BaseDataViewModel.GetListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
        invokeFrom: String = "invoke_from_lazy_load",
        isFromPullOrAuto: Boolean = false
    ) {
        val isBootReady = BootController.isBootReady()
        // 用户已登录但Token为空
        val isUserTokenEmpty = GcAccountManager.run {
            isUserLogin() && getAccessToken().isEmpty()
        }
        GCLog.i(
            "HomePageComSubFragment",
            "HomePageComSubFragment getPageData() getListDataType is:" +
                    "$getListDataType, isBootReady:$isBootReady, isUserTokenEmpty:$isUserTokenEmpty pageIndex:$pageIndex"
        )

        if (isBootReady && (!isUserTokenEmpty || isSkipCheck)) {
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            // The request start time is recorded only for the lazy first load, where the
            // request-to-draw measurement begins.
            if (invokeFrom == "invoke_from_lazy_load") {
                getViewModel().subFragmentRequestStartTime = System.currentTimeMillis()
            }
            getViewModel().getPageAssList(
                getListDataType,
                subMenuBean = subMenuBean,
                assIndex = mAssIndex ?: 1,
                pageIndex = pageIndex, // 当前页
                innerStyle = innerStyle,
                pkgName = packageName,
                reservationType = reservationType,
                itemViewType = itemViewType,
                invokeFrom = invokeFrom,
                isFromPullOrAuto = isFromPullOrAuto
            )
        } else {
            GCLog.e("HomePageComSubFragment", "HomePageComSubFragment wait BootControl boot ready")
            if (getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
                showLoadingView()
            }
            if (!isAlreadyRegisterStartUp) {
                GCLog.i("HomePageComSubFragment", "wait login")
                isAlreadyRegisterStartUp = true
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
                XEventBus.observe(
                    this,
                    "AccountInfoFinishEvent",
                    false,
                    accountInfoFinish
                )
                // Removed before posting so at most one timeout is pending.
                AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
                AppExecutors.mainThread()
                    .execute(waitTimeOutRunnable, 35000L)
            }
        }
    }

    /**
     * Replays the current totalY with dx and dy of 0, posted after layout so the banner margin
     * matches a scroll position kept across the refresh.
     */
    private fun rollImmersiveBannerAfterDeal(fragment: HomePageComSubFragment<VM>) {
        val rv = fragment.getBinding().recyclerView
        fragment.rollImmersiveBanner(rv, 0, fragment.totalY)
    }

    /**
     * Same replay for the ranking background fade.
     */
    private fun rollRankingBannerAfterDeal(fragment: HomePageComSubFragment<VM>) {
        val rv = fragment.getBinding().recyclerView
        fragment.rollImmersiveByRankingPage(rv, 0, fragment.totalY)
    }

    private fun autoPlayAfterDeal(fragment: HomePageComSubFragment<VM>) {
        fragment.pagePlayDetector?.autoPlay()
    }

    /**
     * Exposure is reported with the topic-page flag when either the current page type or the first
     * page code marks a topic page.
     */
    private fun reportExposureAfterDeal(
        it: PageAssemblyListResp,
        fragment: HomePageComSubFragment<VM>
    ) {
        val isTopicPage = XReportParams.PagesParams.current_page_type ==
                ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        it.assList?.run {
            fragment.reportRvExposure(fragment.getBinding().recyclerView, this, isTopicPage)
        }
    }

    /**
     * 排行样式为1时，上报位置中第1、2项互换
     */
    private fun onAssItemClick(
        fragment: HomePageComSubFragment<VM>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val assemblyInfoBean: AssemblyInfoBean? = fragment.assAdapter?.getItemOrNull(i)
        // With rankStyle 1, positions 1 and 2 swap before reporting and the reported item_pos is
        // one less, so a click at 1 reports 1 and a click at 2 reports 0. The click callback still
        // receives the unswapped position.
        var iAdjust = i
        if (assemblyInfoBean?.rankStyle == 1) {
            if (iAdjust == 1) {
                iAdjust = 2
            } else if (iAdjust == 2) {
                iAdjust = 1
            }
        }
        ReportArgsHelper.item_pos = iAdjust - 1
        XReportParams.AssParams.item_pos = iAdjust - 1
        fragment.onItemClickCallBack(assemblyInfoBean, view, i)
    }

    private fun getItemStyle(): Int {
        return itemStyle
    }

    /**
     * Looks one level up, then two, for a MainNavFragment.
     */
    private fun getMainNavFragment(): MainNavFragment? {
        return this.parentFragment as? MainNavFragment
            ?: this.parentFragment?.parentFragment as? MainNavFragment
    }

    /**
     * Looked up once in the fragment view and cached.
     */
    private fun getTabContainerView(): View? {
        if (tabContainerView == null) {
            tabContainerView = this.view?.findViewById(R.id.tab_container)
        }
        return tabContainerView
    }

    /**
     * 初始化页面沉浸式样式
     * @return false 需等待异步取色回调后再刷新列表
     */
    private fun initImmersiveData(respData: PageAssemblyListResp?): Boolean {
        // Decides page colours in a fixed order: app-detail page, old framework, sub tab, missing
        // page detail, auto-colour mode "1", manual mode "0". Each branch sets a style and returns
        // true, except the palette branch, which returns false and applies the list when the
        // colour arrives.
        val tag = MiscHelperUtils.concat("initImmersiveData ", respData?.pageName)
        if (isFromAppDetailPage()) {
            // App-detail pages skip page colours here; an immersive one only switches items to
            // style 2.
            if (isImmersive) {
                itemStyle = 2
                LogRegistryHelper.logInfoString(tag, " appDetailPage immersive", "HomePageComSubFragment")
                return true
            }
            LogRegistryHelper.logInfoString(tag, " appDetailPage no immersive", "HomePageComSubFragment")
            return true
        }
        if (!getViewModel().mIsNewFramework) {
            initPageStyle()
            LogRegistryHelper.logInfoString(tag, " is old framework", "HomePageComSubFragment")
            return true
        }
        if (isSubTab) {
            initPageStyle()
            LogRegistryHelper.logInfoString(tag, " is sub tab", "HomePageComSubFragment")
            return true
        }
        // Asks the banner helper whether the first banner image needs a new background; a null
        // helper gives null, which the checks below treat like true.
        val immersivePageDetailVO: ImmersivePageDetailVO? = respData?.immersivePageDetailVO
        val needChangeBg = getImmersiveHScrollBannerHelper()?.needToChangeImmersiveBg(
            respData?.assList?.getOrNull(0)?.imgList?.getOrNull(0)
        )
        if (immersivePageDetailVO == null) {
            // The default style is applied unless the horizontal-scroll banner is showing and the
            // helper reported that no change is needed, so an existing banner background stays.
            if (!isImmersiveHScrollBannerShow() || needChangeBg != false) {
                initPageStyle()
            }
            LogRegistryHelper.logInfoString(tag, " immersivePageDetailVO is null", "HomePageComSubFragment")
            return true
        }
        if ("1" == immersivePageDetailVO.pageColorMode) {
            // respData is non-null here because immersivePageDetailVO was read from it.
            if (respData!!.immersiveBannerDetail != null) {
                initPageStyle()
                LogRegistryHelper.logInfoString(tag, " auto color has immersive banner", "HomePageComSubFragment")
                return true
            }
            val assemblyInfoBean: AssemblyInfoBean? = respData.assList?.getOrNull(0)
            if (assemblyInfoBean == null) {
                initPageStyle()
                LogRegistryHelper.logInfoString(tag, " assemblyInfoBean is null", "HomePageComSubFragment")
                return true
            }
            // Only a first card with type 23 and style 95 can supply a colour; any other card ends
            // with the default style.
            if (assemblyInfoBean.type == 23 && assemblyInfoBean.style == 95) {
                val imageAssInfoBean: ImageAssInfoBean? = assemblyInfoBean.imgList.getOrNull(0)
                if (imageAssInfoBean == null) {
                    initPageStyle()
                    LogRegistryHelper.logInfoString(tag, " imageAssInfoBean is null", "HomePageComSubFragment")
                    return true
                }
                // smartElementBgColor 0 uses the configured elementBgColor; a colour that parses
                // to 0 makes setPageImmersiveStyle change nothing.
                if (imageAssInfoBean.smartElementBgColor == "0".toInt()) {
                    LogRegistryHelper.logInfoString(tag, " smartElementBgColor", "HomePageComSubFragment")
                    setPageImmersiveStyle(ColorUtils.getColorFormStringColor(imageAssInfoBean.elementBgColor))
                    return true
                }
                // smartElementBgColor 1 picks a colour from the first image asynchronously. On
                // success the callback applies the colour, the adapter style and the list and
                // reports exposure; onError falls back to the default style with immersiveColor 0
                // and still shows the list.
                if (imageAssInfoBean.smartElementBgColor == "1".toInt()) {
                    val imgUrl = assemblyInfoBean.imgList.getOrNull(0)?.imageUrl
                    if (imgUrl == null) {
                        initPageStyle()
                        LogRegistryHelper.logInfoString(tag, " imgUrl is null", "HomePageComSubFragment")
                        return true
                    }
                    PaletteForHeaderImageHelper.onImageMainColorFromUrl(imgUrl, object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            setPageImmersiveStyle(bgColor)
                            assAdapter?.itemStyle = getItemStyle()
                            assAdapter?.immersiveColor = bgColor
                            assAdapter?.setList(respData.assList)
                            showContentView()
                            GCLog.d("HomePageComSubFragment", "$tag onColorListener onBgcolor")
                            reportPageExposure()
                        }

                        override fun onError(msg: String) {
                            showContentView()
                            assAdapter?.itemStyle = getItemStyle()
                            assAdapter?.immersiveColor = 0
                            assAdapter?.setList(respData.assList)
                            initPageStyle()
                            GCLog.e("HomePageComSubFragment", "$tag onColorListener  onError $msg")
                            reportPageExposure()
                        }
                    }, Target.DARK_VIBRANT)
                    return false
                }
            }
            initPageStyle()
            LogRegistryHelper.logInfoString(tag, " auto color end", "HomePageComSubFragment")
            return true
        }
        // Manual mode "0" uses pageBackgroundColor; if it parses to 0, setPageImmersiveStyle
        // returns false and the default branch below runs.
        if ("0" == immersivePageDetailVO.pageColorMode
            && setPageImmersiveStyle(ColorUtils.getColorFormStringColor(immersivePageDetailVO.pageBackgroundColor))
        ) {
            LogRegistryHelper.logInfoString(tag, " manual color end", "HomePageComSubFragment")
            return true
        }
        if (!isImmersiveHScrollBannerShow() || needChangeBg != false) {
            initPageStyle()
        }
        LogRegistryHelper.logInfoString(tag, " no immersive", "HomePageComSubFragment")
        return true
    }

    /**
     * Handles a reselect of the first bottom tab (index 0 with an equal lastIndex), except on
     * app-detail pages or when hidden, and is posted so offsets are current. At the top, either
     * click type simulates a pull; otherwise the list scrolls to item 0, and type 1 also arms
     * isAutoRefresh so the refresh runs once the scroll reaches the top.
     */
    private val bottomMenuTabClick: (GestureBean) -> Unit = {
        GCLog.i("HomePageComSubFragment", "BOTTOM_MENU_TAB_CLICK: $it}")
        if (it.index == 0) {
            // 如果是二级落地页 则不关注tab 的点击
            if (!isFromAppDetailPage() && isVisibleToUser()) {
                if (it.lastIndex == it.index) {
                    getBinding().recyclerView.post {
                        isVerticalScrollTop = true
                        when (it.clickType) {
                            0 -> {
                                if (getBinding().recyclerView.computeVerticalScrollOffset() <= 0) {
                                    simulateSwipeDown(getBinding().swipeRefreshLayout)
                                } else {
                                    moveToPosition(0)
                                }
                            }
                            1 -> {
                                if (getBinding().recyclerView.computeVerticalScrollOffset() <= 0) {
                                    simulateSwipeDown(getBinding().swipeRefreshLayout)
                                } else {
                                    moveToPosition(0)
                                    isAutoRefresh = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 后台触发刷新：仅处理当前Activity且页面可见时
     */
    private fun onBackendRefreshEvent(activityHashCode: Int) {
        // The hash code identifies the target activity; the refresh type is recorded before
        // onPullRefresh(true) so the refresh is reported as backend-triggered.
        val activity = activity
        if (activity != null && activityHashCode == activity.hashCode() && isVisibleToUser()) {
            viewModel.mRefreshType = ReportClickType.REFRESH_TYPE_BACKEND.code
            onPullRefresh(true)
        }
    }

    /**
     * 当前页面收到回到顶部事件时滚动列表
     */
    private fun onScrollToTopEvent(pageId: Int) {
        // Posted so the scroll runs after any pending layout.
        if (mPageId == pageId) {
            binding.recyclerView.post { scrollListToTop() }
        }
    }

    /**
     * 设置页面背景样式
     */
    private fun initPageStyle() {
        // Resets to the non-immersive style: transparent page, card-colour tab background (sent
        // with pageId -1 when there is no sub menu), itemStyle 0, a load-more view in the
        // secondary text colour and a normal refresh spinner.
        isImmersivePage = false
        immersiveColor = Color.TRANSPARENT
        tabBackgroundColor = AppContext.appContext.getColor(
                R.color.magic_color_bg_cardview
            )
        itemStyle = 0
        binding.layoutCommonSub.setBackgroundColor(AppContext.getColor(GameCenterR.color.transparent))
        // Falls back to pageId -1 without a subMenuBean.
        mainShareViewModel?.setTabViewBackground(
            this,
            tabBackgroundColor,
            subMenuBean?.pageId ?: -1
        )
        mainShareViewModel?.setNavBackgroundColor(
            this,
            true
        )
        mainShareViewModel?.setWindowBackgroundColor(
            this,
            true
        )

        assAdapter?.loadMoreModule?.loadMoreView =
            LoadingMoreView(
                AppContext.getColor(GameCenterR.color.textColorSecondary)
            )
        setRefreshProgressBarColor(isImmersivePage)


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerViewTouchListener() {
        // Tracks horizontal drift per gesture; once it exceeds the touch slop, the up or cancel
        // event triggers a full exposure report, because a horizontal swipe can reveal cards
        // without any vertical scroll. It returns false so the list still handles the touch.
        var startX = 0f
        var canExposure = true
        assRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (Math.abs(event.x - startX) > ViewConfiguration.get(v.context).scaledTouchSlop) {
                            canExposure = false
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 横向滑动结束后补充曝光上报
                        if (!canExposure) {
                            reportExposureOnLayout()
                        }
                        canExposure = true
                    }

                    else -> {}
                }
                return false
            }
        })
    }

    /**
     * 曝光上报
     */
    private fun reportExposureOnLayout() {
        // Reports exposure over the whole adapter list, without the topic-page flag.
        assAdapter?.data?.let {
            reportRvExposure(binding.recyclerView, it, false)
        }
    }

    /**
     * 延迟执行间隔时间 300 毫秒
     */
    private fun scheduleStopRunnable(stopRunnable: Runnable, view: View?, viewW: Int, viewH: Int, x: Int, y: Int ) {
        // Removing before posting debounces the runnable: repeated calls within 300 ms leave one
        // pending run.
        AppExecutors.mainThread().removeCallbacks(stopRunnable)
        AppExecutors.mainThread().execute(stopRunnable, STOP_BUTTON_ANIM_DELAY_TIME)
    }

    /**
     * 首个组件为自动取色的沉浸式大卡时返回true
     */
    private fun isAutoColorBg(respData: PageAssemblyListResp?): Boolean {
        // Mirrors the asynchronous palette path of initImmersiveData: mode "1", first card type 23
        // with style 95, first image smartElementBgColor 1. Any missing piece returns false.
        val immersivePageDetailVO = respData?.immersivePageDetailVO ?: return false
        if ("1" != immersivePageDetailVO.pageColorMode) {
            return false
        }
        val bean = respData.assList?.getOrNull(0) ?: return false
        if (bean.type != 23 || bean.style != 95) {
            return false
        }
        val imageBean = bean.imgList.getOrNull(0) ?: return false
        return "1".toInt() == imageBean.smartElementBgColor
    }

    private fun isFromAppDetailPage(): Boolean {
        // fromPage comes from the "fromPage" argument.
        return TextUtils.equals(fromPage,"NewAppDetailActivity")
    }

    /**从玩法直接进入的榜单页 */
    private fun isRankingPageDeeplink () : Boolean {
        // True when the deep link names the TOP page id and its "topid" parses to this page's id.
        val pageId = DeepLinkUtils.getUriValue(mUri, "pageid")
        //* top id
        val rankTopID = DeepLinkUtils.getUriValue(mUri, "topid")
        return GcConstant.EPageId.TOP.pageId == pageId && subMenuBean?.pageId == StringUtil.parseInt(rankTopID)
    }

    private fun moveToPosition(position: Int) {
        // Short distances are smooth-scrolled directly. If the first visible item is beyond 15,
        // say 40, the list jumps to 15 and smooth-scrolls from there 50 ms later; with no visible
        // position the value is -1 and the smooth path is used.
        val visionPosition = RecyclerViewHelper.getVisibleItemPosition((binding.recyclerView.layoutManager)).getOrElse(0) {-1}
        if (visionPosition <= 15) {
            RecyclerViewUtils.smoothScrollItemToTop(
                binding.recyclerView,
                position
            )
        } else {
            binding.recyclerView.scrollToPosition(15)
            binding.recyclerView.postDelayed({ scrollToPositionTop(position) }, 50)
        }
    }

    private fun scrollListToTop() {
        binding.recyclerView.scrollToTop()
    }

    private fun scrollToPositionTop(position: Int) {
        RecyclerViewUtils.smoothScrollItemToTop(binding.recyclerView, position)
    }

    private fun observeMessage() {
        // All observers are tied to this fragment's lifecycle.
        viewModel.loadMoreResult.observe(this) {
            onLoadMoreChanged(it)
        }

        viewModel.pageAssListLiveData.observe(this) {
            onPageAssListChanged(it)
        }

        viewModel.pageRankAssListLiveData.observe(this) {
            onRankListChanged(it)
        }

        viewModel.updateMallAssListLiveData.observe(this) {
            onMallListChanged(it)
        }

        viewModel.waitNotifyMallAssListLiveData.observe(this) {
            onUpdateMallAssList(it)
        }

        QuickGameHelper.instance.respMapMutableLiveData.observe(this) {
            onRespMapChanged(it)
        }
    }

    /**
     * 处理loadMore结果
     */
    private fun onLoadMoreChanged(it: Boolean) {
        // A false result marks load more as failed so the footer offers a retry.
        if (!it) {
            //加载失败设置加载更多失败，提供重试
            assAdapter?.loadMoreModule?.loadMoreFail()
        }

    }

    private fun onPageAssListChanged(resp: PageAssemblyListResp?) {
        dealData(resp)
    }

    /**
     * The first response carrying all ranking packages replaces the standby list and prepends the
     * filter header; with rankStyle 1 the card types and the new-style check run on it. Every
     * response then copies showFilter and rankStyle into all standby items.
     */
    private fun onRankListChanged(resp: PageAssemblyListResp?) {
        // 首次拿到全部榜单数据时，在榜单数据前插入筛选行header
        if (resp?.getAllRankPkgs == true && !isShowFilterProvider) {
            resp.assList?.let {
                dataRankStandBy = it
                dataRankStandBy.add(0, RankFilterSwitchHelper.addRankFilterHeader())
                if (resp.rankStyle == 1) {
                    RankFilterSwitchHelper.initRankFilterCardType(it)
                    RankFilterSwitchHelper.isNewStyleViewData(it, resp.rankStyleInfoVOList)
                }
                isShowFilterProvider = true
            }
        }
        // 同步接口返回的筛选行与榜单样式字段
        if (dataRankStandBy.size !=0) {
            dataRankStandBy.forEach {
                it.appInfo?.showFilter = resp?.showFilter
                it.appInfo?.rankStyle = resp?.rankStyle
            }
        }
    }

    private fun onMallListChanged(resp: PageAssemblyListResp?) {
        // Counts deliveries for dealMallAssData's retry decision; scheduleStatusChangeRefresh
        // resets it to 0.
        viewModel.retryUpdateMallCount++
        resp?.let { response ->
            val pageId = response.pageId
            dealMallAssData(
                "HomePageComSubFragment",
                response.assList,
                assAdapter,
                {
                    retryRequestMallAssData(
                        assAdapter,
                        mScheduleChangeBean?.assId,
                        mScheduleChangeBean?.flashShopActivityEmpty ?: false
                    )
                },
                { assInfoBean -> postWaitNotifyMall(assInfoBean) },
                viewModel.retryUpdateMallCount
            )
        }
    }

    /**
     * Marks the item as mall refresh data and posts it; onUpdateMallAssList applies it while
     * visible and onVisible reads the last value, so an update received while hidden is applied
     * later.
     */
    private fun postWaitNotifyMall(assInfoBean: AssemblyInfoBean?) {
        assInfoBean?.isMallRefreshData = true
        viewModel.waitNotifyMallAssListLiveData.postValue(assInfoBean)

    }

    private fun onUpdateMallAssList(assInfoBean: AssemblyInfoBean?) {
        if (mIsPageVisible) {
            updateMallAssInfo(
                "HomePageComSubFragment",
                mScheduleChangeBean?.assId ?: -1,
                assAdapter,
                assInfoBean,
                false
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRespMapChanged(respMap: ConcurrentHashMap<String, PlayedQuickGameResp>) {
        // Only while visible, with played quick games and a live view; a non-empty map redraws the
        // whole list on the main thread.
        if (mIsPageVisible && viewModel.mHasPlayedQuickGame && !mIsDestroyView) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // 快游戏状态变化后刷新列表
                if (respMap.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        assAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun reportExposureAfterConfig() {
        // 配置变化后补充曝光上报
        assAdapter?.data?.let {
            reportRvExposure(binding.recyclerView, it, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onPullDown() {
        if (isShowFilterProvider) {
            RankFilterSwitchHelper.changeRankFilterState(isRankSwitchOn, resp?.assList, resp, assAdapter, isRankingPage()) {
                onFilterProviderVisibleChanged(it)
            }
        }
    }

    /**
     * 筛选行header是否展示
     */
    private fun onFilterProviderVisibleChanged(isFilterProviderVisible: Boolean) {
        // The visible flag is pushed into each item's appInfo only when turning on.
        this.isFilterProviderVisible = isFilterProviderVisible
        if (isFilterProviderVisible) {
            resp?.assList?.forEach {
                it.appInfo?.isFilterProviderVisible = true
            }
        }
    }

    /**
     * Pull-refresh reset: package maps cleared, assembly index and assembly page index back to 1
     * and item continuation stopped before the request.
     */
    private fun onRefresh(isFromPullOrAuto: Boolean = false) {
        viewModel.apkPackageMap.clear()
        viewModel.rpkPackageMap.clear()
        mAssIndex=1
        viewModel.isContinueRequest = false
        viewModel.lastAssPageIndex = 1
        getPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH, "invoke_from_on_refresh", isFromPullOrAuto)
    }

    private fun processNewGameZoneVerticalEmptyPlace(
        getListDataType: Int,
        assListOld: List<AssemblyInfoBean>
    ) {
        // Only for multi-column load more. When the last item has itemViewType 55 and is a
        // placeholder, up to two trailing placeholders are removed; each removal shrinks the
        // adapter list passed in, so the second pass checks the new last item. runCatching covers
        // an empty list, where last() throws.
        if (UIColumnHelper.commCount != 1 && viewModel.getListDataType(getListDataType) ==
            BaseDataViewModel.GetListDataType.LOAD_MORE
        ) {
            kotlin.runCatching {
                if (assListOld.last().itemViewType == 55 && assListOld.last()
                        .isEmptyPlace == true
                ) {
                    repeat(2) {
                        if (assListOld.getOrNull(assListOld.size - 1)?.isEmptyPlace == true) {
                            assAdapter?.removeAt(assListOld.size - 1)
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "processNewGameZoneVerticalEmptyPlace failed, message:${it.message}")
            }
        }
    }

    private fun onRankFilterVisibleChanged(
        isRankFilterVisible: Boolean
    ) {
        // Same as onFilterProviderVisibleChanged, but applied to the standby list.
        isFilterProviderVisible = isRankFilterVisible
        if (isFilterProviderVisible) {
            dataRankStandBy.forEach {
                it.appInfo?.isFilterProviderVisible = true
            }
        }
    }

    private fun onRankSwitchChanged(
        filterRankFilterSwitchOn: Boolean,
        state: ArrayList<AssemblyInfoBean>?,
    ) {
        // Applies the switch to the standby list; when turning on with a state list, clears the
        // filter exposure marks, sets switchStatus 1 on each item and reports them.
        isRankSwitchOn = filterRankFilterSwitchOn
        RankFilterSwitchHelper.changeRankFilterState(
            filterRankFilterSwitchOn, dataRankStandBy, resp,
            assAdapter, isRankingPage()
        ) { isRankFilterVisible ->
            onRankFilterVisibleChanged(isRankFilterVisible)
        }

        if (filterRankFilterSwitchOn) {
            val adapter = assAdapter
            if (adapter != null && state != null) {
                //开启时曝光关闭态的卡片 && 清除关闭态的曝光标记
                MainAssReportHelper.rankFilterExposureClear()
                state.forEach {
                    it.appInfo?.switchStatus = 1
                }
                reportRankFilterRvExposure(adapter, state)
            }
        }
    }

    /**
     * After the base refresh, copies download state, progress and order info onto standby items
     * with the same package name, so a restored full ranking list shows current state; a null
     * state or progress leaves the old value.
     */
    override suspend fun refreshItem(bean: AssemblyRefreshBean) {
        super.refreshItem(bean)
        // 同步刷新排行备用数据中对应应用的下载与预约状态
        if (dataRankStandBy.size != 0) {
            for (rankBean in dataRankStandBy) {
                if (bean.pkgName == rankBean.appInfo?.packageName) {
                    rankBean.appInfo?.let { appInfo ->
                        bean.downloadState?.let { appInfo.downloadState = it }
                        bean.downloadProgress?.let { appInfo.downloadProgress = it }
                        appInfo.orderInfo = bean.orderInfo
                    }
                }
            }
        }
    }

    private fun refreshPlayedQuickGame() {
        if (viewModel.mHasPlayedQuickGame) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
            }
        }
    }

    /**
     * Cross-fades the tab bar and the top background: alpha 0.3 gives the tab 0.3 and the
     * background 0.7.
     */
    private fun refreshTabAlphaByImageBg(alpha: Float) {
        GCLog.i(TAG, "refreshTabAlpha() alpha:$alpha")
        view?.findViewById<View>(R.id.tab_container)?.alpha = alpha
        binding.topBgView.alpha = 1 - alpha
    }

    /**
     * Reports a page visit only when visible and hosted by XMainActivity, compared by class simple
     * name; the browse parameters are rebuilt first for event id 8810010001.
     */
    private fun reportPageExposure() {
        if (!mIsPageVisible) {
            GCLog.i(
                TAG,
                "not reportPageExposure ${subMenuBean?.pageName}  itemStyle = $itemStyle " +
                        "      isCache = $isCache    ${this@HomePageComSubFragment}"
            )
            return
        }
        GCLog.i(
            TAG,
            "reportPageExposure ${subMenuBean?.pageName}    itemStyle = $itemStyle " +
                    "      isCache = $isCache"
        )
        if (activity?.javaClass?.simpleName != "XMainActivity") {
            return
        }
        extReportParamHashMap("8810010001")
        MainAssReportHelper.reportHomePageVisit(
            subMenuBean?.pageId,
            if (itemStyle != 0) 1 else 2,
            isCache,
            reportFragmentParamBean,
            mExtFragmentReportParamMap
        )
    }

    /**
     * 重新请求应用数据
     */
    private fun retryRequestMallAssData(
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?,
        assId: Int?,
        isEmpty: Boolean = false
    ) {
        // Skipped when needUpdateMallAss says no; otherwise requests with the schedule bean's
        // assembly index (default 1) and page index (default 0).
        if (!needUpdateMallAss(adapter, assId, isEmpty)) {
            GCLog.i(TAG, "retryRequestMallAssData needUpdate false, return")
            return
        }
        val assIndex = mScheduleChangeBean?.assIndex ?: 1
        val requestPageIndex = mScheduleChangeBean?.pageIndex ?: 0
        viewModel.updatePageMallInfo(subMenuBean, assIndex, requestPageIndex)
    }

    /**
     * 自动播放沉浸状态下的轮播
     */
    private fun autoPlayImmersiveBanner(fragment: HomePageComSubFragment<*>) {
        fragment.pagePlayDetector?.autoPlay()
    }

    /**
     * New style uses a 440dp background with a 280dp fade distance; otherwise 280dp and 200dp.
     */
    private fun setBgHeights(isNewStyle: Boolean) {
        val bgHeightId =
            if (isNewStyle) R.dimen.compat_width_height_440dp else R.dimen.compat_width_height_280dp
        val scrollHeightId =
            if (isNewStyle) R.dimen.compat_width_height_280dp else R.dimen.compat_width_height_200dp
        binding.topBgView.layoutParams.height = SizeHelper.getPxFromDp(bgHeightId)
        rankScrollHeight = SizeHelper.getPxFromDp(scrollHeightId)
    }

    /**
     * Ranking pages only: copies showFilter and rankStyle into the response items and the standby
     * list. The first call stores the response and issues one DEFAULT request whose last argument
     * is true; isLoadFiltered stops later calls.
     */
    private fun setFilterViewData(respData: PageAssemblyListResp?) {
        if (respData == null) return
        if (!isRankingPage()) return
        respData.assList?.forEach { assemblyInfoBean ->
            assemblyInfoBean.appInfo?.showFilter = respData.showFilter
            assemblyInfoBean.appInfo?.rankStyle = respData.rankStyle
        }
        if (dataRankStandBy.size != 0) {
            dataRankStandBy.forEach { assemblyInfoBean ->
                assemblyInfoBean.appInfo?.showFilter = respData.showFilter
                assemblyInfoBean.appInfo?.rankStyle = respData.rankStyle
            }
        }
        if (!isLoadFiltered) {
            resp = respData
            //重新拉接口
            isLoadFiltered = true
            viewModel.getPageAssList(
                BaseDataViewModel.GetListDataType.DEFAULT,
                subMenuBean,
                mAssIndex ?: 1,
                pageIndex,
                innerStyle,
                packageName,
                reservationType,
                itemViewType,
                "invoke_from_lazy_load",
                true
            )
        }
    }

    /**
     * Launched on the app scope and switched to the main thread; failures are logged.
     */
    private fun reportRankFilterRvExposure(
        assAdapter: MainPageAssembliesProviderMultiAdapter,
        data: List<AssemblyInfoBean>
    ) {
        appScope.launch {
            kotlin.runCatching {
                withContext(Dispatchers.Main) {
                    reportRankFilterExposure(assAdapter, data)
                }
            }.onFailure {
                GCLog.e(TAG, "error:${it.message}")
            }
        }
    }

    private fun setImmersiveHead(isChangeAlpha: Boolean) {
        // Skipped before binding or on the old framework. Hides the tab container when asked and
        // sends the immersive content style only while visible.
        if (!bindingIsInitialized() || !viewModel.mIsNewFramework) {
            return
        }
        val subMenuId = subMenuBean?.pageId ?: 0
        GCLog.i(TAG, "setImmersiveHead() pagePos:$pagePos")
        isTabImmersive = true
        if (isChangeAlpha) {
            view?.findViewById<View>(R.id.tab_container)?.alpha = 0f
        }
        if (mIsFragmentVisibleToUser) {
            mMainShareViewModel?.setContentStyle(
                true,
                subMenuId,
                isImmersivePage
            )
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_common_sub

    /**
     * 设置页面沉浸式样式
     */
    private fun setPageImmersiveStyle(bgColor: Int): Boolean {
        // Zero means no colour: nothing changes and false is returned. Otherwise sets the page,
        // tab, navigation and window backgrounds, itemStyle 4 and an inverse-colour load-more
        // view.
        if (bgColor == 0) {
            return false
        }

        tabBackgroundColor = bgColor
        isImmersivePage = true

        itemStyle = 4
        immersiveColor = bgColor
        binding.layoutCommonSub.setBackgroundColor(bgColor)
        mainShareViewModel?.setTabViewBackground(this, tabBackgroundColor, subMenuBean?.pageId ?: -1)
        mainShareViewModel?.setNavBackgroundColor(this, true)
        mainShareViewModel?.setWindowBackgroundColor(this, true)
        assAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView(AppContext.getColor(R.color.magic_primary_inverse))
        setRefreshProgressBarColor(isImmersive = true)
        return true
    }

    override fun changeRootBackgroundColor(insets: WindowInsetsCompat) {
        // Non-immersive pages only: with no side insets the loading and retry layouts are
        // transparent, with side insets they take the card colour.
        if (bindingIsInitialized() && !isImmersivePage) {
            if (insets.systemWindowInsetLeft == 0 && insets.systemWindowInsetRight == 0) {
                setLoadingAndRetryLayoutBackgroundColor(
                    AppContext.getColor(
                        R.color.transparent
                    )
                )
            } else {
                setLoadingAndRetryLayoutBackgroundColor(
                    AppContext.getColor(
                        R.color.magic_color_bg_cardview
                    )
                )
            }
        }
    }

    private fun setImmersiveHeadByRankingPage() {
        // Only the new framework supports immersive
        if (bindingIsInitialized() && viewModel.mIsNewFramework) {
            GCLog.i("HomePageComSubFragment", "setImmersiveHead() pagePos:$pagePos")
            // Hides the tab container and marks the ranking search style so
            // rollImmersiveByRankingPage can switch it off past the threshold.
            view?.findViewById<View>(R.id.tab_container)?.alpha = 0f
            isNewSearchBg = true
            mMainShareViewModel?.setContentStyle(
                false,
                subMenuBean?.pageId ?: 0,
                isImmersivePage
            )
        }
    }

    /**
     * Paging after each response. Assembly-page data only records its page number and ends load
     * more once pageNum reaches a known pageTotal. Other data advances mAssIndex and pageIndex,
     * then checks whether the last assembly can keep paging its own items.
     */
    private fun setupLoadMore(respData: PageAssemblyListResp?) {
        var isMore: Boolean
        // Refresh types re-enable load more before any end check.
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            assembliesAdapter?.loadMoreModule?.isEnableLoadMore = true
        }

        if (respData == null) {
            return
        }

        if (respData.isAssPageData) {
            viewModel.lastAssPageIndex = respData.pageNum
            if (respData.pageTotal > -1 && respData.pageNum >= respData.pageTotal) {
                assAdapter?.loadMoreModule?.loadMoreEnd(true)
                loadMoreEnd()
                isMore = !viewModel.isImmersiveHead && !isImmersiveHScrollBannerShow()
                // Overscroll and fling stay off when an immersive head banner or the
                // horizontal-scroll banner is shown.
                assRecyclerView?.enableOverScroll(isMore)
                assRecyclerView?.enablePhysicalFling(isMore)
            }
            return
        } else {
            mAssIndex = respData.assIndex
            pageIndex = respData.pageNum
        }
        val lastAssInfo = respData.assList?.lastOrNull()
        // On the last page the last assembly continues if its type supports it and it has more
        // items: lastAssSize 20 with itemTotal 50 keeps load more on and saves the assembly id, ad
        // flag and request id for the follow-up request.
        if (lastAssInfo != null && respData.pageTotal == respData.pageNum) {
            innerStyle = lastAssInfo.innerStyle
            reservationType = lastAssInfo.reservationType
            itemViewType = if (lastAssInfo.itemViewType > 0) {
                lastAssInfo.itemViewType
            } else {
                MiscHelperUtils.getItemTypeForBean(lastAssInfo, AssemblyItemTypes, lastAssInfo.type)
            }
            val hasMore = respData.lastAssSize < lastAssInfo.itemTotal
            if (supportLoadMoreType(itemViewType, innerStyle) && hasMore) {
                assAdapter?.loadMoreModule?.isEnableLoadMore = true
                viewModel.isContinueRequest = true
                viewModel.mLastAssHasAd = lastAssInfo.assHasAd
                viewModel.lastAssId = lastAssInfo.assId
                viewModel.lastReqId = respData.reqId
                return
            }
        }
        // No continuation: the flags are cleared and load more ends once a known pageTotal is
        // reached.
        viewModel.mLastAssHasAd = false
        viewModel.isContinueRequest = false
        if (respData.pageTotal > -1 && respData.pageNum >= respData.pageTotal) {
            assAdapter?.loadMoreModule?.loadMoreEnd(true)
            loadMoreEnd()
            isMore = !viewModel.isImmersiveHead && !isImmersiveHScrollBannerShow()
            assRecyclerView?.enableOverScroll(isMore)
            assRecyclerView?.enablePhysicalFling(isMore)
        }
    }

    /**
     * 模拟一次下拉手势以触发刷新
     */
    private fun simulateSwipeDown(view: View) {
        // Does nothing unless pull refresh is enabled. Sends a DOWN at the view's centre, MOVE
        // events following the animation 300 px downward over 250 ms, and an UP at the end or on
        // cancel, driving the swipe layout as a real pull would.
        if (!isEnabledPullSwipeRefresh()) {
            return
        }
        val distance = 300
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 250L
        val moveList = ArrayList<MotionEvent>()
        val downEvent = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            MotionEvent.ACTION_DOWN,
            (view.width / 2).toFloat(),
            (view.height / 2).toFloat(),
            0
        )
        animator.addUpdateListener { animation ->
            val animatedFraction = animation.animatedFraction
            val moveEvent = MotionEvent.obtain(
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                MotionEvent.ACTION_MOVE,
                (view.width / 2).toFloat(),
                view.height / 2 + animatedFraction * distance,
                0
            )
            view.onTouchEvent(moveEvent)
            moveList.add(moveEvent)
        }
        animator.addListener(
            onStart = {
                view.onTouchEvent(downEvent)
            },
            onEnd = {
                val upEvent = MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_UP,
                    (view.width / 2).toFloat(),
                    (view.height / 2 + distance).toFloat(),
                    0
                )
                view.onTouchEvent(upEvent)
                upEvent.recycle()
            },
            onCancel = {
                val upEvent = MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_UP,
                    (view.width / 2).toFloat(),
                    (view.height / 2 + distance).toFloat(),
                    0
                )
                view.onTouchEvent(upEvent)
                upEvent.recycle()
            }
        )
        animator.start()
        downEvent.recycle()
        for (moveEvent in moveList) {
            moveEvent.recycle()
        }
        moveList.clear()
    }

    private fun supportLoadMoreType(itemViewType: Int, innerStyle: Int): Boolean {
        // Item view types, with innerStyle 1 for type 48, whose last assembly may continue paging
        // in setupLoadMore.
        return itemViewType == 5 || (itemViewType == 48 && innerStyle == 1) || itemViewType == 55 || itemViewType == 37
    }

    /**
     * Mask colour of the immersive head banner; null without a banner helper or banner detail.
     */
    val immersiveBannerMaskColor: Int?
        get() = immersiveBannerHelper?.immersiveBannerDetail?.getMaskColor()

    /**
     * Empty string whenever the horizontal-scroll banner is not shown.
     */
    val immersiveHScrollBannerMaskColor: String?
        get() = if (isImmersiveHScrollBannerShow()) {
            immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerMaskColor
        } else ""

    private fun updateReportPageParamBean() {
        // Reads the report bean from arguments into the view model and mirrors it as the
        // fragment's report bean.
        viewModel.reportPageParamBean = IntentUtils.safeGetSerializable(
            arguments,
            "report_page_param_bean",
            ReportPageParamBean::class.java
        )
        reportFragmentParamBean = viewModel.reportPageParamBean
    }

    override val rollView: View
        get() = binding.recyclerView

    override fun customEmptyView(): View? {
        // In minors mode an empty page shows the kids-mode hint with no refresh button.
        return if (MinorsModeSetting.getMinorsMode()) {
            val emptyView = layoutInflater.inflate(
                com.hihonor.gamecenter.bu_mine.R.layout.page_retry_empty_view,
                null
            )
            emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.kids_mode_empty_page_tips)
            emptyView.findViewById<TextView>(R.id.empty_refresh_btn).visibility = View.GONE
            emptyView
        } else {
            super.customEmptyView()
        }
    }

    override fun fromPageName(): String? {
        return fromPage
    }

    /**
     * 更新排行榜的originChannelInfo
     */
    private fun updateRankingOriginChannel() {
        // Only on a ranking page opened from the ranking deep link. The intent's origin channel
        // info is written into each item's appInfo when it differs from the last applied value.
        // While it is non-empty, a tab-switch observer removes the extra and itself once this page
        // is no longer visible.
        if (!isRankingPage() || !isRankingPageDeeplink()) {
            return
        }
        val assData = assAdapter?.data ?: return
        val channelInfo = activity?.intent?.getStringExtra("key_origin_channel_info")
        if (channelInfo != dataOriginChannelInfo) {
            GCLog.i("updateRankingOriginChannel: update originChannelInfo.")
            assData.forEach { data -> data.appInfo?.originChannelInfo = channelInfo ?: "" }
            dataOriginChannelInfo = channelInfo
        }
        if (!channelInfo.isNullOrEmpty()) {
            mMainShareViewModel?.pageSwitchIdLiveData?.observe(this) { tabId ->
                if (!isVisibleToUser() && isRankingPageDeeplink()) {
                    GCLog.i(
                        "HomePageComSubFragment",
                        "pageSwitchIdLiveDataChange: removeExtra KEY_ORIGIN_CHANNEL_INFO",
                    )
                    activity?.intent?.removeExtra("key_origin_channel_info")
                    mMainShareViewModel?.pageSwitchIdLiveData?.removeObservers(this)
                }
            }
        }
    }

    override fun initAdapter() {
        // 排行榜使用默认样式
        assAdapter = if (subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            MainPageAssembliesProviderMultiAdapter(
                subMenuBean?.pageType,
                viewModel.preInflater,
                immersiveBtnColor = immersiveBtnColor
            )
        } else {
            MainPageAssembliesProviderMultiAdapter(
                pageType = subMenuBean?.pageType,
                preInflater = viewModel.preInflater,
                itemStyle = getItemStyle(),
                immersiveBtnColor = immersiveBtnColor
            )
        }
        assAdapter?.bindLifecycleOwner(this)
        assAdapter?.bindViewLifecycleOwner(fragmentViewLifecycleOwner)
        // Keeps the header background in step with the selected item of the horizontal banner.
        assAdapter?.setHScrollItemSelectedListener(object :
            HScrollItemSelectedListener {
            override fun onItemSelected(position: Int, item: AssemblyInfoBean?) {
                if (isImmersiveHScrollBannerShow()) {
                    immersiveHScrollBannerHelper?.setImmersiveHScrollBannerHead(item?.imageAssInfoBean)
                }
            }
        })
    }

    override fun lazyLoad() {
        // Starts a full page refresh from assembly index 1 and tells the shared view model this
        // tab has loaded.
        val subMenuBean = subMenuBean
        GCLog.i("HomePageComSubFragment", "lazyLoad，subMenuBean?.pageType=${subMenuBean?.pageType}")
        if (isRankingPage()) {
            getViewModel().isRankingPage = true
        }
        mAssIndex = 1
        getViewModel().mSingleLineItemMap.clear()
        getPageData(
            BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            "invoke_from_lazy_load"
        )
        mMainShareViewModel?.comSubLazyLoad(pagePos)
    }

    override fun initData() {
        // isLoaded is set just before lazyLoad, so reGetPageData acts only from then on.
        super.initData()
        GCTraceUtil.beginSection("onCreateSubView")
        getViewModel().isFragmentVisible = { mIsPageVisible }
        val pagePlayDetector = pagePlayDetector
        pagePlayDetector?.playArea = SizeF(0.05f, 0.8f)
        mMainShareViewModel = activity?.let {
            MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java)
        }

        // Channel info from the intent is handed to the view model only when "key_home_id" names
        // this page and at least one channel value is present.
        if (subMenuBean?.pageId.toString() == activity?.intent?.getStringExtra(
                "key_home_id"
            )
        ) {
            val channelInfo = activity?.intent?.getStringExtra("key_channel_info")
            val extChannelInfo = activity?.intent?.getStringExtra("key_ext_channel_info")
            dataOriginChannelInfo =
                activity?.intent?.getStringExtra("key_origin_channel_info")
            if (!channelInfo.isNullOrEmpty() || !extChannelInfo.isNullOrEmpty() || !dataOriginChannelInfo.isNullOrEmpty()) {
                getViewModel().intent = activity?.intent
            }
        }

        getViewModel().isImitatePreview(arguments?.getBoolean("key_is_imitate_preview") ?: false)
        packageName = arguments?.getString("packageName")
        isLoaded = true
        lazyLoad()
        GCTraceUtil.endSection()
        assAdapter?.bindReportPageParamBean(getViewModel().reportPageParamBean)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        observeMessage()
        // needLoadCache is set before the cache request below.
        getViewModel().needLoadCache = arguments?.getBoolean("need_load_cache") ?: false
        // Default pages pre-inflate single-line item views and bind the adapter to the list early.
        if (subMenuBean?.isDefaultPage() == true) {
            getViewModel().preInflate(
                PreInflater.PRE_INFLATE_SIZE,
                R.layout.item_provider_single_line,
                "item_provider_single_line",
                binding.recyclerView,
                requireContext()
            )
            assRecyclerView?.let { recyclerView ->
                assAdapter?.bind(recyclerView)
            }
        }
        // Cached page data, if any, arrives through pageAssListLiveData and dealData as cache.
        getViewModel().getPageAssListCache(subMenuBean?.pageId)

        XEventBus.observe(this, "AccountChangeEvent", false, accountChange)

        if (isRankingPage()) {
            assAdapter?.setOnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            }
        }

        //订阅首页 底部导航 的tab点击事件
        if (mainNavPos == 0) {
            if (subMenuBean?.isCanRefresh() == true) {
                XEventBus.observe(this, "bottom_menu_tab_click", false) { it: GestureBean ->
                    bottomMenuTabClick(it)
                }

                XEventBus.observe(this, "event_message_auto_refresh") { it: Int ->
                    onBackendRefreshEvent(it)
                }
            }
        }

        // Only the page whose id equals the posted int scrolls back to its first item.
        XEventBus.observe(this, "main_tab_scroll_to_top") { it: Int ->
            onScrollToTopEvent(it)
        }
    }

    override fun initParam() {
        // Arguments are read here, before initView and initData use them.
        super.initParam()
        updateReportPageParamBean()
        packageName = arguments?.getString("packageName")
        fromPage = arguments?.getString("fromPage")
        isDeepLink = arguments?.getBoolean("key_is_from_deeplink") ?: false
        isImmersive = arguments?.getBoolean("KEY_IS_IMMERSIVE", false) ?: false
        immersiveColor = arguments?.getInt("KEY_IMMERSIVE_BACKGROUND_COLOR", 0) ?: 0
        immersiveBtnColor = arguments?.getInt("KEY_IMMERSIVE_BUTTON_COLOR", 0) ?: 0
        getViewModel().mChannelInfoPageIdNo =
            arguments?.getString("key_channel_info_page_id_no") ?: ""
        getViewModel().mIsNewFramework = arguments?.getBoolean("is_new_framework") ?: false
        getViewModel().isSubTab = isSubTab
        mSafeUdId = SafeIdHelper.getSafeUdId()
    }

    override fun initView() {
        assRecyclerView = binding.recyclerView
        mSwipeRefreshLayout = binding.swipeRefreshLayout
        if (isRankingPage()) {
            initRecyclerViewTouchListener()
        }

        assRecyclerView?.setTag(
            R.id.tag_rv_target_report_page_info, getViewModel().reportPageParamBean
        )

        if (isImmersive) {
            setImmersiveStyle()
        }

        // On app-detail pages the list moves into a nested scroll view with nested scrolling off
        // and 68dp bottom padding, before the base class sets up the view.
        if (isFromAppDetailPage()) {
            assRecyclerView?.setPadding(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.compat_margin_padding_68dp)
            )

            val parent: ViewGroup? = binding.recyclerView.parent as? ViewGroup

            parent?.removeView(binding.recyclerView)
            activity!!.let { context ->
                val nestedScrollView = MultiListenerNestedScrollView(
                    context
                )
                nestedScrollView.addView(binding.recyclerView)
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.layoutCommonSub.addView(
                    nestedScrollView,
                    binding.recyclerView.layoutParams
                )
            }
        }

        super.initView()
        // Order per scroll event: consume a pending auto refresh at the top, post the top/away
        // state, accumulate totalY, then roll whichever header is active.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                var y = binding.recyclerView.computeVerticalScrollOffset()
                if (y <= 0 && isAutoRefresh) {
                    isAutoRefresh = false
                    simulateSwipeDown(binding.swipeRefreshLayout)
                }
                if (isEnabledGoBackTopAndAutoRefresh()) {
                    if (y <= 0) {
                        if (!isVerticalScrollTop) {
                            XEventBus.post(
                                "home_list_roll_state",
                                2
                            )
                            isVerticalScrollTop = true
                        }
                    } else if (isVerticalScrollTop && dy > 0) {
                        XEventBus.post(
                            "home_list_roll_state",
                            1
                        )
                        isVerticalScrollTop = false
                    }
                }

                // totalY follows dy but never drops below 0: at 30, a dy of -50 gives 0.
                totalY += dy
                if (totalY < 0) {
                    totalY = 0
                }
                if (isNewRankPage) {
                    rollImmersiveByRankingPage(recyclerView, dx, dy)
                } else {
                    if (isImmersiveHScrollBannerShow()) rollImmersiveHScrollBanner(
                        recyclerView
                    ) else rollImmersiveBanner(
                        recyclerView, dx, dy
                    )
                }
            }
        })
    }

    fun isImmersiveHScrollBannerShow(): Boolean {
        // Side effects: syncs the helper's flag and hides the top image when the result is false.
        val show = !isImmersivePage && !getViewModel().isImmersiveHead && getViewModel().isImmersiveHScrollBanner
        getImmersiveHScrollBannerHelper()?.isImmersiveHScrollBannerShow = show
        if (!show && bindingIsInitialized()) {
            binding.topImmersiveImage.visibility = View.GONE
        }
        return show
    }

    open fun isEnabledGoBackTopAndAutoRefresh(): Boolean {
        // Refreshable, not an app-detail page, and at main nav position 0.
        return subMenuBean?.isCanRefresh() == true && !isFromAppDetailPage() && mainNavPos == 0
    }

    override fun isEnabledPullSwipeRefresh(): Boolean {
        // Same as isEnabledGoBackTopAndAutoRefresh, and also off under an immersive head banner.
        return subMenuBean?.isCanRefresh() == true && !isFromAppDetailPage() && mainNavPos == 0 && !getViewModel().isImmersiveHead
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    fun isCurTabImmersive() = isTabImmersive

    val isImmersiveHead: Boolean
        get() {
            return getViewModel().isImmersiveHead
        }

    fun isImmersiveTitle(): Boolean {
        // The title is immersive with a page colour or the horizontal-scroll banner.
        return isImmersivePage || isImmersiveHScrollBannerShow()
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(TAG, "Fragment config changed")

        // Global report page ids are restored from this fragment's bean only when they are 0.
        var fragmentCompPosition: Int = StringUtil.parseInt(reportFragmentParamBean?.first_page_id)
        if (ReportArgsHelper.first_page_id == 0 && fragmentCompPosition != 0) {
            ReportArgsHelper.first_page_id = fragmentCompPosition
        }
        fragmentCompPosition = StringUtil.parseInt(reportFragmentParamBean?.current_page_id)
        if (ReportArgsHelper.current_page_id == 0 && fragmentCompPosition != 0) {
            ReportArgsHelper.current_page_id = fragmentCompPosition
        }

        if (context != null) {
            // Data is re-transformed for the new layout: reserve lists when innerStyle is 1,
            // column-dependent lists when the device type is not 0.
            if (innerStyle == 1) {
                NodeDataHelper.transReserveOnlineList(pageIndex, assAdapter?.data)
            }
            if (HonorDeviceUtils.getDeviceType() != 0) {
                with(NodeDataHelper) {
                    transRankingTabList(assAdapter?.data)
                    transGridSingleLineVScrollList(assAdapter?.data, isRankingPage())
                    transGridSingleLineVScrollList(assAdapter?.data, isRankingPage(), 37)
                    transNewRecommendGridSingleLineVScrollList(assAdapter?.data)
                    changedNewGameZoneList(assAdapter?.data)
                }
            }
            if (isRankingPage() && HonorDeviceUtils.getDeviceType() != 0) {
                NodeDataHelper.setPadRankingListBg(assAdapter?.data, true)
            }

            val rvLayoutManager = assRecyclerView?.layoutManager as LinearLayoutManager
            // On a folded foldable ranking page near the top, the list returns to item 0.
            if (isRankingPage() && HonorDeviceUtils.isFoldable() && HonorDeviceUtils.isFold() && rvLayoutManager.findFirstVisibleItemPosition() <= 1) {
                assRecyclerView?.scrollToPosition(0)
            }
            this@HomePageComSubFragment.assAdapter?.notifyDataSetChanged()

            // 横竖屏切换也要重新绘制banner
            immersiveBannerHelper?.onConfigurationChanged()
            if (isImmersiveHScrollBannerShow()) {
                immersiveHScrollBannerHelper?.onConfigurationChanged()
            }
        }
        if (isEnabledGoBackTopAndAutoRefresh()) setRefreshLayoutTopDistance()
        // 横竖屏变化，可能会导致竖滑是否达到顶部的状态变化
        binding.recyclerView.postDelayed({ reportExposureAfterConfig() }, 600)
    }

    override fun onDestroyView() {
        // The adapter and pre-inflated views are dropped with the view; event-bus observers and
        // the pending timeout are removed.
        super.onDestroyView()
        assAdapter = null
        viewModel.apply {
            isFragmentVisible = null
            preInflater.clear()
            GCLog.d(TAG, "filterVerticalList show SINGLE_LINE_ITEM_MAP onDestroyView clear $mSingleLineItemMap")
            mSingleLineItemMap.clear()
        }
        with(XEventBus) {
            removeObserve("BootHotStartup", bootColdStartUp)
            removeObserve("AccountInfoFinishEvent", accountInfoFinish)
            removeObserve("AccountChangeEvent", accountChange)
            removeObserve("bottom_menu_tab_click", this@HomePageComSubFragment)
            removeObserve("event_message_auto_refresh", this@HomePageComSubFragment)
        }
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        mEmptyView = emptyView
    }

    override fun onInvisible() {
        // Browse parameters are rebuilt for the leave event before the base class handles
        // invisibility.
        extReportParamHashMap("8810000000045")
        super.onInvisible()
    }

    override fun onItemClickCallBack(item: AssemblyInfoBean?, view: View, position: Int) {
        super.onItemClickCallBack(item, view, position)
    }

    override fun onLoadMore() {
        GCLog.d(TAG, "onLoadMore: OkHttp")
        // Load more is ignored while the current data came from cache.
        val responseVo = viewModel.pageAssListLiveData.value as PageAssemblyListResp?
        if (responseVo?.isCache == true) {
            GCLog.e(TAG, "onLoadMore: isCache = true,return")
            return
        }
        getPageData(
            BaseDataViewModel.GetListDataType.LOAD_MORE,
            "invoke_from_on_load_more"
        )
    }

    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        mLoadingView = loadingView
    }

    override fun onPullRefresh(isAutoRefresh: Boolean) {
        super.onPullRefresh(isAutoRefresh)
        GCLog.d(TAG, "onPullRefresh() isAutoRefresh:$isAutoRefresh")
        // Without network the spinner stops and load more stays available.
        if (!isNetAvailable(!isAutoRefresh)) {
            stopRefresh()
            assembliesAdapter?.loadMoreModule?.isEnableLoadMore = true
            return
        }
        binding.recyclerView.disableOverScroll()
        onRefresh(true)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        // In minors mode only the retry view's request reloads.
        if (!isRetryView && MinorsModeSetting.minorsMode) return
        lazyLoad()
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        mRetryView = retryView
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onVisible() {
        // The URI is parsed before updateRankingOriginChannel and the base onVisible; the browse
        // task and home id are read from it afterwards.
        activity?.let {
            val intent = it.intent
            if (intent != null) {
                mUri = DeepLinkUtils.uriStrToUri(
                    IntentUtils.safeGetStringExtra(
                        intent,
                        "deep_link_uri"
                    )
                )
            }
        }

        updateRankingOriginChannel()
        super.onVisible()
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        mHomeId = DeepLinkUtils.getUriValue(mUri, "homeid")

        if (activity is XMainActivity) {
            XReportParams.AssParams.from_ass_id = ""
        }
        GCLog.i(TAG, "onVisible ${subMenuBean?.pageName}")

        // The ranking visit is reported on every onVisible; the filter header exposure only while
        // it is visible.
        if (isRankingPage()) {
            MainAssReportManager.reportVisitRankingList(subMenuBean?.pageId)
            if (isFilterProviderVisible) {
                MainAssReportHelper.reportExposureSingleFilter(
                    dataRankStandBy,
                    0,
                    0,
                    RankFilterSwitchHelper.getRankFilterType(resp)
                )
            }
        }
        if (!isFirst) {
            reportPageExposure()
        } else {
            isFirst = false
        }
        // Applies any mall update posted while hidden.
        updateMallAssInfo(TAG.orEmpty(), mScheduleChangeBean?.assId ?: -1, assAdapter, viewModel.waitNotifyMallAssListLiveData.value, false)

        // 刷新快速玩列表
        refreshPlayedQuickGame()

        // Applies a UI reset that uiReset deferred while hidden.
        if (needReset) {
            GCLog.d(TAG, "onVisible needReset")
            needReset = false
            assAdapter?.notifyDataSetChanged()
        }

        // Registers the draw time deferred by dealData.
        if (isNeedSupplementaryReportDuration && isNeedReportReqLoadDrawTime) {
            // 注册上报时机
            isNeedReportReqLoadDrawTime = false
            viewModel.registerMainContentDrawCallback(
                binding.recyclerView,
                isCache ?: 0,
                mPageId ?: 0,
                subMenuBean?.pageName ?: "",
                System.currentTimeMillis()
            )
        }
    }

    override fun paySuccessRefresh() {
        super.paySuccessRefresh()
        // After a payment the page reloads through reGetPageData.
        GCLog.i(TAG, "reGetPageData paySuccessRefresh")
        reGetPageData("invoke_from_re_get_page_data_pay_success_refresh")
    }

    override fun rankFilterSwitchClick() {
        super.rankFilterSwitchClick()
        // On: the list is filtered, and an empty result shows the empty view and reports the items
        // with switchStatus 0. Off: the standby list is restored and reported with switchStatus 2
        // after clearing the filter exposure marks. Load more ends in both cases.
        isRankSwitchOn = !isRankSwitchOn
        RankFilterSwitchHelper.changeRankFilterState(
            isRankSwitchOn,
            dataRankStandBy,
            resp,
            assAdapter,
            isRankingPage(),
            { onRankFilterVisibleChanged(it) }
        )
        if (isRankSwitchOn) {
            RankFilterSwitchHelper.toRankSwitchFilter(
                dataRankTemp, dataRankStandBy,
                resp, assAdapter, context, true
            ) { isFilterEmpty, list ->
                if (isFilterEmpty && list != null && mEmptyView != null) {
                    onEmptyViewCreated(mEmptyView!!)
                    (assAdapter as? MainPageAssembliesProviderMultiAdapter)?.apply {
                        list.forEach {
                            it.appInfo?.switchStatus = 0
                        }
                        reportRankFilterRvExposure(this, list)
                    }
                }
            }
        } else {
            RankFilterSwitchHelper.toRecoverRankFilter(resp, dataRankStandBy, assAdapter)
            // 先清空一下曝光map
            (assAdapter as? MainPageAssembliesProviderMultiAdapter)?.apply {
                MainAssReportHelper.rankFilterExposureClear()
                dataRankStandBy.forEach {
                    it.appInfo?.switchStatus = 2
                }
                reportRankFilterRvExposure(this, dataRankStandBy)
            }
        }
        assAdapter?.loadMoreModule?.loadMoreEnd(true)
        RankFilterSwitchHelper.reportRankFilterClick(isRankSwitchOn, resp)
    }

    open fun refreshTabAlpha(alpha: Float, pageId: Int) {
        // Above 0.75 the content style follows the tab background's darkness (dark on immersive
        // pages); at 0.75 or below it follows the system dark mode with the immersive flag set.
        // isTabImmersive is true only at 0.75 or below on an immersive head.
        val container = view?.findViewById<View>(R.id.tab_container)
        container?.alpha = alpha
        var isDarkMode = true
        isTabImmersive = (alpha <= 0.75f && viewModel.isImmersiveHead)
        if (alpha > 0.75f) {
            if (!isImmersivePage) {
                isDarkMode = ColorUtils.isDarkColor(tabBackgroundColor)
            }
            mMainShareViewModel?.setContentStyle(isDarkMode, pageId, isImmersivePage)
        } else {
            isDarkMode = ImmersionBarHelper
                .isDarkMode(AppContext.appContext)
            mMainShareViewModel?.setContentStyle(isDarkMode, pageId, true)
        }
    }

    /*新框架且为沉浸式头图时，根据滚动距离移动头图并刷新标签栏透明度*/
    fun rollImmersiveBanner(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Moves the head banner up by totalY. With a 600 px video and 40 px shadow the anchor is
        // 640; totalY 160 gives tab alpha 160/640*2 = 0.5 and margin -160, values up to 0.05
        // become 0, and past 640 the margin pins at -640 with alpha 1.
        val y = recyclerView.computeVerticalScrollOffset()
        if (y <= 0) {
            totalY = 0
        }
        if (bindingIsInitialized() && viewModel.mIsNewFramework && viewModel.isImmersiveHead) {
            val bgView = immersiveBannerHelper?.binding?.bgView ?: return
            val videoPlayerView =
                immersiveBannerHelper?.binding?.videoPlayerView ?: return
            val photoBottomShadowView =
                immersiveBannerHelper?.binding?.bottomShadowView ?: return
            val topMarginAnchor = videoPlayerView.height + photoBottomShadowView.height
            val imgTopMargin = (bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val bgLayoutParams = bgView.layoutParams
            val i =
                Math.abs((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // Scrolling up while pinned with the first item on screen resets totalY to 150 below
            // the anchor so the banner starts coming back.
            if (i >= topMarginAnchor && totalY > topMarginAnchor && dy < 0) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                val visible = viewHolder?.itemView?.getGlobalVisibleRect(Rect())
                if (viewHolder != null && visible == true) {
                    totalY = topMarginAnchor - 150
                }
            }
            if (bgLayoutParams !is ConstraintLayout.LayoutParams) {
                return
            }
            var movedY = if (Math.abs(totalY) > topMarginAnchor) {
                if (Math.abs(imgTopMargin) == topMarginAnchor) {
                    return
                }
                refreshTabAlpha(1f, (subMenuBean?.pageId) ?: 0)
                -topMarginAnchor
            } else {
                var progress = (Math.abs(totalY).toFloat() / topMarginAnchor * 2).coerceAtMost(1f)
                if (progress <= 0.05f) {
                    progress = 0F
                }
                refreshTabAlpha(progress, (subMenuBean?.pageId) ?: 0)
                -totalY
            }
            if (y == 0) {
                totalY = 0
                refreshTabAlpha(0f, (subMenuBean?.pageId) ?: 0)
                movedY = 0
            }
            val mediaHeight = ImmersiveBannerHelper.getAssHeight()
            // When totalY equals the banner height the list is nudged by 1 px in the scroll
            // direction and the margin update is skipped.
            if (Math.abs(totalY) == mediaHeight) {
                GCLog.i(
                    "HomePageComSubFragment",
                    "rollImmersiveBanner() return,  assHeight=" + mediaHeight + ", totalY=" + totalY
                )
                assRecyclerView?.scrollBy(0, if (dy > 0) 1 else -1)
                return
            }
            (bgLayoutParams as ConstraintLayout.LayoutParams).topMargin = movedY.toInt()
            bgView.layoutParams = bgLayoutParams
            // Back at the top the video is muted and autoplay is posted.
            if (movedY == 0) {
                immersiveBannerHelper?.binding?.videoPlayerView?.videoIsMute = true
                bgView.post { autoPlayImmersiveBanner(this) }
            }
        }
    }

    fun rollImmersiveByRankingPage(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fades the ranking background over rankScrollHeight: with 600 px, totalY 150 gives
        // 150/600*2 = 0.5 and 300 or more gives 1. The search style is switched off above 0.75 and
        // on again below it.
        val y = recyclerView.computeVerticalScrollOffset()
        if (y <= 0) {
            totalY = 0
        }
        if (bindingIsInitialized() && viewModel.mIsNewFramework && isNewRankPage) {
            val currPageId = subMenuBean?.pageId ?: 0
            if (Math.abs(totalY) > rankScrollHeight) {
                refreshTabAlphaByImageBg(1f)
                isNewSearchBg.takeIf { it }?.apply {
                    isNewSearchBg = false
                    mMainShareViewModel?.setContentStyle(false, currPageId)
                }
                GCLog.i("HomePageComSubFragment", "isImmersiveHead progress = 1F")
            } else {
                var progress =
                    (Math.abs(totalY).toFloat() / rankScrollHeight * 2).coerceAtMost(1f)
                if (progress <= 0.05f) {
                    progress = 0F
                }
                refreshTabAlphaByImageBg(progress)
                if (progress > 0.75f) {
                    isNewSearchBg.takeIf { it }?.apply {
                        isNewSearchBg = false
                        mMainShareViewModel?.setContentStyle(false, currPageId)
                    }
                } else if (!isNewSearchBg) {
                    isNewSearchBg = true
                    mMainShareViewModel?.setContentStyle(false, currPageId)
                }
            }
            if (y == 0) {
                totalY = 0
                refreshTabAlphaByImageBg(0f)
                GCLog.i("HomePageComSubFragment", "isImmersiveHead progress = 0F")
            }
        }
    }

    /**
     * 沉浸式横滑布局滚动处理
     */
    fun rollImmersiveHScrollBanner(recyclerView: RecyclerView) {
        // Runs only while the first child is adapter item 0. The threshold is half the header
        // height less a margin: for 800 the banner hides past 400; below it alpha is 1 -
        // totalY/520, so 200 gives about 0.62 and a foreground alpha of 157.
        if (bindingIsInitialized() && isImmersiveHScrollBannerShow() && viewModel.mIsNewFramework) {
            val y = recyclerView.computeVerticalScrollOffset()
            if (y <= 0) {
                totalY = 0
            }
            val recyclerViewLayoutManager = binding.recyclerView.layoutManager
            val headerView = recyclerViewLayoutManager?.getChildAt(0)
            val headerViewHeight = if (recyclerViewLayoutManager == null || headerView == null) {
                0
            } else if (binding.recyclerView.getChildAdapterPosition(headerView) != 0) {
                return
            } else {
                headerView.measuredHeight
            }
            val dimension = headerViewHeight - SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
            if (totalY > dimension / 2f) {
                isImmersiveHScrollBannerScrollOutOfScreen = true
                immersiveHScrollBannerHelper?.isImmersiveHScrollBannerScrollOutOfScreen =
                    isImmersiveHScrollBannerScrollOutOfScreen
                if (binding.topImmersiveImage.visibility == View.VISIBLE) {
                    refreshTabAlpha(1f, subMenuBean?.pageId ?: 0)
                    binding.topImmersiveImage.visibility = View.GONE
                    getTabContainerView()?.foreground = null
                    GCLog.d("HomePageComSubFragment", "rollImmersiveHScrollBanner: topImmersiveImage hide")
                }
            } else {
                isImmersiveHScrollBannerScrollOutOfScreen = false
                immersiveHScrollBannerHelper?.isImmersiveHScrollBannerScrollOutOfScreen =
                    isImmersiveHScrollBannerScrollOutOfScreen
                if (binding.topImmersiveImage.visibility == View.GONE || totalY <= 0) {
                    val maskColorString =
                        immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerMaskColor
                    mainShareViewModel?.setContentStyle(
                        ColorUtils.isDarkColor(
                            ColorUtils.getColorFormStringColor(maskColorString)
                        ), subMenuBean?.pageId ?: -1, false
                    )
                    binding.topImmersiveImage.visibility = View.VISIBLE

                    getTabContainerView()?.foreground =
                        immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerDrawable // 显示顶部渐隐效果
                    getTabContainerView()?.background =
                        ColorDrawable(AppContext.getColor(R.color.magic_color_bg_cardview))
                    GCLog.d("HomePageComSubFragment", "rollImmersiveHScrollBanner: topImmersiveImage show")
                }
                val alpha = 1 - totalY / (dimension / 2f * 1.3F)
                val ialpha = (255 * alpha).toInt()
                binding.topImmersiveImage.alpha = alpha
                getTabContainerView()?.foreground?.alpha = ialpha
            }
        }
    }

    override fun scheduleStatusChangeRefresh(changeBean: ScheduleChangeBean) {
        // A schedule change resets the retry counter before requesting mall data again.
        super.scheduleStatusChangeRefresh(changeBean)
        (viewModel as HomePageComSubViewModel).retryUpdateMallCount = 0
        retryRequestMallAssData(assAdapter, changeBean.assId, changeBean.flashShopActivityEmpty)
    }

    /**
     * 设置是否自动刷新
     */

    fun setAutoRefresh(isRefresh: Boolean) {
        this.isAutoRefresh = isRefresh
    }

    /**
     * 设置空数据页/重试页/加载页 的底部padding
     */
    override fun setBottomPadding(paddingBottom: Int) {
        // Only app-detail pages, and only while content is not shown.
        if (!isFromAppDetailPage()) return
        if (viewModel.pageStateLiveData.value == BaseViewModel.PageState.CONTENT) return
        if (bindingIsInitialized()) {
            mEmptyView?.setPadding(0, 0, 0, paddingBottom)
            mRetryView?.setPadding(0, 0, 0, paddingBottom)
            mLoadingView?.setPadding(0, 0, 0, paddingBottom)
        }
    }

    /**
     * 设置数据来源渠道信息
     */
    fun setDataOriginChannelInfo(channelInfo: String?) {
        dataOriginChannelInfo = channelInfo
    }

    fun setLoadFiltered(isFiltered: Boolean) {
        isLoadFiltered = isFiltered
    }

    fun setRankSwitchOn(isSwitchOn: Boolean) {
        isRankSwitchOn = isSwitchOn
    }

    fun setNewRankPage(newRankPage: Boolean) {
        isNewRankPage = newRankPage
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // A reservation empty state with innerStyle 1 and reservationType 1 gets its own image and
        // hint and no refresh button.
        if (innerStyle == 1 && reservationType == 1) {
            mEmptyView?.apply {
                findViewById<ImageView>(R.id.iv_no_data)
                    .setImageResource(R.drawable.ic_empty_app_update)
                findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.beta_game_empty_hint)
                findViewById<TextView>(R.id.empty_refresh_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.view_empty).isClickable = false
            }
        }
    }

    fun setResp(resp: PageAssemblyListResp?) {
        this.resp = resp
    }

    /**
     * 延迟100ms后设置刷新布局的顶部距离
     */
    fun setRefreshLayoutTopDistance() {
        // Uses the tab container height, or 0 when it is missing.
        binding.recyclerView.postDelayed({
            mSwipeRefreshLayout?.setRefreshLayoutTopDistance(getTabContainerView()?.height ?: 0)
        }, 100)
    }

    override fun showLoadingView() {
        // Showing the loading view also resets the page to the default style.
        super.showLoadingView()

        initPageStyle()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun uiReset() {
        // A hidden fragment defers the redraw through needReset, which onVisible applies.
        if (bindingIsInitialized()) {
            GCLog.d("HomePageComSubFragment", "uiReset visible=$isVisible")
            if (!isVisible) {
                needReset = true
            } else {
                assAdapter?.notifyDataSetChanged()
            }
        }
    }
}

/**
 * File-private log tag with the same text as the companion's TAG.
 */
private const val TAG = "HomePageComSubFragment"
