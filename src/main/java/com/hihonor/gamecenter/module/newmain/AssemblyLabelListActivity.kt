/*
 * Shows a scrollable "more" list of assembly items for a label, ranking, classification, strategy
 * or assembly entry, or hosts a search result fragment when a query name is passed. onCreate,
 * initParam and initView copy intent extras into fields and the view model. initData then either
 * renders an assembly bean carried in the intent, opens the search fragment, or asks the view
 * model for the first page, and the response reaches the adapter through the observers set in
 * initLiveDataObserve. In shared-element mode the page starts with a synthetic header row plus
 * placeholder rows and keeps its enter transition postponed until the list is laid out. Each
 * onResume works out mPageType and writes the global report fields, then reports the visit and the
 * list exposure, and onStop and onDestroy clear the exposure state again.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.MultiPictureBean
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.base_net.data.AppSortBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.closeAnimation
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.VideoNavHelper
import com.hihonor.gamecenter.bu_base.uitls.PreventDoubleClickHelp
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.ActivityAssemblyLabelListBinding
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *标签更多页面
 */
class AssemblyLabelListActivity :
    BaseBuDownloadActivity<AssemblyLabelViewModel, ActivityAssemblyLabelListBinding>() {

    /**
     * Download event id used when this class tags quick-game clicks. Detail-label pages pick one
     * of two ids by viewModel.newLabel and more-assembly pages use one id. Any other mPageType
     * gives an empty string, and that includes 0 before the first onResume has set it.
     */
    override fun itemDownloadEventId(): String {
        return when (mPageType) {
            DETAIL_LABEL_TYPE -> if (!viewModel.newLabel) "8810082904" else "8810450004"
            ASS_MORE_TYPE -> "8810450004"
            else -> ""
        }
    }

    /**
     * Page-type codes kept in mPageType, which reportVisit and itemDownloadEventId switch on.
     * PLAY_PAGE_ID is a mutable value shared by every instance and is the key both for
     * PagePlayDetector and for PagePlayManager.get when the full-screen player is opened.
     */
    companion object {
        const val DETAIL_LABEL_TYPE = 101
        const val ASS_MORE_TYPE = 100
        const val CLASSIFICATION_MORE_TYPE = 102 // 分类更多
        const val RANK_LIST_TYPE = 103 // 游戏榜单
        /**
         * Number of placeholder rows added after the synthetic header in shared-element mode.
         */
        private const val PLACE_HOLDER_SIZE = 60
        var PLAY_PAGE_ID = 99999
        const val DELAY_ANCHOR_POSITION = 200L
        const val FIXED = 20
    }

    override fun getTitleType(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_assembly_label_list

    /**
     * Stays empty until isViewModelCreated is true, so the title can be asked for before the view
     * model exists without touching it.
     */
    override fun getActivityTitle(): String {
        return if (isViewModelCreated()) {
            viewModel.title
        } else ""
    }

    val TAG = this::class.java.simpleName
    /**
     * Zero until onResume sorts the page into one of the companion type codes.
     */
    private var mPageType: Int = 0
    /**
     * Set only when initData renders an assembly bean passed in the intent.
     * recalculateRecyclerViewPadding then chooses the edge-to-edge padding.
     */
    var isSingleAssembly: Boolean = false
    /**
     * Assembly type from the intent, -1 when absent. It drives spanCount, the anchor scroll math,
     * pageSize and getPkgByHomeList.
     */
    var assType = -1
    /**
     * One-shot anchor request. anchorPosition() clears the flag as it schedules the scroll, so
     * later list updates do not scroll again.
     */
    private var isAnchorPosition = false
    private var anchorPosition = 0
    private var isClassification = false //是否为统计分类
    var mAdapter: AssemblyMoreListProviderMultiAdapter? = null
    private var fromPageCode: String = ""
    private var fromAssId: String = ""
    /**
     * Fallback report assembly id, used in onResume when viewModel.assId is 0.
     */
    private var lastLocalAssId: String = ""
    /**
     * Taken from the global report args in initParam and written back to them on every onResume.
     */
    private var fromPageId = 0
    var mDpExChannelInfo: String? = null //扩展参数渠道字段
    private val REPORT_DELAYED_200_MS = 200L
    var isShowInstall = true
    /**
     * Built from the intent in initParam. It is handed to the adapter when the adapter is created
     * and pushed to ReportHelper on every onResume.
     */
    private var reportPageParamBean: ReportPageParamBean = ReportPageParamBean()
    private var fromTag: String? = ""

    var gameWallBean: AssemblyInfoBean? = null
    /**
     * Total vertical scroll in shared-element mode, fed by the title-alpha listener and reset to 0
     * on a configuration change.
     */
    private var totalY = 0//RecyclerView滑动距离
    /**
     * Read from the intent in onCreate. When true it switches the title bar, status bar, padding,
     * back handling and first request type to the shared-element variants.
     */
    var isSharedAnimStarted: Boolean = false
    private var pagePlayDetector: PagePlayDetector? = null
    private var reservationType: String? = null
    private var fromIdentifyId: String? = null
    /**
     * Snapshot of the global main app package and version taken in onCreate and put back into
     * ReportArgsHelper on every onResume.
     */
    private var currentMainAppPackage: String = ""
    private var currentMainAppVersion: String = ""
    /**
     * Null until initParam reads it. Once set, startActivity copies it into every intent this
     * activity launches.
     */
    private var mIsSearchDistribution: Boolean? = null
    /**
     * refreshPlayedQuickGame checks this flag before it reposts the quick-game map.
     */
    var isFirstShowData = true

    /**
     * Kept in one field so the same instance can be scheduled on scroll and removed in onDestroy.
     */
    private val mReportRunnable = Runnable { reportAssListExposureList("runnable") }
    /**
     * Gets the visibility flag at construction, and initRecyclerView refreshes it. Each report
     * callback schedules the exposure runnable 500 ms later on the main thread.
     */
    private val mReportRecyclerScrollListener =
        object : RecyclerViewReportUtils.RecyclerScrollListener(
            mIsActivityVisible
        ) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                AppExecutors.mainThread().execute(mReportRunnable, 500)
            }
        }

    /**
     * Installs the layout manager, play detector and adapter. Callers in this class guard it with
     * mAdapter == null, so each adapter is created and bound once. It reads
     * viewModel.strategySource and viewModel.newLabel, so these must already be set for their
     * values to apply.
     */
    internal fun initRecyclerView() {
        binding.recyclerView.layoutManager = layoutManager
        if (viewModel.newLabel) {
            // New-label pages drop the item animator entirely, on top of the shared closeAnimation
            // call below.
            binding.recyclerView.itemAnimator = null
        }
        binding.recyclerView.closeAnimation()
        // The last argument is the inverse of isAnchorPosition. anchorPosition() later also calls
        // setFirstAutoPlay(false) right before it scrolls.
        pagePlayDetector = PagePlayDetector(
            this, binding.recyclerView,
            BaseConfigMonitor.netConnectStateLiveData,
            BaseConfigMonitor.wifiStateLiveData,
            PLAY_PAGE_ID,
            true,
            !isAnchorPosition
        )
        mAdapter = AssemblyMoreListProviderMultiAdapter(reportPageParamBean)
        binding.recyclerView.adapter = mAdapter
        // A strategy source of 2 gets no load-more setup at all. initView defaults the source to
        // 1, so other pages get paging.
        if (viewModel.strategySource != 2) {
            mAdapter?.loadMoreModule?.let {
                it.loadMoreView = LoadingMoreView()
                it.isEnableLoadMoreIfNotFullPage = true
                it.isAutoLoadMore = true
                it.isEnableLoadMore = true
                // Preloading starts the page-size number of items before the end, so the next
                // request goes out while that many rows are still unseen.
                it.preLoadNumber = viewModel.getLoadPageSize()
                // Asks for the next page with LOAD_MORE. The main package is sent only when the
                // new app detail page is active (see mainPackageName).
                it.setOnLoadMoreListener {
                    // 共享元素跳转且只有占位数据时不加载更多
                    if (isSharedAnimStarted && (mAdapter?.data?.size ?: 0) <= 1) {
                        GCLog.i(TAG, "share data, return load more")
                        return@setOnLoadMoreListener
                    }
                    val getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE
                    viewModel.getPageAppList(getListDataType, mainPackageName)
                }
            }
        }
        // Copies the current visibility again before the listener is attached, because the object
        // was built with the value at construction time.
        mReportRecyclerScrollListener.mIsPageVisible = mIsActivityVisible
        binding.recyclerView.addOnScrollListener(mReportRecyclerScrollListener)
    }

    /**
     * 更多页面列表的曝光打点
     */
    internal fun reportAssListExposureList(fromTag: String) {
        GCLog.d(TAG, "reportAssListExposureList fromTag:$fromTag")
        binding.recyclerView.setTag(R.id.tag_rv_target_report_page_info, viewModel.reportPageParamBean)
        binding.recyclerView.setTag(R.id.tag_rv_target_blur_container, mBlurLayout?.hnBlurPattern)
        MainAssReportHelper.reportExposureList(binding.recyclerView, isAssMorePage = true)
        XMainAssReportHelper.reportExposureList(binding.recyclerView, isAssMorePage = true)
    }

    /**
     * Chooses one of three padding sets and matching item decorations. Shared-element mode pads
     * only the bottom. A list that is not a single assembly pads all four sides, with padding_s
     * between items. A single assembly pads only top and bottom. It runs again after configuration
     * changes, since spanCount may differ.
     */
    internal fun recalculateRecyclerViewPadding() {
        if (isSharedAnimStarted) {
            binding.recyclerView.setPadding(
                0, 0, 0,
                resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            )
            setRecyclerItemDecorationPadding(
                binding.recyclerView, 0, R.dimen.magic_dimens_element_vertical_middle_2,
                spanCount, 0
            )
        } else if (!isSingleAssembly) {
            binding.recyclerView.setPadding(
                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle),
                resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2),
                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle),
                resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            )
            setRecyclerItemDecorationPadding(
                binding.recyclerView,
                R.dimen.magic_dimens_element_vertical_middle_2,
                R.dimen.magic_dimens_element_vertical_middle_2,
                spanCount, R.dimen.padding_s
            )
        } else {
            binding.recyclerView.setPadding(
                0, resources.getDimensionPixelOffset(R.dimen.padding_s),
                0, resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            )
            setRecyclerItemDecorationPadding(
                binding.recyclerView,
                R.dimen.magic_dimens_element_vertical_middle_2,
                R.dimen.magic_dimens_element_vertical_middle_2,
                spanCount, 0
            )
        }
    }

    /**
     * Number of grid columns from the common column count. Game-wall entries use it as is, types
     * 31 and 21 double it, the listed card types use it as is, and every other type gets one
     * column. With commCount 2, assType 21 gives 4 columns and assType 5 gives 1.
     */
    private val spanCount: Int
        get() {
            val count = UIColumnHelper.commCount
            return when {
                "GameWallView" == fromTag -> count
                assType == 31 || assType == 21 -> count * 2
                assType == 33 || assType == 22 || assType == 23
                        || assType == 52 || assType == 119 || assType == 123
                        || assType == 24 || assType == 126 -> count

                else -> 1
            }
        }

    /**
     * Builds a new staggered grid manager on each read. onConfigurationChanged relies on that when
     * it swaps in a manager with a different column count. Full-span wrapping is turned off only
     * when there is more than one column.
     */
    private val layoutManager: RecyclerView.LayoutManager
        get() {
            val count = spanCount
            val staggeredGridLayoutManager =
                WrapStaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
            if (count > 1) {
                staggeredGridLayoutManager.wrapFullSpan = false
            }
            return staggeredGridLayoutManager
        }

    /**
     * Decorated height of the first attached child, minus one vertical gap when the height is
     * positive. It is 0 when there is no child or no layout manager.
     */
    private val realFirstPositionHeight: Int
        get() {
            val childAt = binding.recyclerView.getChildAt(0) ?: return 0
            val layoutManager = binding.recyclerView.layoutManager ?: return 0
            val decoratedMeasuredHeight = layoutManager.getDecoratedMeasuredHeight(childAt)
            return if (decoratedMeasuredHeight > 0) {
                decoratedMeasuredHeight -
                        resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            } else {
                decoratedMeasuredHeight
            }
        }

    /**
     * Scroll distance to the anchor row: the anchor index is turned into a row by dividing by
     * spanCount, and the row count is multiplied by the item height, plus one leading gap. For
     * most types the gap removed in realFirstPositionHeight is added back to the item height. With
     * 2 columns, anchor 5 and a 300 px item, the row is 2 and the distance is gap + 600.
     */
    private val scrollBy: Int
        get() {
            val size = mAdapter?.data?.size ?: 0
            val line = (if (anchorPosition > size) size - 1 else anchorPosition) / spanCount
            var itemHeight = realFirstPositionHeight
            if (assType != 5 && assType != 10 && assType != 54 && assType != 107 && assType != 140) {
                itemHeight += resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            }
            GCLog.i(TAG, "getScrollBy: anchorPosition=$anchorPosition size=$line itemHeight=$itemHeight")
            return resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2) +
                    itemHeight * line
        }

    /**
     * Runs once, only when the intent asked for an anchor with a positive index. The scroll waits
     * 200 ms for the list to lay out. Type 34 uses the reservation layout math and every other
     * type uses scrollBy.
     */
    internal fun anchorPosition() {
        if (isAnchorPosition && anchorPosition > 0) {
            isAnchorPosition = false
            binding.recyclerView.postDelayed({
                pagePlayDetector?.setFirstAutoPlay(false)
                if (assType == 34) {
                    anchorReservePosition()
                } else {
                    binding.recyclerView.smoothScrollBy(0, scrollBy)
                }
            }, 200)
        }
    }

    /**
     * Reservation lists add a 48 dp title above items that carry an online time, so the offset is
     * 80 dp per item plus 48 dp per title up to the anchor, minus 12 dp. For example, anchor 3
     * with two timed items among the first four gives 240 + 96 - 12 = 324 dp in pixels.
     */
    private fun anchorReservePosition() {
        val data = mAdapter?.data
        if (data != null) {
            GCLog.i(TAG, "anchorPosition = $anchorPosition  ${data.size}")
            var titleNum = 0
            var i = 0
            for (bean in data) {
                // The index is compared before it is incremented, so items 0 through
                // anchorPosition inclusive are counted.
                if (i++ <= anchorPosition && bean.appInfo?.orderInfo?.onlineTmStr.isNullOrEmpty().not()) {
                    titleNum++
                }
            }
            // An anchor beyond the loaded data is clamped to the last item index.
            val pos = if (anchorPosition > data.size) data.size - 1 else anchorPosition
            val scrollY =
                SizeHelper.dp2px(80f) * pos + titleNum * SizeHelper.dp2px(48f) - SizeHelper.dp2px(
                    12f
                )
            GCLog.d(TAG, "anchorPosition titleNum = $titleNum  scrollY = $scrollY")
            binding.recyclerView.smoothScrollBy(0, scrollY)
        }
    }

    /**
     * Reservation lists anchored at index 30 or later load 40 items per page so the first page
     * reaches the anchor. Every other case loads 30.
     */
    private val pageSize: Int
        get() {
            val pageSize = if (assType == 34 && anchorPosition >= 30) 40 else 30
            return pageSize
        }

    /**
     * The main app package is passed to list requests only when the new app detail page is active.
     * Otherwise it is null.
     */
    private val mainPackageName: String?
        get() {
            return if (MainAssReportHelper.isNewAppDetailActivity()) currentMainAppPackage else null
        }

    /**
     * Three paths. An assembly bean in the intent with a non-empty app list is rendered directly
     * and the method returns. A query name opens the search fragment. Otherwise the first page is
     * requested from the view model.
     */
    override fun initData() {
        // runCatching is inline, so the return below leaves initData itself. An exception on this
        // path drops through to the normal request path.
        runCatching {
            val gameWallBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "key_search_horizontal_dta",
                AssemblyInfoBean::class.java
            )
            if (gameWallBean != null) {
                val label = gameWallBean.assName
                if (label != null) {
                    setActivityTitle(label)
                    viewModel.title = label
                }
                // An intent bean with an empty app list only sets the title, then the normal
                // request path continues.
                if (gameWallBean.appList.isNotEmpty()) {
                    runCatching {
                        lifecycle.coroutineScope.launch {
                            // Converts the single bean into list items inside a lifecycle
                            // coroutine, so the rows appear after initData has returned.
                            val data = viewModel.transformData(
                                gameWallBean,
                                ArrayList(),
                                BaseDataViewModel.GetListDataType.DEFAULT.type,
                                externalJson = mDpExChannelInfo,
                                isInstallShow = isShowInstall,
                            )
                            // isSingleAssembly has to be set after the adapter exists and before
                            // recalculateRecyclerViewPadding, which reads it to pick the
                            // single-assembly padding.
                            if (mAdapter == null) {
                                initRecyclerView()
                                isSingleAssembly = true
                                recalculateRecyclerViewPadding()
                                (getDownloadLifecycleProxy() as? BuDownloadManager)?.bindAdapter(mAdapter, "F45")
                            }
                            mAdapter?.setList(data)
                            // The intent carries the whole list, so paging is closed and turned
                            // off.
                            mAdapter?.loadMoreModule?.loadMoreEnd(false)
                            mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        }
                    }
                    return
                }
            }
        }
        // Resets the paging offset so the first request starts from the beginning.
        viewModel.start = 0
        viewModel.intent = intent
        val queryName = intent.getStringExtra("key_query_name") ?: ""
        if (TextUtils.isEmpty(queryName)) {
            if (viewModel.labelName.isNotEmpty()) {
                setActivityTitle(viewModel.labelName)
                viewModel.title = viewModel.labelName
            }
            // Shared-element mode asks with DEFAULT, because rows are already on screen; other
            // pages use a full PAGE_REFRESH.
            val getListDataType =
                if (isSharedAnimStarted) BaseDataViewModel.GetListDataType.DEFAULT
                else BaseDataViewModel.GetListDataType.PAGE_REFRESH
            viewModel.getPageAppList(getListDataType, mainPackageName)
        } else {
            setActivityTitle(queryName)
            viewModel.title = queryName
            showContentView()
            showSearchResultFragment(queryName)
        }
    }

    /**
     * Hides the list and shows the fragment container in its place. commitAllowingStateLoss lets
     * the commit go through even after the state has been saved.
     */
    private fun showSearchResultFragment(queryName: String) {
        binding.recyclerView.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        val fragment = SearchResultFragment.newInstance(queryName)
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Attaches the data observers and the shared-element transition listener, then starts the
     * download badge observer.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        if (isSharedAnimStarted) {
            // Turns off the rounded share corners when the enter transition ends. A cancelled
            // transition resets the global shared-animation click flag.
            window.sharedElementEnterTransition.addListener(
                object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        processEnterAndExistAnimator(false)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        PreventDoubleClickHelp.setIsSharedAnimStarted(false)
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }
                })
        }
        // Each assembly response is bound inside a lifecycle coroutine, so binding stops when the
        // activity's lifecycle ends.
        viewModel.assemblyListLiveData.observe(
            this,
            Observer<GetCMSAssemblyAppResp> { resp ->
                lifecycle.coroutineScope.launch {
                    bindAssemblyResponse(resp)
                }
            })
        // Only a failed load is handled here, by switching the footer to its failure state.
        viewModel.loadMoreResult.observe(this, Observer {
            if (!it) {
                mAdapter?.loadMoreModule?.loadMoreFail()
            }
        })
        // On played-quick-game pages, refreshes each row whose package appears in the quick-game
        // map. Rows without a package are skipped. Updates that arrive after destruction are
        // ignored.
        QuickGameHelper.instance.respMapMutableLiveData.observe(
            this, Observer { quickGameMap ->
                if (viewModel.mIsPlayedQuickGameMorePage && !isDestroyed) {
                    lifecycle.coroutineScope.launch {
                        // 刷新已试玩的快游戏条目
                        mAdapter?.data?.forEachIndexed { index, bean ->
                            val packageName = bean.appInfo?.packageName ?: return@forEachIndexed
                            if (quickGameMap.containsKey(packageName)) {
                                mAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            })
        refreshTopReadNum()
    }

    /**
     * Reposts the current quick-game map on a background dispatcher so the observer in
     * initLiveDataObserve refreshes the matching rows. This happens only on played-quick-game
     * pages and only after the first data display.
     */
    private fun refreshPlayedQuickGame() {
        //非第一次 showData 且是已试玩快游戏更多页面
        if (!isFirstShowData && viewModel.mIsPlayedQuickGameMorePage) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                // 刷新已试玩的快游戏 view 为试玩中
                val quickGameHelper = QuickGameHelper.instance
                // postValue with the unchanged value still notifies the observers, which is what
                // triggers the refresh.
                quickGameHelper.respMapMutableLiveData.postValue(quickGameHelper.respMapMutableLiveData.value)
            }
        }
    }

    /**
     * Mirrors the unread download count onto the title bar. Toolbar mode uses the message number
     * API. Otherwise, while the second icon is visible, the red badge shows counts above 0 and
     * hides at 0. Negative counts are ignored in that mode.
     */
    private fun refreshTopReadNum() {
        BadgeNumHelper.unreadDownloadingCountLiveData.observe(this, Observer { integer ->
            if (isSupportToolBar()) {
                setSecondRightMessageNumber(integer)
            } else if (integer >= 0) {
                if (topBarBinding?.ivRightSecond?.visibility == View.VISIBLE) {
                    val redView = topBarBinding?.downloadRedView ?: return@Observer
                    val redContainer =
                        topBarBinding?.downloadRedLinearlayout ?: return@Observer
                    if (integer <= 0) {
                        redContainer.visibility = View.GONE
                    } else {
                        redContainer.visibility = View.VISIBLE
                        redView.count = integer
                    }
                }
            }
        })
    }

    /**
     * Quick-game apps (gameType 1) open through their deeplink, are tagged with this page's
     * download event id and report a download click, then return false without the base handling.
     * Everything else goes to the base class.
     */
    override fun dispatchItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ): Boolean {
        val bean = adapter.getItemOrNull(position) as? AssemblyInfoBean
        val appInfoBean = bean?.appInfo
        if (appInfoBean != null) {
            val gameType = appInfoBean.gameType
            if (gameType != null && gameType == 1) {
                openQuickGame(appInfoBean, position)
                appInfoBean.downloadEvenId = itemDownloadEventId()
                XDownloadReportHelper.reportDownloadClick(appInfoBean)
                return false
            }
        }

        return super.dispatchItemClick(adapter, view, position)
    }

    /**
     * Handles clicks on child views by view id. Branches that do not return early also fall
     * through to the base handling at the end.
     */
    override fun dispatchItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ): Boolean {
        when {
            // Cards of provider type 52 open the detail page instead of playing inline. Other
            // providers start playback through the page's play detector.
            view.id == R.id.iv_video_play || view.id == R.id.video_cover_image -> {
                val tViewType = mAdapter?.getChildItemProvider(position)
                if (tViewType != null && tViewType.itemViewType == 52) {
                    val assemblyInfoBean = mAdapter?.data?.get(position)
                    AssemblyHelper.jumpDetailPage(assemblyInfoBean, -1)
                } else {
                    VideoPlayerHelper.playVideo(
                        binding.recyclerView,
                        pagePlayDetector, position, tViewType, position
                    )
                }
            }

            // Opens the landscape player with request code 1001, passing the current playback
            // position (0 without a player) and whether it is playing, so playback can continue
            // from the same point.
            view.id == R.id.iv_video_fullscreen -> {
                val controlDispatcher = PagePlayManager.get(PLAY_PAGE_ID.toString()).exoPlayer
                val contentPosition: Long = controlDispatcher?.contentPosition ?: 0L
                val data: MutableList<AssemblyInfoBean>? = mAdapter?.data
                if (data != null) {
                    VideoNavHelper.toHorizontalVideoActivityForResult(
                        this, data[position].imageAssInfoBean,
                        contentPosition, 1001,
                        PLAY_PAGE_ID.toString(),
                        controlDispatcher?.isPlaying ?: false
                    )
                }
            }

            // Toggles the global mute flag and refreshes only this row with a payload instead of
            // rebinding it fully.
            view.id == R.id.iv_video_volume -> {
                VideoPlayerHelper.videoIsMute = !VideoPlayerHelper.videoIsMute
                adapter.notifyItemChanged(position, "local_refresh_video_volume")
            }

            // urlType 4 opens the in-app web page with the app's url and name. Any other type
            // opens the app detail page with base info, channel, refId (0 when null) and the saved
            // report position.
            view.id == R.id.layout_provider_content -> {
                val appInfoBean: AppInfoBean? = mAdapter?.data?.get(position)?.appInfo
                if (appInfoBean != null) {
                    GCLog.i(TAG, "app urlType = ${appInfoBean.urlType}")
                    if (appInfoBean.urlType == 4) {
                        GoRouterHelper.run {
                            val card = build("/bu_h5/WebViewCommonActivity")
                            card.withString("key_web_url", appInfoBean.url)
                            card.withString("key_web_title", appInfoBean.name)
                            card.withBoolean("key_is_inside", true)
                            card.safeGo()
                        }
                    } else {
                        ReportArgsHelper.item_pos = position
                        GoRouterHelper.run {
                            val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                            val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(appInfoBean)
                            if (appBaseInfoBean != null) {
                                card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
                            }
                            card.withString("packageName", appInfoBean.packageName)
                            card.withString("key_channel_info", appInfoBean.channelInfo)
                            card.withString("appName", appInfoBean.name)
                            card.putInt(appInfoBean.refId ?: 0, "refId")
                            card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
                            card.safeGo()
                        }
                    }
                }
            }

            // Video rows start playback. In addition, a quick-game app opens its game and returns
            // before the base handling.
            view.id == R.id.iv_image_cover -> {
                val bean = mAdapter?.data?.get(position)
                if (bean != null) {
                    if (AssemblyItemTypes.isVideoChild(bean.itemViewType)) {
                        val childItemProvider = mAdapter?.getChildItemProvider(position)
                        VideoPlayerHelper.playVideo(
                            binding.recyclerView, pagePlayDetector,
                            position, childItemProvider
                        )
                    }
                    val appInfoBean = mAdapter?.data?.getOrNull(position)?.appInfo
                    if (appInfoBean != null && appInfoBean.gameType == 1) {
                        openQuickGame(appInfoBean, position)
                        appInfoBean.downloadEvenId = itemDownloadEventId()
                        XDownloadReportHelper.reportDownloadClick(appInfoBean)
                        return false
                    }
                }
            }

            // Quick-game apps open their game from the image shadow. Other apps fall through to
            // the base handling.
            view.id == R.id.view_image_shadow -> {
                val appInfoBean = mAdapter?.data?.getOrNull(position)?.appInfo
                if (appInfoBean != null && appInfoBean.gameType == 1) {
                    openQuickGame(appInfoBean, position)
                    appInfoBean.downloadEvenId = itemDownloadEventId()
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    return false
                }
            }

            // From pages of type F07, tapping download on an item with no download state posts the
            // search-distribution event first. Quick games are then opened instead of the base
            // download handling.
            view.id == R.id.btn_download || view.id == R.id.view_point_download -> {
                val info = mAdapter?.data?.get(position)?.appInfo
                if (info != null && XReportParams.PagesParams.from_page_type == "F07"
                    && info.downloadState == DownloadStatus.NONE.status
                ) {
                    XEventBus.post("search_distribution_download", true)
                }

                val appInfoBean = mAdapter?.data?.getOrNull(position)?.appInfo
                if (appInfoBean != null && appInfoBean.gameType == 1) {
                    openQuickGame(appInfoBean, position)
                    appInfoBean.downloadEvenId = itemDownloadEventId()
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    return false
                }
            }

        }
        return super.dispatchItemChildClick(adapter, view, position)
    }

    /**
     * Does nothing unless the deeplink is present and QuickGameUtils recognises it as a quick-game
     * link.
     */
    private fun openQuickGame(appInfoBean: AppInfoBean, position: Int) {
        val deeplink = appInfoBean.deeplink
        if (deeplink != null && QuickGameUtils.isQuickGameDeepLink(deeplink)) {
            QuickGameUtils.intentToQuickGame(
                deeplink,
                position,
                appInfoBean,
                appInfoBean.channelInfo, appInfoBean.extraChannelInfo
            )
        }
    }

    /**
     * Applies the alpha to the title mask and, in toolbar mode, also to the primary title text
     * color.
     */
    private fun refreshAlpha(alpha: Float) {
        setTitleMaskAlpha(alpha)
        if (isSupportToolBar()) {
            setTitleTextColor(
                ColorUtils.setAlphaComponent(
                    AppContext.getColor(R.color.magic_color_text_primary), alpha
                )
            )
        }
    }

    /**
     * Reads paging, anchor, report and sorting extras into fields and the view model, adjusting
     * the page size before any request, then hands on to the base class.
     */
    override fun initParam(): Boolean {
        fromPageCode = ReportArgsHelper.first_page_code
        fromAssId = ReportArgsHelper.ass_id
        fromPageId = ReportArgsHelper.from_page_id
        intent?.let {
            isClassification = it.getBooleanExtra("key_is_classification", false)
            isAnchorPosition = it.getBooleanExtra("key_is_anchor_position", false)
            anchorPosition = it.getIntExtra("key_anchor_position", 0)
            assType = it.getIntExtra("key_ass_type", -1)
            fromTag = intent.getStringExtra("key_from_tag")
            mDpExChannelInfo = it.getStringExtra("key_ext_channel_info")
            reportPageParamBean = ReportHelper.initReportPageData(it)
            viewModel.isImitatePreview(it.getBooleanExtra("key_is_imitate_preview", false))
            isShowInstall = it.getBooleanExtra(
                "KEY_IS_INSTALL_SHOW",
                true
            )
            // Reads the extra only when the intent exists, so the field stays null otherwise and
            // startActivity adds nothing.
            mIsSearchDistribution = intent?.getBooleanExtra("key_search_distribution", false)
            // Keeps only the AppSortBean entries from the serialized list and ignores items of any
            // other type.
            viewModel.mHomeAppSortBeanList =
                IntentUtils.safeGetSerializableExtra(it, "key_app_sort_bean_list", ArrayList::class.java)
                    ?.filterIsInstance<AppSortBean>()
            fromIdentifyId = intent.getStringExtra("from_identify_id")
            ReportArgsHelper.from_identify_id = fromIdentifyId
            // An anchored page sizes its first request from pageSize so the anchor lies within the
            // loaded data.
            if (isAnchorPosition) {
                viewModel.setLoadPageSize(pageSize)
            }

            val mHomeAppSortBeanList = viewModel.mHomeAppSortBeanList
            // With a home sort list, the page size is raised to at least the single-line page
            // size. A size of 30 with a single-line size of 40 becomes 40, and 50 stays 50.
            if (!mHomeAppSortBeanList.isNullOrEmpty()) {
                var pageSize = viewModel.getLoadPageSize()
                pageSize = pageSize.coerceAtLeast(BaseConfigMonitor.getSingleLinePageSize())
                viewModel.setLoadPageSize(pageSize)
                getPkgByHomeList()
            }
            // Marks the played-quick-game page that the quick-game refresh logic checks.
            viewModel.mIsPlayedQuickGameMorePage =
                it.getBooleanExtra("is_played_quick_game_more_page", false)
            viewModel.firstPageId = reportPageParamBean.first_page_id
            val tips = "mHomeAppPkgList --> assType = $assType   ${
                viewModel.mHomeAppSortBeanList?.size
            } pageSize = ${viewModel.getLoadPageSize()}"
            GCLog.i(TAG, tips)
        }
        return super.initParam()
    }

    /**
     * Only type 10 copies the home sort list into the view model's context package list.
     */
    private fun getPkgByHomeList() {
        if (assType == 10) {
            val mHomeAppSortBeanList = viewModel.mHomeAppSortBeanList
            mHomeAppSortBeanList?.let { viewModel.contextPkgList = mHomeAppSortBeanList }
        }
    }

    /**
     * Copies strategy, label, assembly and imitate-preview extras into the view model and sets up
     * the title-bar icons. In shared-element mode it also builds the placeholder list and drives
     * the enter transition.
     */
    override fun initView() {
        setBlurTopBarStatusBarHeight()
        viewModel.strategyId = intent.getLongExtra("key_strategy_id", 0L)
        viewModel.strategyType = intent.getIntExtra("key_strategy_type", 0)
        viewModel.strategyAssId = intent.getIntExtra("key_strategy_ass_id", 0)
        // A missing source defaults to 1, which keeps load-more enabled in initRecyclerView.
        viewModel.strategySource = intent.getIntExtra("key_strategy_source", 1)
        viewModel.generalRankId = intent.getStringExtra("key_general_rank_id") ?: ""
        // Shared-element mode: transparent top bar, no overscroll or fling, and a title that fades
        // in as the list scrolls.
        if (isSharedAnimStarted) {
            showBackNavBtn(
                true, R.drawable.title_icsvg_public_toolbar_previous,
                R.color.game_center_base_black
            )
            // Without a network the content view is not shown, and the header and placeholder rows
            // below are not added.
            if (NetworkHelper.isNetAvailable()) {
                showContentView()
            }
            binding.recyclerView.enableOverScroll(false)
            binding.recyclerView.enablePhysicalFling(false)
            setTopBarStatusBarHeight()
            setTitleMaskAlpha(0f)
            // Fades the title in once the scroll passes half of a 40 dp height, at twice the
            // linear rate, capped at 1. With a height of 120 px the fade starts at 60 px, is 0.5
            // at 90 px and full at 120 px. Past three quarters of the height the icons and status
            // bar switch from black to the app-bar color.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private val height = AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_40dp)
                val limitHeight = height / 2
                val navigationBarLimitHeight = height * 3 / 4
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalY += dy
                    if (totalY > limitHeight) {
                        val alpha = 2 * Math.abs((totalY - limitHeight).toFloat() / height)
                        refreshAlpha(alpha.coerceAtMost(1f))
                    } else {
                        refreshAlpha(0f)
                    }
                    if (totalY < navigationBarLimitHeight) {
                        setRightView(
                            R.drawable.title_icsvg_public_toolbar_search,
                            R.color.game_center_base_black
                        )?.contentDescription =
                            getString(R.string.zy_search)
                        showBackNavBtn(
                            true, R.drawable.title_icsvg_public_toolbar_previous,
                            R.color.game_center_base_black
                        )
                        ImmersionBar.with(this@AssemblyLabelListActivity)
                            .fitsSystemWindows(false)
                            .navigationBarColor(R.color.transparent)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this@AssemblyLabelListActivity))
                            .init()
                    } else {
                        setRightView(
                            R.drawable.title_icsvg_public_toolbar_search,
                            R.color.magic_appbar_title
                        )?.contentDescription =
                            getString(R.string.zy_search)
                        showBackNavBtn(
                            true, R.drawable.title_icsvg_public_toolbar_previous,
                            R.color.magic_appbar_title
                        )
                        ImmersionBar.with(this@AssemblyLabelListActivity)
                            .fitsSystemWindows(false)
                            .navigationBarColor(R.color.transparent)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this@AssemblyLabelListActivity))
                            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this@AssemblyLabelListActivity))
                            .init()
                    }
                }
            })
            // Builds a synthetic header row from the share extras: title, subtitle, background
            // image, the icon list as app entries, and the start offset and position for the share
            // animation.
            binding.rootView.setBackgroundResource(R.color.magic_color_bg_cardview)
            viewModel.shareTitle = intent.getStringExtra("key_share_jump_title") ?: ""
            setActivityTitle(viewModel.shareTitle)
            viewModel.title = viewModel.shareTitle
            viewModel.shareSubTitle = intent.getStringExtra("key_share_jump_sub_title") ?: ""
            viewModel.shareBg = intent.getStringExtra("KEY_SHARE_JUMP_BG") ?: ""
            viewModel.shareIcons = intent.getStringArrayListExtra("key_share_jump_icons") ?: ArrayList()
            val start = intent.getIntExtra("key_share_start_offset", 0)
            val end = intent.getIntExtra("key_share_position", 0)
            val assemblyInfoBean = AssemblyInfoBean()
            assemblyInfoBean.itemViewType = 122
            assemblyInfoBean.type = 23
            assemblyInfoBean.style = 112
            val imageAssInfoBean = ImageAssInfoBean()
            imageAssInfoBean.imageName = viewModel.shareTitle
            imageAssInfoBean.description = viewModel.shareSubTitle
            assemblyInfoBean.assId = viewModel.strategyAssId
            val multiPictureBean = MultiPictureBean()
            multiPictureBean.phoneImageUrl = viewModel.shareBg
            imageAssInfoBean.multiPicture = multiPictureBean
            imageAssInfoBean.shareStartOffset = start
            imageAssInfoBean.sharePosition = end
            val appList = ArrayList<AppInfoBean>()
            for (iconUrl in viewModel.shareIcons) {
                val appInfoBean = AppInfoBean()
                appInfoBean.imgUrl = iconUrl
                appList.add(appInfoBean)
            }
            imageAssInfoBean.appList = appList
            assemblyInfoBean.imageAssInfoBean = imageAssInfoBean
            gameWallBean = assemblyInfoBean
            // Creates the adapter here so the header can be shown before any request. Paging is
            // closed until the real data replaces the placeholders.
            if (mAdapter == null) {
                initRecyclerView()
                (getDownloadLifecycleProxy() as? BuDownloadManager)?.bindAdapter(mAdapter, "F45")//注册下载管理
                mAdapter?.loadMoreModule?.loadMoreEnd(true)
                gameWallBean?.let {
                    processEnterAndExistAnimator(true)
                    // The header and the 60 placeholder rows are added only while the network is
                    // available.
                    if (NetworkHelper.isNetAvailable()) {
                        mAdapter?.addData(it)
                    }
                    val placeHolders = ArrayList<AssemblyInfoBean>()
                    for (i in 0 until PLACE_HOLDER_SIZE) {
                        val result = AssemblyInfoBean()
                        result.itemViewType = 9950
                        result.cardType = CardType.NONE
                        placeHolders.add(result)
                    }
                    if (NetworkHelper.isNetAvailable()) {
                        mAdapter?.addData(placeHolders)
                    }
                }
            }
            // Releases the enter transition postponed in onCreate after the list's next layout
            // pass.
            binding.recyclerView.post { startPostponedEnterTransition() }
            // Turns the share corners off after 2.5 s, in case the transition end callback does
            // not run.
            binding.recyclerView.postDelayed({ processEnterAndExistAnimator(false) }, 2500)
        }
        viewModel.labelId = intent.getLongExtra("key_res_id", 0)
        viewModel.newLabel = intent.getBooleanExtra("key_new_label", false)
        viewModel.assId = intent.getIntExtra("key_ass_id", 0)
        // mHasAd is changed only when the extra is present, so the view model keeps its own
        // default otherwise.
        if (null != intent.extras) {
            if (intent.extras?.containsKey("key_has_ad") == true) {
                viewModel.mHasAd = intent.getBooleanExtra("key_has_ad", false)
                AdTrackLog.d(TAG, "viewModel.mHasAd:${viewModel.mHasAd}")
            }
        }

        viewModel.nonStandardType = intent.getStringExtra("KEY_NON_STANDARD_TYPE")
        viewModel.sequence = intent.getIntExtra("KEY_GAME_WALL_SEQUENCE", 0)
        viewModel.pageId = intent.getIntExtra("key_page_id", 0)
        lastLocalAssId = intent.getStringExtra("key_local_ass_id") ?: ""

        // On Wi-Fi the personalised title is preferred. If it is empty, or not on Wi-Fi, the
        // assembly name extra is used and an empty string is the final fallback.
        if (NetworkHelper.isWifiNetWork()) {
            viewModel.labelName = intent.getStringExtra("key_personalization_title") ?: ""
        }

        if (viewModel.labelName.isNullOrEmpty()) {
            val label = intent.getStringExtra("key_ass_name")
            viewModel.labelName = label ?: ""
        }
        viewModel.parentId = intent.getLongExtra("key_parent_id", 0)
        viewModel.rankId = intent.getIntExtra("key_rank_id", -1)
        reservationType = intent.getStringExtra("key_fill_id")
        viewModel.imitatePageId = intent.getStringExtra("key_page_id") ?: ""
        viewModel.imitateScene = intent.getIntExtra("key_imitate_preview_scene", 0)
        // Normal pages show search and download-manager icons. Shared-element pages show only a
        // black search icon, and the scroll listener recolours it.
        if (!isSharedAnimStarted) {
            setRightView(R.drawable.title_icsvg_public_toolbar_search)?.contentDescription =
                getString(R.string.zy_search)
            setSecondRightView(
                R.drawable.title_icsvg_public_toolbar_download,
                false,
                R.color.textColorPrimary
            )?.contentDescription =
                getString(R.string.zy_app_install_manage)
        } else {
            setRightView(
                R.drawable.title_icsvg_public_toolbar_search,
                R.color.game_center_base_black
            )?.contentDescription =
                getString(R.string.zy_search)
        }
    }

    /**
     * Opens install management with report source F183, both in the global assembly params and in
     * the page params passed along.
     */
    override fun onIconMenuSecondClick(view: View) {
        super.onIconMenuSecondClick(view)
        XReportParams.AssParams.from_ass_id = "F183"
        GoRouterHelper.run {
            val card = build("/bu_mine/installmanage/InstallManageActivity")
            card.putSerializable(
                "report_from_page_param_bean",
                reportActivityParams()?.also { it.intentAssId = "F183" }
            )
            card.safeGo(this@AssemblyLabelListActivity)
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Gives the base class this page's list adapter.
     */
    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    /**
     * Shared-element mode overlays the top bar on the content instead of using the base style.
     */
    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return if (isSharedAnimStarted) BaseUIActivity.TOPBAR_STYLE.OVERLAY else super.getTopbarStyle()
    }

    /**
     * In shared-element mode the share corners are restored first and the finish-with-transition
     * is posted, so it runs after the current message. Other pages finish at once. Both paths
     * report the back press.
     */
    override fun onBackPressed() {
        reportBackPress()
        if (isSharedAnimStarted) {
            processEnterAndExistAnimator(true)
            binding.recyclerView.post { supportFinishAfterTransition() }
        } else {
            finish()
        }
    }

    override fun onCloseNavBtnClick() {
        if (isSharedAnimStarted) {
            processEnterAndExistAnimator(true)
            binding.recyclerView.post { supportFinishAfterTransition() }
        } else {
            super.onCloseNavBtnClick()
        }
    }

    /**
     * Reapplies device info and the status bar height, then, after the next layout, resets the
     * scroll total, padding and columns, rebinds all rows and notifies the play detector.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBlurTopBarStatusBarHeight()
        HonorDeviceUtils.initDevice(this)
        binding.recyclerView.post {
            totalY = 0
            recalculateRecyclerViewPadding()
            val manager = binding.recyclerView.layoutManager
            if (manager is WrapStaggeredGridLayoutManager) {
                val count = spanCount
                // Keeps the current manager when the column count is unchanged. Otherwise it
                // installs a new one from layoutManager.
                if (count == manager.spanCount) {
                    manager.spanCount = count
                } else {
                    binding.recyclerView.layoutManager = layoutManager
                }
            }
            mAdapter?.notifyDataSetChanged()
            pagePlayDetector?.onConfigurationChanged()
        }
    }

    /**
     * Only in shared-element mode: tells the adapter whether to draw rounded share corners.
     */
    private fun processEnterAndExistAnimator(isShowRadius: Boolean) {
        if (isSharedAnimStarted) {
            mAdapter?.shareRadius = isShowRadius
        }
    }

    /**
     * Only a tap on the retry view requests the first page again.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (isRetryView) {
            viewModel.getPageAppList(
                BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                mainPackageName
            )
        }
    }

    /**
     * Blur top and bottom bars are off in shared-element mode.
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return if (isSharedAnimStarted) false else super.supportBlurTopAndBottomBar()
    }

    override fun supportLoadAndRetry(): Boolean = true

    /**
     * Captures the main app package and version before the base creation runs, and postpones the
     * enter transition so the shared element can wait for list layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ReportArgsHelper.apply {
            currentMainAppPackage = main_app_package
            currentMainAppVersion = main_app_version
        }
        isSharedAnimStarted = intent.getBooleanExtra("key_is_share_jump", false)
        if (isSharedAnimStarted) {
            postponeEnterTransition()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops adapter work and returns the current game view position and start offset, when
     * present, with RESULT_OK before finishing with the transition.
     */
    override fun supportFinishAfterTransition() {
        val intent = Intent()

        mAdapter?.stopWork()
        val gameViewProgress = mAdapter?.getGameViewProgress()
        if (gameViewProgress != null) {
            intent.putExtra("currPosition", gameViewProgress.first)
            intent.putExtra("startOffset", gameViewProgress.second)
        }
        setResult(RESULT_OK, intent)

        super.supportFinishAfterTransition()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Restores this page's report args, then sorts the page by intent data. A label id is
     * classification or detail label, a positive rank id is a ranking list, and everything else is
     * an assembly more page. Finally it reports the visit and exposure.
     */
    override fun onResume() {
        super.onResume()
        ReportArgsHelper.apply {
            main_app_package = currentMainAppPackage
            main_app_version = currentMainAppVersion
            from_page_id = fromPageId
        }
        ReportHelper.setReportPageData(reportPageParamBean)
        // A label id marks a classification page when the classification extra is set, and a
        // detail-label page otherwise.
        if (viewModel.labelId != 0L) {
            if (isClassification) {
                mPageType = CLASSIFICATION_MORE_TYPE
                ReportPageCode.Classification.let {
                    ReportArgsHelper.second_page_code = it.code
                    ReportArgsHelper.first_page_code = it.code
                }
                XReportParams.PagesParams.current_page_type = "F42"
                XReportParams.PagesParams.first_page_type = "F42"
            } else {
                mPageType = DETAIL_LABEL_TYPE
                ReportArgsHelper.app_id = viewModel.labelId
                ReportArgsHelper.app_package = intent.getStringExtra("key_pkg_name") ?: ""
                ReportArgsHelper.app_version = intent.getIntExtra("key_ver_code", 0)
                XReportParams.PagesParams.current_page_type = "F45"
                XReportParams.PagesParams.first_page_type = "F45"
                XReportParams.BusinessParams.app_id = viewModel.labelId
                XReportParams.BusinessParams.app_package =
                    intent.getStringExtra("key_pkg_name") ?: ""
                XReportParams.BusinessParams.app_version = intent.getIntExtra("key_ver_code", 0)
                XReportParams.AssParams.from_ass_id = intent.getStringExtra("key_ass_id_new") ?: ""
                ReportArgsHelper.ass_pos = 0
            }
        } else if (viewModel.rankId > 0) {
            mPageType = RANK_LIST_TYPE
            ReportPageCode.RANKING_LIST.let {
                ReportArgsHelper.second_page_code = it.code
                ReportArgsHelper.first_page_code = it.code
            }
            XReportParams.PagesParams.current_page_type = "F43"
            XReportParams.PagesParams.first_page_type = "F43"

        } else if (viewModel.strategyId != 0L) {
            XReportParams.AssParams.from_ass_id = "${viewModel.strategyAssId}"
            mPageType = ASS_MORE_TYPE
        } else {
            mPageType = ASS_MORE_TYPE
        }
        // Assembly more pages take their page types from the report bean built from the intent.
        if (mPageType == ASS_MORE_TYPE) {
            XReportParams.PagesParams.current_page_type = "${reportPageParamBean.current_page_type}"
            XReportParams.PagesParams.first_page_type = "${reportPageParamBean.first_page_type}"
        }
        // Uses the local assembly id when the view model's id is 0. A strategy id then overrides
        // it with the strategy assembly id.
        XReportParams.AssParams.ass_id =
            if (viewModel.assId == 0) lastLocalAssId else "${viewModel.assId}"
        if (viewModel.strategyId != 0L) {
            XReportParams.AssParams.ass_id = "${viewModel.strategyAssId}"
        }
        ReportArgsHelper.from_identify_id = fromIdentifyId
        ReportArgsHelper.reservation_type = reservationType

        // Refreshes played quick games on returning to the page, then reports visit and exposure
        // with the new page type.
        refreshPlayedQuickGame()
        reportVisit()
        //页面 resume 时再次上报曝光
        reportAssListExposureList("onResume")
    }

    /**
     * Sends the visit event that matches mPageType. The main app package and version go along only
     * from the new app detail page. Detail-label visits use the saved source page code and the
     * fixed source assembly id F29.
     */
    private fun reportVisit() {
        val mAppPackage: String?
        val mAppVersion: String?
        if (MainAssReportHelper.isNewAppDetailActivity()) {
            mAppPackage = ReportArgsHelper.main_app_package
            mAppVersion = ReportArgsHelper.main_app_version
        } else {
            mAppPackage = null
            mAppVersion = null
        }
        when (mPageType) {
            ASS_MORE_TYPE -> {
                assemblyMorePageVisit(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.ass_id,
                    ReportArgsHelper.ass_pos,
                    ReportArgsHelper.from_page_code, fromAssId,
                    mAppPackage, mAppVersion
                )
            }

            DETAIL_LABEL_TYPE -> {
                assemblyMorePageVisit(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.ass_id,
                    ReportArgsHelper.ass_pos,
                    fromPageCode, "F29",
                    mAppPackage, mAppVersion
                )
            }

            CLASSIFICATION_MORE_TYPE -> {
                GCReportManager.reportClassificationVisit(
                    ReportArgsHelper.first_page_code,
                    "${ReportArgsHelper.first_page_id}",
                    ReportArgsHelper.second_page_code,
                    "${ReportArgsHelper.current_page_id}"
                )
            }

            RANK_LIST_TYPE -> {
                rankListPageVisit(ReportArgsHelper.first_page_code, viewModel.rankId, fromAssId)
            }
        }
    }

    // 参数名即上报字段名
    @GCVarReportPoint(eventId = "8810450001")
    private fun assemblyMorePageVisit(
        first_page_code: String?,
        ass_id: String?,
        ass_pos: Int,
        from_page_code: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_version: String?,
        first_page_id: Int? = if (!reportPageParamBean.first_page_id.isNullOrEmpty()) {
            // Page ids prefer the report bean's values when they are non-empty and fall back to
            // the global report args.
            reportPageParamBean.first_page_id?.toInt()
        } else {
            ReportArgsHelper.first_page_id
        },
        current_page_id: Int? = if (!reportPageParamBean.current_page_id.isNullOrEmpty()) {
            reportPageParamBean.current_page_id?.toInt()
        } else {
            ReportArgsHelper.current_page_id
        },
        current_page_type: String? = reportPageParamBean.current_page_type,
        current_page_code: String? = reportPageParamBean.current_page_code,
        first_page_type: String? = reportPageParamBean.first_page_type,
        from_identify_id: String? = ReportArgsHelper.from_identify_id,
    ) {
    }

    /**
     * Ranking-list visit report. As with the assembly visit, its parameter names are the report
     * field names.
     */
    @GCVarReportPoint(eventId = "8810430001")
    private fun rankListPageVisit(first_page_code: String?, rank_id: Int, from_ass_id: String?) {
    }

    /**
     * Clears the second page code and removes the pending exposure report and scroll listener
     * before the base destroy. Afterwards it drops the badge observer, the view models, the
     * shared-animation flag, adapter resources and the exposure state.
     */
    override fun onDestroy() {
        ReportArgsHelper.second_page_code = ""//格式化上一个分类的二级页面标识
        AppExecutors.mainThread().removeCallbacks(mReportRunnable)
        binding.recyclerView.removeOnScrollListener(mReportRecyclerScrollListener)
        super.onDestroy()
        BadgeNumHelper.unreadDownloadingCountLiveData.removeObservers(this)
        // Clears this activity's view model store directly.
        viewModelStore.clear()
        PreventDoubleClickHelp.setIsSharedAnimStarted(false)
        mAdapter?.onDestroy()
        ReportArgsHelper.apply {
            tag_id = ""
        }
        MainAssReportHelper.assMoreExposureClear()
        XMainAssReportHelper.assMoreExposureClear()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Drops the source identify id and clears both exposure caches. onResume reports exposure
     * afresh when the page returns.
     */
    override fun onStop() {
        super.onStop()
        ReportArgsHelper.from_identify_id = null

        MainAssReportHelper.assMoreExposureClear()
        XMainAssReportHelper.assMoreExposureClear()
    }

    /**
     * Shared-element mode in dark theme sets transparent bars with matching icon colours, and a
     * failure is only logged. Light theme leaves the bars to the scroll listener. Other pages use
     * the base status bar.
     */
    override fun setStatusBar() {
        if (isSharedAnimStarted) {
            if (this.isDarkMode()) {
                runCatching {
                    ImmersionBar.with(this).fitsSystemWindows(false)
                        .navigationBarColor(R.color.transparent)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                        .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this)).init()
                }.onFailure { e ->
                    GCLog.e("BaseUIActivity", "setStatusBar Exception is: ${e.message}")
                }
            }
        } else {
            super.setStatusBar()
        }
    }

    /**
     * Adds the search-distribution flag to every launched intent when it was read. Any Throwable
     * from the launch is logged, not propagated.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        mIsSearchDistribution?.takeIf { intent != null }?.let {
            intent?.putExtra("key_search_distribution", it)
        }
        try {
            super.startActivity(intent, options)
        } catch (e: Throwable) {
            GCLog.e(TAG, "startActivity onFailure:${e.message}")
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
