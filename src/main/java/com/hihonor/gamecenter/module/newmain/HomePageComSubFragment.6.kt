package com.hihonor.gamecenter.module.newmain

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.addListener
import androidx.core.view.WindowInsetsCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.base.HScrollItemSelectedListener
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.R
import com.hihonor.secure.android.common.intent.IntentUtils
import unnamed.MiscHelperUtils

open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    var resp: PageAssemblyListResp? = null
        private set

    private var isNewSearchBg = false

    private var immersiveColor = 0

    private var immersiveBtnColor = 0
    private var innerStyle = 0
    private var reservationType = 0
    private var itemViewType = 0
    var dataOriginChannelInfo: String? = null
        private set
    private var isSkipCheck = false

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_common_sub

    private var itemStyle: Int = 0
    private var fromPage: String? = null
    private var pageIndex = 1
    private var mAssIndex: Int? = 1
    private var mMainShareViewModel: MainShareViewModel? = null

    /**
     * On timeout, later checks are skipped; if data is already shown only the load-more module is
     * updated, otherwise the retry view is shown.
     */
    private val waitTimeOutRunnable = Runnable {
        GCLog.e(
            "HomePageComSubFragment",
            "waitTimeOutRunnable: accountInfoFinish isTimeout, data == null: " + assAdapter?.data.isNullOrEmpty()
        )
        isSkipCheck = true
        if (!assAdapter?.data.isNullOrEmpty()) {
            assAdapter?.loadMoreModule?.l()
        } else {
            showRetryView()
        }
    }

    /**
     * 设置页面沉浸式样式
     */
    private fun setPageImmersiveStyle(bgColor: Int): Boolean {
        // A colour of 0 means no immersive style; nothing is changed and false is returned.
        if (bgColor == 0) {
            return false
        }

        setTabBackgroundColor(bgColor)
        setImmersivePage(true)

        itemStyle = 4
        immersiveColor = bgColor
        binding.layoutCommonSub.setBackgroundColor(bgColor)
        // The page id falls back to -1 when there is no sub menu bean.
        mainShareViewModel?.setTabViewBackground(this, tabBackgroundColor, subMenuBean?.pageId ?: -1)
        mainShareViewModel?.setNavBackgroundColor(this, true)
        mainShareViewModel?.setWindowBackgroundColor(this, true)
        assAdapter?.loadMoreModule?.t(LoadingMoreView(AppContext.getColor(R.color.magic_primary_inverse)))
        setRefreshProgressBarColor(isLightBg = true)
        return true
    }

    override fun changeRootBackgroundColor(insets: WindowInsetsCompat) {
        // Immersive pages keep their own background. Otherwise the layout is transparent with no
        // left or right system insets, and uses the card background when there are side insets.
        if (bindingIsInitialized() && !isImmersivePage()) {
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
            // Alpha 0 hides the tab container but keeps it in the layout.
            view?.findViewById<View>(R.id.tab_container)?.alpha = 0f
            isNewSearchBg = true
            mMainShareViewModel?.setContentStyle(
                false,
                getSubMenuBean()?.pageId ?: 0,
                isImmersivePage()
            )
        }
    }

    private fun setupLoadMore(respData: PageAssemblyListResp?) {
        var isMore: Boolean
        // On a pull or page refresh, load-more is re-enabled before the null check, so paging
        // reopens even when respData is null.
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            assembliesAdapter?.loadMoreModule?.r(true)
        }

        if (respData == null) {
            return
        }

        // Assembly-page data only records the page index and may close paging; it never sets up a
        // continued request for the last assembly.
        if (respData.isAssPageData) {
            viewModel.setLastAssPageIndex(respData.pageNum)
            // A pageTotal of -1 or below means the total is unknown, so paging is not ended; with
            // pageNum 3 and pageTotal 3 it is.
            if (respData.pageTotal > -1 && respData.pageNum >= respData.pageTotal) {
                assAdapter?.loadMoreModule?.m(true)
                loadMoreEnd()
                // After the end, overscroll and fling stay on only when there is neither an
                // immersive head nor an immersive H-scroll banner.
                isMore = !viewModel.isImmersiveHead && !isImmersiveHScrollBannerShow()
                assRecyclerView?.enableOverScroll(isMore)
                assRecyclerView?.enablePhysicalFling(isMore)
            }
            return
        } else {
            mAssIndex = respData.assIndex
            pageIndex = respData.pageNum
        }
        val lastAssInfo = respData.assList?.last()
        // The last assembly is only examined on the final page, when pageTotal equals pageNum.
        if (lastAssInfo != null && respData.pageTotal == respData.pageNum) {
            innerStyle = lastAssInfo.innerStyle
            reservationType = lastAssInfo.reservationType
            // A non-positive itemViewType falls back to the type derived from the bean.
            itemViewType = if (lastAssInfo.itemViewType > 0) {
                lastAssInfo.itemViewType
            } else {
                MiscHelperUtils.getItemTypeForBean(lastAssInfo, AssemblyItemTypes, lastAssInfo.type)
            }
            // For example, 10 loaded items against an itemTotal of 25 means the last assembly has
            // more to load.
            val hasMore = respData.lastAssSize < lastAssInfo.itemTotal
            // Paging continues inside the last assembly: load-more stays open, its id, ad flag and
            // reqId are kept for the next request, and the end-of-page check below is skipped.
            if (supportLoadMoreType(itemViewType, innerStyle) && hasMore) {
                assAdapter?.loadMoreModule?.r(true)
                viewModel.setContinueRequest(true)
                viewModel.setMLastAssHasAd(lastAssInfo.assHasAd)
                viewModel.setLastAssId(lastAssInfo.assId)
                viewModel.setLastReqId(respData.reqId)
                return
            }
        }
        // Otherwise any continuation state from an earlier page is cleared.
        viewModel.setMLastAssHasAd(false)
        viewModel.setContinueRequest(false)
        if (respData.pageTotal > -1 && respData.pageNum >= respData.pageTotal) {
            assAdapter?.loadMoreModule?.m(true)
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
        // When pull-to-refresh is off, no touch events are sent at all.
        if (!isEnabledPullSwipeRefresh()) {
            return
        }
        // Drag length in pixels: the move events run from the view centre down to centre + 300 as
        // the fraction goes from 0 to 1, and the up event lands at centre + 300.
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
        // End and cancel both send the same up event, so the view always gets an up to close the
        // gesture it was given.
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

    /**
     * Only these item view types can keep paging inside the last assembly; type 48 qualifies only
     * with innerStyle 1.
     */
    private fun supportLoadMoreType(itemViewType: Int, innerStyle: Int): Boolean {
        return itemViewType == 5 || (itemViewType == 48 && innerStyle == 1) || itemViewType == 55 || itemViewType == 37
    }

    val immersiveBannerMaskColor: Int?
        get() = immersiveBannerHelper?.immersiveBannerDetail?.maskColor

    val immersiveHScrollBannerMaskColor: String?
        get() = if (isImmersiveHScrollBannerShow()) {
            immersiveHScrollBannerHelper?.currentImmersiveHScrollBannerMaskColor
        } else ""

    private fun updateReportPageParamBean() {
        viewModel.reportPageParamBean = IntentUtils.safeGetSerializable(
            arguments,
            "report_page_param_bean",
            ReportPageParamBean::class.java
        )
        setReportFragmentParamBean(viewModel.reportPageParamBean)
    }

    override fun getRollView(): View = binding.recyclerView

    override fun customEmptyView(): View? {
        // In minors mode, a tips view without the refresh button replaces the default empty view.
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
        // Only ranking pages opened through a deeplink are updated.
        if (!isRankingPage() || !isRankingPageDeeplink()) {
            return
        }
        val assData = assAdapter?.data ?: return
        val channelInfo = activity?.intent?.getStringExtra("key_origin_channel_info")
        // Every item's app info gets the new value, with null stored as an empty string.
        if (channelInfo != dataOriginChannelInfo) {
            GCLog.i("updateRankingOriginChannel: update originChannelInfo.")
            assData.forEach { data -> data.appInfo?.setOriginChannelInfo(channelInfo ?: "") }
            dataOriginChannelInfo = channelInfo
        }
        if (!channelInfo.isNullOrEmpty()) {
            // Once the page is no longer visible after a tab switch, the extra is dropped from the
            // activity intent and the observer removes itself, so a later call reads null and
            // resets the items.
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
        assAdapter = if (getSubMenuBean()?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            MainPageAssembliesProviderMultiAdapter(
                getSubMenuBean()?.pageType,
                viewModel.preInflater,
                immersiveBtnColor = immersiveBtnColor
            )
        } else {
            MainPageAssembliesProviderMultiAdapter(
                subMenuType = getSubMenuBean()?.pageType,
                preInflater = viewModel.preInflater,
                mStyle = getItemStyle(),
                immersiveBtnColor
            )
        }
        assAdapter?.bindLifecycleOwner(this)
        assAdapter?.bindViewLifecycleOwner(fragmentViewLifecycleOwner)
        assAdapter?.setHScrollItemSelectedListener(object :
            HScrollItemSelectedListener {
            override fun onItemSelected(position: Int, item: AssemblyInfoBean?) {
                // A selected H-scroll item updates the immersive banner head only while that
                // banner is shown.
                if (isImmersiveHScrollBannerShow()) {
                    immersiveHScrollBannerHelper?.setImmersiveHScrollBannerHead(item?.imageAssInfoBean)
                }
            }
        })
    }
}
