package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import unnamed.HomePageRefreshRunnable
import unnamed.HomePageResultMapper

private const val TAG = "HomePageComSubFragment"

open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    private var mUri: Uri? = null
    private var innerStyle = 0
    var isTabImmersive = false
        private set
    private var isFirst = false
    private var isFilterProviderVisible = false
    private var isRankSwitchOn = false
    private var resp: PageAssemblyListResp? = null
    private var pageIndex = 1
    private var isNeedSupplementaryReportDuration = false
    private var isNeedReportReqLoadDrawTime = true
    private var isCache: Int? = null
    private var mBrowseTask: String? = null
    private var mHomeId: String? = null
    private var mLoadingView: View? = null
    private var mRetryView: View? = null
    private var mEmptyView: View? = null
    private var dataRankStandBy = ArrayList<AssemblyInfoBean>()
    private var dataRankTemp = ArrayList<AssemblyInfoBean>()

    private var mMainShareViewModel: MainShareViewModel? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(TAG, "Fragment config changed")

        // A page id is copied into ReportArgsHelper only when the global id is still 0 and the
        // parsed fragment id is nonzero, so a value that is already set is never overwritten.
        var fragmentCompPosition: Int = StringUtil.parseInt(reportFragmentParamBean?.first_page_id)
        if (ReportArgsHelper.first_page_id == 0 && fragmentCompPosition != 0) {
            ReportArgsHelper.first_page_id = fragmentCompPosition
        }
        fragmentCompPosition = StringUtil.parseInt(reportFragmentParamBean?.current_page_id)
        if (ReportArgsHelper.current_page_id == 0 && fragmentCompPosition != 0) {
            ReportArgsHelper.current_page_id = fragmentCompPosition
        }

        if (context != null) {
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

            // This cast requires a non-null recycler view whose layout manager is a
            // LinearLayoutManager; anything else throws here.
            val rvLayoutManager = assRecyclerView?.layoutManager as LinearLayoutManager
            // A folded foldable only jumps back to the top while item 0 or 1 is the first visible
            // one, so a user scrolled further down keeps their position.
            if (isRankingPage() && HonorDeviceUtils.isFoldable() && HonorDeviceUtils.isFold() && rvLayoutManager.findFirstVisibleItemPosition() <= 1) {
                assRecyclerView?.scrollToPosition(0)
            }
            // The NodeDataHelper calls above rework the adapter data for the new device layout, so
            // the whole list is rebound.
            this@HomePageComSubFragment.assAdapter?.notifyDataSetChanged()

            // 横竖屏切换也要重新绘制banner
            immersiveBannerHelper?.onConfigurationChanged()
            if (isImmersiveHScrollBannerShow()) {
                immersiveHScrollBannerHelper?.onConfigurationChanged()
            }
        }
        // This runs even when context is null, but only while go-back-top and auto-refresh are
        // enabled.
        if (isEnabledGoBackTopAndAutoRefresh()) setRefreshLayoutTopDistance()
        // 横竖屏变化，可能会导致竖滑是否达到顶部的状态变化
        binding.recyclerView.postDelayed(
            HomePageRefreshRunnable(
                this, 0
            ), 600
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        assAdapter = null
        viewModel.apply {
            fragmentVisible = null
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
        // The extra report parameters are set before super.onInvisible() handles the hide.
        extReportParamHashMap("8810000000045")
        super.onInvisible()
    }

    override fun onItemClickCallBack(item: AssemblyInfoBean?, view: View, position: Int) {
        super.onItemClickCallBack(item, view, position)
    }

    override fun onLoadMore() {
        GCLog.d(TAG, "onLoadMore: OkHttp")
        // Load-more is refused while the current page data came from cache; paging only continues
        // from a network response.
        val responseVo = viewModel.pageAssListLiveData.value as PageAssemblyListResp?
        if (responseVo?.isCache() == true) {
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
        if (!isNetAvailable(!isAutoRefresh)) {
            stopRefresh()
            assembliesAdapter?.loadMoreModule?.r(true)
            return
        }
        binding.recyclerView.disableOverScroll()
        onRefresh(true)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        // Outside the retry view, a request is dropped in minors mode; a tap on the retry view
        // always reloads.
        if (!isRetryView && MinorsModeSetting.minorsMode) return
        lazyLoad()
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        mRetryView = retryView
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onVisible() {
        // mUri is re-read from the activity intent on every visit; with no activity or no intent,
        // the previous mUri is kept.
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
        // These values are read after super.onVisible(), from the mUri set above.
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        mHomeId = DeepLinkUtils.getUriValue(mUri, "homeid")

        if (activity is XMainActivity) {
            XReportParams.AssParams.setFrom_ass_id("")
        }
        GCLog.i(TAG, "onVisible ${subMenuBean?.pageName}")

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
        // A visit that finds isFirst set only clears the flag and skips the exposure report; every
        // other visit reports it.
        if (!isFirst) {
            reportPageExposure()
        } else {
            isFirst = false
        }
        // -1 stands in for the assembly id when there is no schedule bean.
        updateMallAssInfo(TAG, mScheduleChangeBean?.assId ?: -1, assAdapter, viewModel.waitNotifyMallAssListLiveData.value, false)

        // 刷新快速玩列表
        refreshPlayedQuickGame()

        if (needReset) {
            GCLog.d(TAG, "onVisible needReset")
            needReset = false
            assAdapter?.notifyDataSetChanged()
        }

        // The flag is cleared before registering, so the draw callback is registered at most once
        // per fragment. A missing cache flag or page id is passed as 0.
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
        GCLog.i(TAG, "reGetPageData paySuccessRefresh")
        reGetPageData("invoke_from_re_get_page_data_pay_success_refresh")
    }

    override fun rankFilterSwitchClick() {
        super.rankFilterSwitchClick()
        // Each click flips the switch, and the helper then applies the new state to the adapter
        // data.
        isRankSwitchOn = !isRankSwitchOn
        RankFilterSwitchHelper.changeRankFilterState(
            isRankSwitchOn,
            dataRankStandBy,
            resp,
            assAdapter,
            isRankingPage(),
            HomePageResultMapper(this, 8)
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
                } else if (!isFilterEmpty && isNeedReportReqLoadDrawTime && viewModel.mRvDrawListener != null) {
                    // When filtering returns items and the draw time is still unreported, the
                    // pending pre-draw listener is detached.
                    binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(viewModel.mRvDrawListener)
                }
            }
        } else {
            RankFilterSwitchHelper.toRecoverRankFilter(resp, dataRankStandBy, assAdapter)
            // 先清空一下曝光map
            (assAdapter as? MainPageAssembliesProviderMultiAdapter)?.apply {
                // Clearing the filter exposure map first lets the restored items be reported
                // again, with switchStatus 2.
                MainAssReportHelper.rankFilterExposureClear()
                dataRankStandBy.forEach {
                    it.appInfo?.switchStatus = 2
                }
                reportRankFilterRvExposure(this, dataRankStandBy)
            }
        }
        assAdapter?.loadMoreModule?.m(true)
        RankFilterSwitchHelper.reportRankFilterClick(isRankSwitchOn, resp)
    }

    open fun refreshTabAlpha(alpha: Float, pageId: Int) {
        val container = view?.findViewById<View>(R.id.tab_container)
        container?.alpha = alpha
        var isDarkMode = true
        // The tab counts as immersive only while alpha is at or below 0.75 and the head is
        // immersive.
        isTabImmersive = (alpha <= 0.75f && viewModel.isImmersiveHead())
        // Above 0.75 the tab is treated as opaque. On a non-immersive page, dark mode follows
        // tabBackgroundColor; on an immersive page it stays true. For example, alpha 0.8 on a
        // non-immersive page takes its style from the tab background.
        if (alpha > 0.75f) {
            if (!isImmersivePage()) {
                isDarkMode = ColorUtils.isDarkColor(tabBackgroundColor)
            }
            mMainShareViewModel?.setContentStyle(isDarkMode, pageId, isImmersivePage())
        } else {
            // At 0.75 or below, the system dark mode decides, and the style is always sent as
            // immersive.
            isDarkMode = ImmersionBarHelper
                .isDarkMode(AppContext.appContext)
            mMainShareViewModel?.setContentStyle(isDarkMode, pageId, true)
        }
    }
}
