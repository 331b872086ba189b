package com.hihonor.gamecenter.module.newmain

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HomePageRefreshRunnable
import unnamed.MultiTaskRunnable

open class HomePageComSubFragment<VM : HomePageComSubViewModel>
    : HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    private var immersiveColor = 0
    private var isCache: Int? = null
    private var resp: PageAssemblyListResp? = null
    private var isFirst = false
    private var totalY = 0
    private var isTabImmersive = false
    private var innerStyle = 0
    private var reservationType = 0
    private var itemViewType = 0
    private var isDeepLink = false
    private var isNeedSupplementaryReportDuration = false
    private var mMainShareViewModel: MainShareViewModel? = null
    private var mAssIndex: Int? = 1
    private var pageIndex = 1
    private var isNewRankPage = false
    private var isNeedReportReqLoadDrawTime = true
    private val REPORT_DELAYED_TIME: Long
    private var dataRankStandBy: ArrayList<AssemblyInfoBean>
    private val bootColdStartUp: Observer<BootStartupResultEvent>

    /**
     * Handles every page response, first load and pull refresh as well as load more; a null
     * respData is treated as a failed request.
     */
    private fun dealData(respData: PageAssemblyListResp?) {
        GCLog.i("HomePageComSubFragment", "dealData(), isCache=${respData?.isCache},listDataType=${respData?.getListDataType}")
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            stopRefresh()
        }
        isFirst = false
        setFilterViewData(respData)
        val currentPageIndex = pageIndex
        // A later page whose pageNum equals the current pageIndex is dropped unless it is
        // assembly-page data, though exposure is still reported so the visible items are not left
        // unreported.
        if (currentPageIndex > 1 && respData != null && pageIndex == respData.pageNum && !respData.isAssPageData) {
            GCLog.e(
                "HomePageComSubFragment",
                "dealData: pageIndex = respData.pageNum($pageIndex),return"
            )
            reportPageExposure()
            return
        }
        val dealDataType = viewModel.getListDataType(respData?.getListDataType)
        // True for every list type other than pull refresh and load more, so a full reload also
        // clears the visible-position map.
        val isNeedClean =
            dealDataType != BaseDataViewModel.GetListDataType.PULL_REFRESH &&
                    dealDataType != BaseDataViewModel.GetListDataType.LOAD_MORE

        if ((respData != null && respData.isFromRefresh) || isNeedClean) {
            MainPageItemHelper.visiblePosMap.clear()
        }
        var isNeedReportAgain = false

        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            // The retry view is shown only when the adapter is empty, so content already on screen
            // stays after a failed refresh. Subscribing to BootHotStartup gives the page a later
            // trigger to load again.
            if (respData == null) {
                if (assAdapter?.data.isNullOrEmpty()) {
                    showRetryView()
                }
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
                reportPageExposure()
                return
            }

            // Stored as 1 or 0 so it can be stamped on every item and passed to the draw-time
            // report.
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

            if (!respData.isCache) {
                // Only network data passes the page size on; for cache data the load-more module
                // is not touched. An absent list falls back to viewModel.loadPageSize.
                assAdapter?.loadMoreModule?.u(respData.assList?.size ?: viewModel.loadPageSize)
            }

            //刷新时处理沉浸式数据
            if (initImmersiveData(respData)) {
                reportPageExposure()
            }

            respData.assList?.forEach {
                it.cache = isCache ?: 0
            }
            if (respData.assList.isNullOrEmpty()) {
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
            }

            // 获取第一页数据后立刻停止播放器
            pagePlayDetector?.pause()
            val isAutoColorBg = isAutoColorBg(respData)
            // The list and item style are applied here only if the background is not
            // auto-coloured, the old framework is in use, or this is a sub tab.
            if (!isAutoColorBg || !viewModel.mIsNewFramework || isSubTab()) {
                assAdapter?.itemStyle = getItemStyle()
                assAdapter?.immersiveColor = immersiveColor

                var rankingBgHeight = false //排行页bg高度样式，默认为false
                if (isRankingPage()) {
                    // The header is inserted at index 0 before setList, so dataRankStandBy keeps
                    // the list with the header in it.
                    RankFilterSwitchHelper.addRankNoneHeader().run {
                        respData.assList?.add(0, this)
                    }
                    if (respData.rankStyle == 1) {
                        // The new ranking style needs light mode and a MainNavFragment parent;
                        // rankStyle values other than 1 always turn it off.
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
                    respData.assList?.let {
                        dataRankStandBy = it
                    }
                    GCLog.i(
                        "HomePageComSubFragment",
                        "dealData() rankStyle=${respData.rankStyle}  isNewRankPage = $isNewRankPage"
                    )
                } else {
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
                if (isRankingPage()) {
                    // The pad ranking background is applied only when more than one column is
                    // shown.
                    if (UIColumnHelper.getCommCount() != 1){
                        NodeDataHelper.setPadRankingListBg(respData.assList, false)
                    }

                }
                assAdapter?.setList(respData.assList)
                // The draw-time report is registered once. If the page is hidden it is deferred
                // through isNeedSupplementaryReportDuration instead of being dropped.
                if (isNeedReportReqLoadDrawTime) {
                    viewModel.setSubFragmentFirstLoadType(isCache)
                    if (mIsPageVisible) {
                        isNeedReportReqLoadDrawTime = false
                        viewModel.registerMainContentDrawCallback(
                            binding.recyclerView,
                            isCache ?: 0,
                            mPageId ?: 0,
                            subMenuBean?.pageName ?: "",
                            reqTime = System.currentTimeMillis()
                        )
                    } else {
                        isNeedSupplementaryReportDuration = true
                    }
                }
                showContentView()
            }

            GCLog.i("HomePageComSubFragment", "dealData() isImmersiveHead=${viewModel.isImmersiveHead()}")
            setRefreshProgressBarColor(
                viewModel.isImmersiveHead()
                        || isImmersiveHScrollBannerShow()
                        || isImmersivePage()
            )
            // 沉浸式Banner
            if (viewModel.isImmersiveHead()) {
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
                immersiveBannerHelper?.autoPickColorListener = object : ImmersiveBannerHelper.ImmersiveBannerAutoPickColorListener{
                    override fun onBgColorCallback() {
                       if (viewModel.mIsNewFramework && viewModel.isImmersiveHead()) {
                           mMainShareViewModel?.setContentStyle(true, subMenuBean?.pageId?:0, isImmersivePage())
                       }
                    }
                }
                // The head is immersive only while the list is at the top (totalY <= 0); if it is
                // scrolled, the refresh is posted to the shadow view so it runs after layout.
                setImmersiveHead(totalY <= 0)
                if (totalY > 0) {
                    immersiveBannerHelper?.binding?.bottomShadowView?.post(
                        HomePageRefreshRunnable(this, 5)
                    )
                }
                binding.topBgView.visibility = View.GONE
                binding.topImmersiveImage.visibility = View.GONE
                immersiveHScrollBannerHelper?.setCurrentImageAssInfoBean(null)
            } else if (isNewRankPage) {
                binding.topBgView.visibility = View.VISIBLE
                binding.topImmersiveImage.visibility = View.GONE
                setImmersiveHeadByRankingPage()
                if (totalY > 0) {
                    immersiveBannerHelper?.binding?.bottomShadowView?.post(
                        HomePageRefreshRunnable(this, 6)
                    )
                }
            } else {//沉浸式Banner滚动展示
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
                    immersiveHScrollBannerHelper?.setImmersiveHScrollBannerShow(true)
                    immersiveHScrollBannerHelper?.setMainShareViewModel(mMainShareViewModel)
                    immersiveHScrollBannerHelper?.setPageId(subMenuBean?.pageId ?: 0)
                    immersiveHScrollBannerHelper?.loadBannerBgListener =
                        object : ImmersiveHScrollBannerHelper.ImmersiveHScrollBannerLoadBannerBgListener {
                            override fun onLoadSuccessCallback() {
                                rollImmersiveHScrollBanner(binding.recyclerView)
                            }
                        }

                    binding.topBgView.visibility = View.GONE
                    binding.topImmersiveImage.visibility = View.VISIBLE
                    // The first assembly carries the immersive title. Its first image becomes the
                    // header, and all of its images are preloaded so later banner pages switch
                    // without a gap.
                    respData.assList?.getOrNull(0)?.titleIsImmersive = true
                    respData.assList?.getOrNull(0)?.imgList?.let { imgList ->
                        immersiveHScrollBannerHelper?.setImmersiveHScrollBannerHead(
                            imgList.getOrNull(0),
                            true
                        )
                        immersiveHScrollBannerHelper?.preloadImmersiveHScrollBannerHead(imgList.toList())
                    }
                } else {
                    binding.topBgView.visibility = View.GONE
                    binding.topImmersiveImage.visibility = View.GONE
                    immersiveHScrollBannerHelper?.setCurrentImageAssInfoBean(null)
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
            val isImmersive = isImmersiveHScrollBannerShow()
            // Fixed pull distance applies only while the scrolling immersive banner is shown.
            binding.swipeRefreshLayout.fixedDistance = isImmersive

            if (mIsFragmentVisibleToUser) {
                assRecyclerView?.post(HomePageRefreshRunnable(this, 7))
            }
            val isNeedLoadCache =
                subMenuBean?.secondDefaultShowPage?.let { PageInfoBean.isDefaultPage(it) }

            // 只有首页根据参数进行判断来缓存是否需要补缓存处逻辑。
            isNeedReportAgain =
                assAdapter?.data?.isNotEmpty() == true && !respData.isCache && !isExposureNet()
                        && ((arguments?.getInt("page_pos") == 0 || isNeedLoadCache == true) && MainAssReportHelper.isHomePage())
            GCLog.d(
                "START_UP_PROCESS",
                "START_UP_PROCESS dealData isNeedReportAgain $isNeedReportAgain  cache ${respData.isCache}" +
                        " respData.getListDataType ${respData.getListDataType} isNeedLoadCache $isNeedLoadCache" +
                        " (arguments?.getInt(PAGE_POS) ${arguments?.getInt("page_pos")}" +
                        "   MainAssReportHelper.isHomePage() ${MainAssReportHelper.isHomePage()}" +
                        "  subMenuBean?.pageType ${subMenuBean?.pageType}  pageId ${subMenuBean?.pageId}"
            )
            // Network data scrolls to the top only if the data shown before it was not cache, so a
            // cache-to-network swap keeps the user's position. The flag is then reset for the next
            // response.
            if (respData.isCache) {
                viewModel.dataIsCache = true
            } else {
                if (!viewModel.dataIsCache) {
                    assRecyclerView?.scrollToPosition(0)
                }
                viewModel.dataIsCache = false
            }
            // A last assembly with innerStyle 1 and no apps or appInfo shows the empty view;
            // innerStyle and reservationType are kept for it.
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
            if (respData == null || list.isNullOrEmpty()) {
                // With no data, the only case that calls l() is assembly-page data with a known
                // total (pageTotal > -1) and pageNum < pageTotal. Every other case calls r(false).
                if (!(
                            respData != null &&
                                    respData.isAssPageData && respData.pageTotal > -1 &&
                                    respData.pageNum < respData.pageTotal
                            )
                ) {
                    assAdapter?.loadMoreModule?.r(false)
                } else {
                    assAdapter?.loadMoreModule?.l()
                }
            } else {
                // 处理新游专区竖向空白位置
                list.let {
                    assAdapter?.data?.apply {
                        processNewGameZoneVerticalEmptyPlace(respData.getListDataType, this)
                    }
                }
                respData.assList?.let { list ->
                    viewModel.getLastItemData().let { last ->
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
                                    // On multi-column layouts the changed card may not be the last
                                    // item, so the last commCount * 2 items are refreshed, bounded
                                    // by data size. With 2 columns, that is the last 4.
                                    for (i in 1..UIColumnHelper.getCommCount() * 2) {
                                        if (it.data.size >= i) {
                                            it.notifyItemChanged(it.data.size - i)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    assAdapter?.loadMoreModule?.u(list.size)
                    assAdapter?.loadMoreModule?.l()

                    if (list.isEmpty()) {
                        assAdapter?.loadMoreModule?.r(false)
                    } else {
                        NodeDataHelper.setPadMoreRankingListBg(isRankingPage(),assAdapter,list)
                        assAdapter?.addData(list)
                    }
                }
                respData.assList?.forEach {
                    itemViewType = it.itemViewType
                }
            }
        }
        // The last item is saved after both paths so the next load-more can join card groups
        // across the page boundary.
        respData?.assList?.let {
            viewModel.saveLastSingleItem(it)
        }
        val lastPageIndex = pageIndex
        val respDataPageNum = respData?.pageNum
        val getListDataType = viewModel.getListDataType(respData?.getListDataType)
        GCLog.i("START_UP_PROCESS", "CommonSubFrament dealData() " +
                "lastPageIndex is:$lastPageIndex, respData.pageNum is:$respDataPageNum, getListDataType is:${getListDataType}.")

        // A null mAssIndex is saved as 0.
        saveHomeMallAssInfo(respData?.assList, mAssIndex ?: 0, pageIndex)
        setupLoadMore(respData)
        if (isNeedReportAgain) {
            // Earlier report state is cleared only for a visible page 1, so a hidden page or later
            // page keeps what was already reported.
            if (mIsPageVisible && respData?.pageNum == 1) {
                MainAssReportHelper.allClear()
                XMainAssReportHelper.allClear()

            }

            // Loading runs on IO. The update is skipped if the app is in the background or
            // exposure-net is on by then, and it is applied on Main. Any Throwable is logged so
            // the launched coroutine does not fail.
            appScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        this@HomePageComSubFragment.loadAssembliesInBackground()
                    }
                    assembliesAdapter?.let { assembliesAdapter ->
                        if (!ProcessHelper.isAppOnForeground(AppContext.appContext)) {
                            return@launch
                        }
                        if (isExposureNet()) {
                            GCLog.e("HomePageComSubFragment", "HomePageComSubFragment isExposureNet ${isExposureNet()}")
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            updateAssembliesOnMain(respData, this@HomePageComSubFragment, assembliesAdapter)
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
                MultiTaskRunnable(7, respData, this),
                REPORT_DELAYED_TIME
            )
        }
    }

}
