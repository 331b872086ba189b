package com.hihonor.gamecenter.module.newmain

import android.view.View
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    companion object {
        private const val TAG: String = "HomePageComSubFragment"
    }

    private var reservationType: Int = 0
    private var innerStyle: Int = 0

    private var mAssIndex: Int? = 1

    private var pageIndex = 1

    private var resp: PageAssemblyListResp? = null

    private var rankScrollHeight: Int = 0

    private var packageName: String? = null

    private var itemStyle = 0

    private var itemViewType = 0

    private var dataRankStandBy: ArrayList<AssemblyInfoBean> = ArrayList()
    private var isCache: Int? = null

    /**
     * 缓存页面是否加载过筛选功能组件
     */
    private var isLoadFiltered = false

    /**
     * 缓存列表排行筛选入口是否开启
     */
    private var isRankSwitchOn = false

    /**
     * 缓存列表排行筛选icon是否展示
     */
    private var isFilterProviderVisible = false

    /**
     * 缓存tab页是否是沉浸色
     */
    private var isTabImmersive = false

    private var mMainShareViewModel: MainShareViewModel? = null

    private fun processNewGameZoneVerticalEmptyPlace(
        getListDataType: Int,
        assListOld: List<AssemblyInfoBean>
    ) {
        // Placeholders are only trimmed for multi-column layouts on load more, before the next
        // page is appended.
        if (UIColumnHelper.commCount != 1 && viewModel.getListDataType(getListDataType) ==
            BaseDataViewModel.GetListDataType.LOAD_MORE
        ) {
            // last() throws on an empty list; runCatching turns that, and any adapter failure,
            // into a log entry instead of a crash.
            kotlin.runCatching {
                if (assListOld.last().itemViewType == 55 && assListOld.last()
                        .isEmptyPlace == true
                ) {
                    // Drops at most two trailing placeholder items, and only while the last item
                    // is still a placeholder, so real items are never removed.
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
        isFilterProviderVisible = isRankFilterVisible
        // Only a visible filter is pushed to the standby items; hiding it updates the cached flag
        // but leaves their flags unchanged.
        if (isFilterProviderVisible) {
            dataRankStandBy.forEach {
                it.appInfo?.filterProviderVisible = true
            }
        }
    }

    private fun onRankSwitchChanged(
        filterRankFilterSwitchOn: Boolean,
        state: ArrayList<AssemblyInfoBean>?,
    ) {
        isRankSwitchOn = filterRankFilterSwitchOn
        RankFilterSwitchHelper.changeRankFilterState(
            filterRankFilterSwitchOn, dataRankStandBy, resp,
            assAdapter, isRankingPage()
        ) { isRankFilterVisible ->
            onRankFilterVisibleChanged(isRankFilterVisible)
        }

        // Rank data is swapped by the helper first, so the exposure report below sees the
        // switched-on state.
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

    private fun reGetPageData(invokeFrom: String) {
        if (isLoaded()) {
            GCLog.i(TAG, "reGetPageData onRefresh")
            // The single-line cache is cleared first so a refresh never reuses stale row data.
            viewModel.mSingleLineItemMap.clear()
            // With items on screen a refresh is enough; with an empty list a full page request is
            // made instead.
            if (!assAdapter?.data.isNullOrEmpty()) {
                onRefresh()
            } else {
                getPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH, invokeFrom)
            }
        }
    }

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

    private fun refreshTabAlphaByImageBg(alpha: Float) {
        GCLog.i(TAG, "refreshTabAlpha() alpha:$alpha")
        view?.findViewById<View>(R.id.tab_container)?.alpha = alpha
        // Tab and background alphas are complementary, e.g. alpha 0.3 gives the tab 0.3 and the
        // background 0.7.
        binding.topBgView.alpha = 1 - alpha
    }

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
        // Visit exposure is only reported when the host activity is XMainActivity.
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
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>,
        assId: Int?,
        isEmpty: Boolean = false
    ) {
        if (!needUpdateMallAss(adapter, assId, isEmpty)) {
            GCLog.i(TAG, "retryRequestMallAssData needUpdate false, return")
            return
        }
        // Without a schedule change the request falls back to assembly index 1 and page index 0.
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

    private fun setBgHeights(isNewStyle: Boolean) {
        // New style uses a 440dp background and 280dp scroll height; otherwise 280dp and 200dp.
        val bgHeightId =
            if (isNewStyle) R.dimen.compat_width_height_440dp else R.dimen.compat_width_height_280dp
        val scrollHeightId =
            if (isNewStyle) R.dimen.compat_width_height_280dp else R.dimen.compat_width_height_200dp
        binding.topBgView.layoutParams.height = SizeHelper.getPxFromDp(bgHeightId)
        rankScrollHeight = SizeHelper.getPxFromDp(scrollHeightId)
    }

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
        // The page list is re-requested only once per fragment; resp is kept so a later rank
        // switch can use it.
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

    private fun reportRankFilterRvExposure(
        assAdapter: MainPageAssembliesProviderMultiAdapter,
        data: List<AssemblyInfoBean>
    ) {
        appScope.launch {
            kotlin.runCatching {
                // The exposure check runs on the main thread; any failure is only logged.
                withContext(Dispatchers.Main) {
                    reportRankFilterRvExposureOnMain(
                        assAdapter, data
                    ) { assemblyInfoBean, isExposured, independentExposureNode ->
                        reportFilterRankSwitchContext(
                            assemblyInfoBean, isExposured, independentExposureNode
                        )
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "error:${it.message}")
            }
        }
    }

    private fun setImmersiveHead(isChangeAlpha: Boolean) {
        // Does nothing until the binding exists or when the new framework is off.
        if (!bindingIsInitialized() || !viewModel.mIsNewFramework) {
            return
        }
        val subMenuId = subMenuBean?.pageId ?: 0
        GCLog.i(TAG, "setImmersiveHead() pagePos:$pagePos")
        isTabImmersive = true
        if (isChangeAlpha) {
            view?.findViewById<View>(R.id.tab_container)?.alpha = 0f
        }
        // Only the visible page pushes its content style to the shared view model, so hidden pages
        // don't change it.
        if (mIsFragmentVisibleToUser) {
            mMainShareViewModel?.setContentStyle(
                true,
                subMenuId,
                isImmersivePage()
            )
        }
    }
}
