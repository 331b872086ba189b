/*
 * Shows an app's event nodes as a paged list inside a bottom sheet, and reports visits, exposures
 * and clicks. initParam copies the intent extras into the view model. initView builds the adapter,
 * load-more, footer, scroll and sheet listeners, and initData makes the first request from the
 * view model's start index. Each batch from getEventListLiveData is appended, decides whether more
 * pages may load, and can expand the sheet and scroll to an anchor once. A FlowEventBus
 * reservation event redraws matching rows in place, and no request is made without a package name.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.EventNodeAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityEventNodeBinding
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.EventNodeViewModel
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * The sheet's HIDDEN state is the single exit path: back presses and sheet drags both end in
 * finish(), which drops the adapter so that later callbacks become no-ops.
 */
class EventNodeActivity : BaseUIActivity<EventNodeViewModel, ActivityEventNodeBinding>() {
    private var eventNodeAdapter: EventNodeAdapter<*>? = null
    /**
     * Dark-mode state recorded in onCreate, which onSaveInstanceState compares against the current
     * mode to decide whether to discard the view models.
     */
    var isDarkMode: Boolean? = null
    /**
     * Both immersive values come from the intent and are handed only to the adapter's constructor.
     */
    private var isImmersive: Boolean = false
    private var immersiveBtnColor = 0

    companion object {
        /**
         * Keys for the intent extras read in initParam.
         */
        const val APP_ID = "appId"
        const val PACKAGE_NAME = "packageName"
        const val APP_VERSION = "appVersion"
        const val FROM_ASS_ID = "from_ass_id"
        const val ANCHOR_APPLY_ID = "anchor_apply_id"
        /**
         * Alpha values for the node icon: 50% in dark mode, fully opaque otherwise.
         */
        const val ALPHA_100 = 1f
        const val ALPHA_50 = 0.5f
        const val DELAY_ANCHOR_POSITION = 200L
        /**
         * Type codes passed to reportButtonClick; reserve and cancel-reserve differ only by this
         * code.
         */
        const val REPORT_RESERVE = 6
        const val REPORT_ALREADY_RESERVE = 7
        const val REPORT_VIEW = 8
    }
    override fun getLayoutId() = R.layout.activity_event_node

    override fun getTopbarStyle(): TOPBAR_STYLE = TOPBAR_STYLE.NONE

    override fun initData() {
        viewModel.mPackageName?.let {
            viewModel.getNodesInApp(viewModel.secondTagListStartIndex, it)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each emission is one page of nodes, and an empty or null page means there is nothing
        // more to load.
        viewModel.getEventListLiveData.observe(this) {
            // mNeedAnchor is cleared after the first expansion, so only the first batch while it
            // is set forces the sheet open.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                if (viewModel.mNeedAnchor) {
                    binding.slidingLayout.setSheetState(HwBottomSheet.SheetState.EXPANDED)
                    viewModel.mNeedAnchor = false
                }
            }
            if (!it.isNullOrEmpty()) {
                eventNodeAdapter?.addData(it)
                eventNodeAdapter?.loadMoreModule?.loadMoreComplete()
                // A full page keeps load-more on. For example, with a page size of 10, a batch of
                // 7 turns it off, because a short page is taken as the last one.
                eventNodeAdapter?.loadMoreModule?.isEnableLoadMore =
                    it.isNotEmpty() && it.size >= viewModel.getLoadPageSize()
                // The anchor is retried after every non-empty batch, so an anchor beyond the
                // current data is reached once enough pages have arrived.
                startAnchor()
            } else {
                // Passing true to loadMoreEnd tells the adapter's load-more module to hide its end
                // view.
                eventNodeAdapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
        viewModel.emptyListLiveData.observe(this) {
            // Only an explicit true shows the empty view, while false or null shows the list.
            if (it == true) {
                binding.nodeRetry.viewEmpty.visibility = View.VISIBLE
                binding.nodeRecyclerView.visibility = View.GONE
            } else {
                binding.nodeRetry.viewEmpty.visibility = View.GONE
                binding.nodeRecyclerView.visibility = View.VISIBLE
            }
        }
        // 刷新活动状态
        FlowEventBus.observeEvent(
            lifecycleScope,
            "REFRESH_NODE_RESERVATION"
        ) { appNode: AppNode ->
            val list = eventNodeAdapter?.data
            if (!list.isNullOrEmpty()) {
                // The scan runs on the IO dispatcher in appScope, and each adapter notification
                // switches back to Main. Every row whose package name matches is redrawn,
                // including duplicates.
                appScope.launch(Dispatchers.IO) {
                    val size = list.size
                    for (i in 0..< size) {
                        if (TextUtils.equals(list[i].packageName, appNode.packageName)) {
                            withContext(Dispatchers.Main) {
                                // Passes payload 2 through notifyItemChanged, so the adapter
                                // receives it in its payload bind and does not get a plain full
                                // change.
                                eventNodeAdapter?.notifyItemChanged(i, 2)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initParam(): Boolean {
        // A missing package name leaves mPackageName null, which silently disables initData,
        // load-more and both retry paths. Missing numeric extras default to 0.
        viewModel.mPackageName = intent.getStringExtra(PACKAGE_NAME)
        viewModel.mAppId = intent.getIntExtra(APP_ID, 0)
        viewModel.mAppVersion = intent.getIntExtra(APP_VERSION, 0)
        viewModel.mFromAssId = intent.getStringExtra(FROM_ASS_ID)
        // An anchor id of 0 is the default when the extra is absent.
        viewModel.mAnchorApplyId = intent.getLongExtra(ANCHOR_APPLY_ID, 0)
        isImmersive = intent.getBooleanExtra("KEY_IS_IMMERSIVE", false)
        immersiveBtnColor = intent.getIntExtra("KEY_IMMERSIVE_BUTTON_COLOR", 0)

        return super.initParam()
    }

    override fun initView() {
        // Keeps the side and bottom padding but forces the top padding to 0.
        binding.dragContent.setPadding(binding.dragContent.paddingLeft, 0,
                binding.dragContent.paddingRight, binding.dragContent.paddingBottom)
        eventNodeAdapter = EventNodeAdapter(WeakReference(this), isImmersive, immersiveBtnColor)
        eventNodeAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView()
        // Load-more will not fire while the first page does not fill the screen.
        eventNodeAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        eventNodeAdapter?.loadMoreModule?.isEnableLoadMore = true
        eventNodeAdapter?.loadMoreModule?.setOnLoadMoreListener {
            viewModel.mPackageName?.let {
                viewModel.getNodesInApp(viewModel.secondTagListStartIndex, it)
            }
        }
        binding.nodeRetry.emptyRefreshBtn.setOnClickListener {
            viewModel.mPackageName?.let {
                // A fast double click on the empty-view refresh button is logged and ignored.
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i("BaseUIActivity", "emptyRefreshBtn repeat click")
                    return@setOnClickListener
                }
                viewModel.getNodesInApp(viewModel.secondTagListStartIndex, it)
            }
        }
        binding.ivNodeIcon.alpha = if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) ALPHA_50 else ALPHA_100
        // The RecyclerView is initialized only after the adapter exists, and the item and footer
        // setup follows.
        binding.nodeRecyclerView.init(AppContext.appContext, eventNodeAdapter)
        eventNodeAdapter?.setOnItemClickListener(object : ItemEventNodeView.OnItemClickListener {
            override fun onBannerClick(appNode: AppNode, position: Int) {
                // Banner and view-button clicks share the same handling and are told apart only by
                // which report call they make.
                ItemEventNodeView.dealItemClick(appNode)
                viewModel.reportImageClick(appNode, position)
            }

            override fun onViewButtonClick(appNode: AppNode, position: Int) {
                ItemEventNodeView.dealItemClick(appNode)
                viewModel.reportButtonClick(appNode, position, REPORT_VIEW)
            }

            override fun onReserveButtonClick(appNode: AppNode, position: Int) {
                // Reserve and cancel both convert the node to app info tagged RESERVE_TYPE and
                // call the same ReserveHelper operation, with only the report code different.
                val appInfo = TransToAppInfoHelper.transAppInfo(appNode)
                appInfo.clickBtnType = ReportClickType.RESERVE_TYPE.code
                ReserveHelper.handleReserveOperation(appInfo)
                viewModel.reportButtonClick(appNode, position, REPORT_RESERVE)
            }

            override fun onCancelReserveButtonClick(appNode: AppNode, position: Int) {
                val appInfo = TransToAppInfoHelper.transAppInfo(appNode)
                appInfo.clickBtnType = ReportClickType.RESERVE_TYPE.code
                ReserveHelper.handleReserveOperation(appInfo)
                viewModel.reportButtonClick(appNode, position, REPORT_ALREADY_RESERVE)
            }
        })
        // An empty footer with the fixed default bottom height keeps the last item clear of the
        // bottom edge.
        val footView = LayoutInflater.from(AppContext.appContext).inflate(
                R.layout.recycler_footer_empty_view,
                binding.nodeRecyclerView.parent as ViewGroup, false)
        footView.layoutParams.height =
                AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_default_bottom_fixed)
        eventNodeAdapter?.addFooterView(footView)
        binding.nodeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Exposure is reported on every scroll step and again when scrolling stops, so
                    // reportExposure is called many times for the same visible items.
                    viewModel.reportExposure(recyclerView, eventNodeAdapter)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.reportExposure(recyclerView, eventNodeAdapter)
            }
        })
        binding.slidingLayout.setDragViewBackgroundColor(AppContext.getColor(R.color.magic_card_bg_2))
        binding.slidingLayout.addSheetSlideListener(object : HwBottomSheet.SheetSlideListener {
            override fun onSheetSlide(panel: View, slideOffset: Float) {}
            override fun onSheetStateChanged(bottomSheet: View, oldState: HwBottomSheet.SheetState, newState: HwBottomSheet.SheetState) {
                // Reaching HIDDEN, whether by drag or by onBackPressed, is what closes the
                // activity.
                if (newState == HwBottomSheet.SheetState.HIDDEN) {
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        // Does not call super, so back animates the sheet closed, and the state listener then
        // calls finish.
        binding.slidingLayout.setSheetState(HwBottomSheet.SheetState.HIDDEN)
    }

    override fun setStatusBar() {
        // With a transparent navigation bar and fitsSystemWindows off, content would draw under
        // the bar, and onResume adds that padding back.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentNavigationBar()
                .navigationBarColor(R.color.common_color_white).init()
    }

    override fun onResume() {
        super.onResume()
        // Sets the decor view's bottom padding to the navigation bar height and keeps the other
        // three sides.
        setNavigationPadding(window, getNavigationBarHeight())
        LogRegistryHelper.setPageCodes(ReportPageCode.PAGE_APP_EVENT_NODE, ReportArgsHelper)
        // Marks the current page and first page as F81 before reportVisit runs on each resume.
        XReportParams.PagesParams.current_page_type = "F81"
        XReportParams.PagesParams.first_page_type = "F81"
        viewModel.reportVisit()
    }

    private fun setNavigationPadding(rootWindow: Window?, paddingHeight: Int) {
        if (rootWindow?.decorView != null) {
            val decorView = rootWindow.decorView
            if (decorView != null) {
                rootWindow.decorView.setPadding(
                        rootWindow.decorView.paddingLeft,
                        rootWindow.decorView.paddingTop,
                        rootWindow.decorView.paddingRight,
                        paddingHeight
                )
            }
        }
    }

    override fun finish() {
        // Nulling the adapter turns the load, anchor and event callbacks, which all use safe
        // calls, into no-ops after finishing.
        eventNodeAdapter = null
        // Returns result code 1002 to the caller, and the transition animation is turned off after
        // super.finish.
        setResult(1002)
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Clears the view model's exposure indices when the activity is destroyed.
        viewModel.mExposureIndexList.clear()
        super.onDestroy()
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun onRetryRequestData(isRetryView: Boolean) {
        // The double-click guard runs before super, so a rapid second tap skips both the base
        // retry handling and the reload.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i("BaseUIActivity", "onRetryRequestData repeat click")
            return
        }
        super.onRetryRequestData(isRetryView)
        viewModel.mPackageName?.let {
            viewModel.getNodesInApp(viewModel.secondTagListStartIndex, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the activity appears without an open animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here closes the activity instead of re-laying it out.
        finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // super is never called here, so no view or fragment state is saved. If the dark mode
        // differs from the one recorded, the stored mode is updated and the view model store is
        // cleared, so a recreated activity gets new view models.
        val isDarkModeTemp = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        GCLog.i(
                "BaseUIActivity",
                "onSaveInstanceState" + "   isDarkModeTemp = $isDarkModeTemp    isDarkMode = $isDarkMode"
        )
        if (isDarkMode != isDarkModeTemp) {
            isDarkMode = isDarkModeTemp
            viewModelStore.clear()
        }
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    private fun startAnchor() {
        // An anchor position of 0 means there is no anchor.
        if (viewModel.mAnchorPosition == 0)
            return

        eventNodeAdapter?.data?.run {
            // The loaded data must reach the anchor index. For example, an anchor of 5 with 3
            // items waits for a later batch.
            if (isNotEmpty() && size >= viewModel.mAnchorPosition) {
                binding.nodeRecyclerView.postDelayed(
                    {
                        RecyclerViewUtils.smoothScrollItemToTop(
                            binding.nodeRecyclerView, viewModel.mAnchorPosition, extraDtOffset = 0
                        )
                        // Resetting the anchor to 0 inside the delayed task makes the scroll
                        // happen once. The task runs 200 ms after the batch, which gives the new
                        // items time to be laid out.
                        viewModel.mAnchorPosition = 0
                    }, DELAY_ANCHOR_POSITION
                )
            }
        }
    }
}
