package com.hihonor.gamecenter.module.newmain

import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.base_ui.view.MultiListenerNestedScrollView
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.gamecenter.com_utils.utils.GCTraceUtil
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MiscHelperUtils

open class HomePageComSubFragment<VM : HomePageComSubViewModel> : HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    var isNewSearchBg: Boolean = false
        private set
    var isNewRankPage: Boolean = false
        private set

    private var totalY: Int = 0
    /**
     * Reset to 1 on each lazy load and on logout.
     */
    private var mAssIndex: Int? = 1

    private var mSafeUdId: String? = null
    private var fromPage: String? = null
    private var isDeepLink: Boolean = false
    private var isImmersive: Boolean = false
    private var immersiveColor: Int = 0
    private var immersiveBtnColor: Int = 0
    private var isTabImmersive: Boolean = false

    var isRankSwitchOn: Boolean = false
        private set

    private var packageName: String? = null

    var isLoadFiltered: Boolean = false

    var isAutoRefresh: Boolean = false

    var isVerticalScrollTop: Boolean = false
        private set

    /*
   处理悬浮栏的标记，如果悬浮栏已经滑出页面则用此标志表示
    */
    var isImmersiveHScrollBannerScrollOutOfScreen = false
        private set

    /**
     * 来源渠道
     */
    private var dataOriginChannelInfo: String? = null

    private var mMainShareViewModel: MainShareViewModel? = null

    /**
     * Only logout resets state: the index returns to 1, the account-dependent cache is cleared and
     * the page refreshes.
     */
    private val accountChange: Observer<AccountChangeEvent> = Observer { event: AccountChangeEvent ->
        if (event.hasLogout) {
            mAssIndex = 1
            getViewModel().clearCacheDependAccountChange()
            getPageData(
                dataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                FLAG_INVOKE_FROM_OTHER,
                isPackageStatusChange = false
            )
        }
    }

    override fun lazyLoad() {
        val subMenuBean = getSubMenuBean()
        GCLog.i("HomePageComSubFragment", "lazyLoad，subMenuBean?.pageType=${subMenuBean?.pageType}")
        if (isRankingPage()) {
            getViewModel().isRankingPage = true
        }
        // Each lazy load starts from index 1 with an empty single-line map, so the refresh does
        // not reuse earlier items.
        mAssIndex = 1
        getViewModel().mSingleLineItemMap.clear()
        getPageData(
            dataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            "invoke_from_lazy_load"
        )
        mMainShareViewModel?.comSubLazyLoad(getPagePos())
    }

    override fun initData() {
        super.initData()
        GCTraceUtil.beginSection("onCreateSubView")
        // A lambda is passed so visibility is read when it is needed, not when it is set.
        getViewModel().setFragmentVisible { mIsPageVisible }
        val pagePlayDetector = pagePlayDetector
        pagePlayDetector?.setPlayArea(SizeF(0.05f, 0.8f))
        mMainShareViewModel = activity?.let {
            MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java)
        }

        // Channel extras apply only when this page's id matches "key_home_id". A missing extra is
        // null, and it never equals the stringified id.
        if (getSubMenuBean()?.pageId.toString() == activity?.intent?.getStringExtra(
                "key_home_id"
            )
        ) {
            val channelInfo = activity?.intent?.getStringExtra("key_channel_info")
            val extChannelInfo = activity?.intent?.getStringExtra("key_ext_channel_info")
            dataOriginChannelInfo =
                activity?.intent?.getStringExtra("key_origin_channel_info")
            // The intent reaches the view model only if at least one channel extra is non-empty.
            if (!channelInfo.isNullOrEmpty() || !extChannelInfo.isNullOrEmpty() || !dataOriginChannelInfo.isNullOrEmpty()) {
                getViewModel().setIntent(activity?.intent)
            }
        }

        getViewModel().isImitatePreview(arguments?.getBoolean("key_is_imitate_preview") ?: false)
        packageName = arguments?.getString("packageName")
        isLoaded = true
        lazyLoad()
        GCTraceUtil.endSection()
        getAssAdapter()?.bindReportPageParamBean(getViewModel().reportPageParamBean)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        observeMessage()
        getViewModel().needLoadCache = arguments?.getBoolean("need_load_cache") ?: false
        if (getSubMenuBean()?.isDefaultPage == true) {
            getViewModel().preInflate(
                PreInflater.PRE_INFLATE_SIZE,
                R.layout.item_provider_single_line,
                "item_provider_single_line",
                binding.recyclerView,
                requireContext()
            )
            getAssRecyclerView()?.let { recyclerView ->
                getAssAdapter()?.bind(recyclerView)
            }
        }
        getViewModel().getPageAssListCache(getSubMenuBean()?.pageId)

        XEventBus.observe(this, "AccountChangeEvent", false, accountChange)

        if (isRankingPage()) {
            getAssAdapter()?.setOnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            }
        }

        //订阅首页 底部导航 的tab点击事件
        if (getMainNavPos() == 0) {
            if (getSubMenuBean()?.isCanRefresh == true) {
                // Data that is not a Bundle is ignored; the nav position is checked again when the
                // event arrives.
                XEventBus.observe(this, "bottom_menu_tab_click", false) { data: Any ->
                    data as? Bundle ?: return@observe
                    val tabId = data.getInt(HomeActivity.KEY_TAB_ID, 0)
                    if (getMainNavPos() == 0) {
                        smoothScrollToTopAndFetchData(tabId)
                    }
                }

                XEventBus.observe(this, "event_message_auto_refresh") { _: Any ->
                    smoothScrollToTopAndFetchData()
                }
            }
        }

        // Only the page whose position equals the posted int scrolls back to its first item.
        XEventBus.observe(this, "main_tab_scroll_to_top") { it: Int ->
            if (getPagePos() == it) {
                (getAssRecyclerView() as? AssListRecyclerView)?.smoothScrollHorizontallyToPosition(
                    0
                )
            }
        }
    }

    override fun initParam() {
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
        setAssRecyclerView(binding.recyclerView)
        setMSwipeRefreshLayout(binding.swipeRefreshLayout)
        if (isRankingPage()) {
            initRecyclerViewTouchListener()
        }

        getAssRecyclerView()?.setTag(
            R.id.tag_rv_target_report_page_info, getViewModel().reportPageParamBean
        )

        if (isImmersive) {
            setImmersiveStyle()
        }

        if (isFromAppDetailPage()) {
            getAssRecyclerView()?.setPadding(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.compat_margin_padding_68dp)
            )

            // A view can have only one parent, so the recycler view is detached before it is added
            // to the nested scroll view; addView would throw otherwise.
            val parent: ViewGroup? = binding.recyclerView.parent as? ViewGroup

            parent?.removeView(binding.recyclerView)
            activity!!.let { context ->
                val nestedScrollView = MultiListenerNestedScrollView(
                    context
                )
                nestedScrollView.addView(binding.recyclerView)
                // Nested scrolling is turned off so the outer scroll view does the scrolling; it
                // reuses the recycler view's layout params.
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.layoutCommonSub.addView(
                    nestedScrollView,
                    binding.recyclerView.layoutParams
                )
                nestedScrollView.setUsersOnScrollChangeListener { scrollY, _ ->
                    getViewModel().viewModelScope.launch(Dispatchers.Main) {
                        HOME_PAGE_SCROLL_EVENT.emit(scrollY)
                    }
                }
            }
        }

        // Runs after the recycler view and swipe layout are registered and, for the app detail
        // page, reparented.
        super.initView()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Auto refresh fires once, when the list reaches the top while isAutoRefresh is
                // set; the flag is cleared before the swipe is simulated, so later scroll events
                // at the top do not trigger it again.
                var y = binding.recyclerView.computeVerticalScrollOffset()
                if (y <= 0 && isAutoRefresh) {
                    isAutoRefresh = false
                    simulateSwipeDown(binding.swipeRefreshLayout)
                }
                // Posts "home_list_roll_state" only on a change: 2 on reaching the top, 1 on
                // leaving it while scrolling down (dy > 0). isVerticalScrollTop stops repeated
                // posts for the same state.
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

                // totalY adds up dy but never goes below 0; for example, dy of +30 then -50 leaves
                // 0, not -20.
                totalY += dy
                if (totalY < 0) {
                    totalY = 0
                }
                // A new ranking page takes precedence; otherwise the horizontal-scroll banner is
                // used when shown, else the plain immersive banner.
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
        // This check also writes the result to the banner helper and hides the top image when not
        // shown. The binding check covers calls made before the view exists, such as from
        // isImmersiveTitle.
        val show = !isImmersivePage() && !getViewModel().isImmersiveHead && getViewModel().isImmersiveHScrollBanner
        getImmersiveHScrollBannerHelper()?.isImmersiveHScrollBannerShow = show
        if (!show && bindingIsInitialized()) {
            binding.topImmersiveImage.visibility = View.GONE
        }
        return show
    }

    open fun isEnabledGoBackTopAndAutoRefresh(): Boolean {
        return getSubMenuBean()?.isCanRefresh == true && !isFromAppDetailPage() && getMainNavPos() == 0
    }

    override fun isEnabledPullSwipeRefresh(): Boolean {
        // Same as isEnabledGoBackTopAndAutoRefresh, and also off when the page has an immersive
        // head.
        return getSubMenuBean()?.isCanRefresh == true && !isFromAppDetailPage() && getMainNavPos() == 0 && !getViewModel().isImmersiveHead
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    fun isCurTabImmersive() = isTabImmersive

    val isImmersiveHead: Boolean
        get() {
            return getViewModel().isImmersiveHead
        }

    /**
     * 根据二级页面跳转参数，设置对应列表的过滤信息
     * @param pagePos
     * @param subPageId
     * @param jumpPageParam
     */
    fun setSubPageInfo(pagePos: Int, subPageId: Int, jumpPageParam: String) {
        // Filter info is applied only when pagePos is this page's position.
        if (pagePos == getPagePos()) {
            (getViewModel().dispatcher as? MultiListDispatcher)?.jumpPageParam = jumpPageParam
            (getViewModel().dispatcher as? MultiListDispatcher)?.let { dispatcher ->
                dispatcher.jumpPageParam = jumpPageParam
                dispatcher.subPageId = subPageId
            }
        }
    }

    override fun isImmersiveTitle(): Boolean {
        return isImmersivePage() || isH5DetailPage() || isImmersiveHScrollBannerShow()
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
    }

}
