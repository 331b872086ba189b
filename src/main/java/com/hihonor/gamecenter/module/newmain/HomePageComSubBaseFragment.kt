/*
 * Shows a home-page sub tab as a vertical grid of assembly cards, with pull-to-refresh and
 * load-more, on top of a download-aware base fragment. initParam reads the fragment arguments and
 * resolves subMenuBean, either from the arguments or from the shared view model's page list.
 * initView then builds the grid, the decoration, the adapter and the refresh layout, reading that
 * bean to tell a ranking page apart. Every row is six spans wide, and how many spans each item
 * takes depends on its view type and on UIColumnHelper.commCount. Subclasses must assign
 * assRecyclerView and mSwipeRefreshLayout before initView runs, and they fill in onLoadMore,
 * onPullRefresh and isEnabledPullSwipeRefresh.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.res.Configuration
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.FixedDistanceSwipeRefreshLayout
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.decoration.GridMainAssemblyDecoration
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * Subclasses supply the view model and binding types, and the item type is fixed to
 * AssemblyInfoBean.
 */
abstract class HomePageComSubBaseFragment<VM : HomePageComSubViewModel, VB : ViewDataBinding> :
    HomePageAssembliesDownloadFragment<VM, VB, AssemblyInfoBean>() {

    companion object {
        /**
         * 是否需要加载缓存的key
         */
        const val NEED_LOAD_CACHE = "need_load_cache"
        const val PAGE_POS = "page_pos"
        const val SUB_MENU = "sub_menu"
        private val TAG = HomePageComSubFragment::class.simpleName

        // 首页顶部卡片每行item个数
        private const val TOP_CARD_ITEM_COUNT = 2

        // pad竖屏每行item个数
        private const val PAD_LAYOUT_PORT_COUNT = 3

        // pad横屏每行item个数
        private const val PAD_LAYOUT_LAND_COUNT = 2

        // GridLayoutManager 最大的span count
        private const val GRID_SPAN_COUNT = 6
    }

    // 子二级tab展示的SubMenuBean
    var subMenuBean: SubMenuBean? = null
    /**
     * The base download fragment reaches the adapter through this override, so it stays null until
     * initAdapter has run.
     */
    override fun getAssembliesAdapter(): MainPageAssembliesProviderMultiAdapter? = assAdapter

    var assAdapter: MainPageAssembliesProviderMultiAdapter? = null
    private var mGridLayoutManager: WrapGridLayoutManager? = null
    var assRecyclerView: HwRecyclerView? = null
    var mSwipeRefreshLayout: FixedDistanceSwipeRefreshLayout? = null
    /**
     * One decoration instance is kept for the fragment's whole life, so later span or load-end
     * updates reach the decoration already attached to the list.
     */
    private val mGridDecoration by fastLazy {
        GridMainAssemblyDecoration()
    }

    // 子二级tab，控制是否预留顶部间距
    var isSubTab: Boolean = false

    // 主导航位置
    var mainNavPos = -1

    // 子页Position
    var pagePos = 0

    // 是否从参数中解析SubMenuBean
    var needParseSubMenuBean: Boolean = false

    // 来源页面名称
    open fun fromPageName(): String? = ""

    /**
     * This runs inside initRecyclerView after the layout manager is built, so subMenuBean must
     * already have been resolved by initParam.
     */
    open fun initAdapter() {
        assAdapter = MainPageAssembliesProviderMultiAdapter(subMenuBean?.pageType)
    }

    override fun initData() {
        super.initData()
        // 排行榜设置分页大小
        if (subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            // Ranking pages request 20 items per page. Other pages keep the view model's default
            // page size.
            viewModel.setLoadPageSize(20)
        }
    }

    override fun initParam() {
        super.initParam()
        isSubTab = arguments?.getBoolean("is_sub_tab", false) == true
        needParseSubMenuBean = arguments?.getBoolean("key_need_parse_sub_menu_bean", false) == true
        // Any exception thrown here is swallowed. Fields assigned before the failure keep their
        // new values, and the rest keep their defaults, so subMenuBean may stay null.
        runCatching {
            mainNavPos = arguments?.getInt("key_main_nav_pos", -1) ?: -1
            pagePos = arguments?.getInt(PAGE_POS, 0) ?: 0
            subMenuBean = if (needParseSubMenuBean) {
                IntentUtils.safeGetSerializable(arguments, SUB_MENU, SubMenuBean::class.java)
            } else {
                // If the main nav index or the sub page index is out of range, the result is null
                // instead of an exception.
                mainShareViewModel?.findPageInfoByIndex(mainNavPos)?.subMenu?.getOrNull(pagePos)
            }
        }.exceptionOrNull()
    }

    override fun initView() {
        initRecyclerView()
        initSwipeRefreshLayout()
    }

    private fun initRecyclerView() {
        // The span count is 6, and mComSpanSizeLookup below divides it among the items. Horizontal
        // scrolling is turned off.
        mGridLayoutManager = object : WrapGridLayoutManager(activity, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = true
        }

        // A ranking page only sets the ranking flag on the decoration. Its span count and top
        // spacing are not set here.
        if (isRankingPage()) {
            mGridDecoration.isRankingPage = isRankingPage()
        } else {
            // 设置自定义的decoration分割线
            mGridDecoration.spanCount = gridSpanSize
            // 如果不是存在单个二级tab&&配置新框架或者是二级tab，RecyclerView不需要预留顶部间距
            val fixSearchTopSpace =
                if ((!isSingleSubMenu() && isNewFramework) || isSubTab || (
                        TextUtils.equals(
                            fromPageName(),
                            "NewAppDetailActivity"
                        )
                        )
                ) {
                    0
                } else {
                    resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
                }
            // The gap is 0 when several sub menus exist under the new framework, when the fragment
            // is a sub tab, or when it is opened from NewAppDetailActivity. Otherwise a standard
            // vertical gap is left for the search bar.
            mGridDecoration.setRecyclerViewTopSpacing(fixSearchTopSpace)
        }
        // Without this lookup every item would take a single span of the six.
        mGridLayoutManager?.setSpanSizeLookup(mComSpanSizeLookup)
        assRecyclerView?.layoutManager = mGridLayoutManager
        assRecyclerView?.addItemDecoration(mGridDecoration)
        assRecyclerView?.itemAnimator = null
        assRecyclerView?.background = null
        // The adapter is created only after the layout manager and decoration exist. The lookup
        // returns the full row width until assAdapter is set.
        initAdapter()
        assAdapter?.bindLifecycleOwner(this)
        assAdapter?.bindViewLifecycleOwner(fragmentViewLifecycleOwner)
        assRecyclerView?.adapter = assAdapter
        // Load-more starts on its own, even when the first page does not fill the screen. The
        // actual loading is left to the subclass's onLoadMore.
        assAdapter?.loadMoreModule?.apply {
            isEnableLoadMoreIfNotFullPage = true
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener({
                onLoadMore()
            })
        }

        assRecyclerView?.apply rv@{
            initScrollListenerWithSearchAnimation(mainShareViewModel, { })
            // 禁用越界回弹
            disableOverScroll()
        }
        // The page id may be null when subMenuBean could not be resolved.
        initPagePlayDetector(subMenuBean?.pageId, false)
    }

    /**
     * A rotation can change commCount, so the decoration's span width is recomputed. Example:
     * commCount going from 3 to 2 changes it from 2 to 3.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mGridDecoration.spanCount = gridSpanSize
    }

    open fun onLoadMore() = Unit

    /**
     * 下拉刷新
     * @param isAutoRefresh 是否为自动刷新
     */
    open fun onPullRefresh(isAutoRefresh: Boolean = false) = Unit

    private fun initSwipeRefreshLayout() {
        mSwipeRefreshLayout?.apply {
            // 清除内边距
            post { setPadding(0, 0, 0, 0) }
            setIsShowText(false)
            // The callback asks isEnabledPullSwipeRefresh every time, and that returns false in
            // this base class, so pull-to-refresh stays off until a subclass enables it.
            setCallback(object : HwSwipeRefreshLayout.Callback {
                override fun needToWait(): Boolean = true

                override fun isEnabled(): Boolean = isEnabledPullSwipeRefresh()

                // Load-more is disabled first so it cannot run during the refresh. The gesture
                // refresh type is recorded before onPullRefresh so that the refresh is reported
                // with it.
                override fun onRefreshStart() {
                    assembliesAdapter?.loadMoreModule?.isEnableLoadMore = false
                    viewModel.mRefreshType = ReportClickType.REFRESH_TYPE_GESTURE.code
                    onPullRefresh(false)
                }

                override fun onScrollUp() {}
            })
        }
    }

    /**
     * White is used on immersive backgrounds and the standard progress color everywhere else.
     */
    fun setRefreshProgressBarColor(isImmersive: Boolean = false) {
        mSwipeRefreshLayout?.apply {
            val color = if (isImmersive) {
                AppContext.getColor(R.color.game_center_base_white)
            } else {
                AppContext.getColor(R.color.magic_color_progress)
            }
            // 设置进度条颜色
            setProgressBarColor(color)
        }
    }

    open fun isEnabledPullSwipeRefresh(): Boolean = false

    open fun stopRefresh() {
        // Subclasses call this when their refresh finishes. Otherwise the refresh indicator keeps
        // showing.
        mSwipeRefreshLayout?.notifyRefreshStatusEnd()
    }

    /**
     * 是否为找游戏页面
     */
    fun isFindGamePage(): Boolean = subMenuBean?.pageName == "\u627e\u6e38\u620f"

    /**
     * 是否为排行榜页面
     */
    fun isRankingPage(): Boolean = subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code

    /**
     * This only updates the decoration. Load-more itself is still switched on or off through the
     * adapter's load-more module.
     */
    fun loadMoreEnd() {
        mGridDecoration.setLoadMoreEnd()
    }

    /**
     * 是否支持加载失败重试
     */
    override fun supportLoadAndRetry() = true

    /**
     * 根据列数获取每个item占用的span数
     */
    private val gridSpanSize: Int
        get() {
            // Example: commCount 2 gives 6/2 = 3 spans per item, and commCount 3 gives 6/3 = 2
            // spans. Any other column count gives 6, the full row.
            val commonCount = UIColumnHelper.commCount
            return when (commonCount) {
                TOP_CARD_ITEM_COUNT -> {
                    GRID_SPAN_COUNT / commonCount
                }
                PAD_LAYOUT_PORT_COUNT -> {
                    GRID_SPAN_COUNT / commonCount
                }
                PAD_LAYOUT_LAND_COUNT -> {
                    GRID_SPAN_COUNT / commonCount
                }
                else -> {
                    GRID_SPAN_COUNT
                }
            }
        }

    /**
     * 获取当前 fragment 是不是只有一个二级 tab
     */
    private fun isSingleSubMenu(): Boolean {
        var isSingleMenu = false
        // The first page whose id matches the report's first_page_id decides the result. If no
        // page matches, or the frame info is null, the answer is false.
        BaseConfigMonitor.frameInfoResp?.pageList?.forEach {
            if (it.pageId.toString() == viewModel.reportPageParamBean?.first_page_id) {
                isSingleMenu = it.subMenu?.size == 1
                return isSingleMenu
            }
        }
        return isSingleMenu
    }

    // 定义处理 recyclerView 的不同 itemView 的 SpanSizeLookup
    private val mComSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Positions with no data, and view types not listed here, take the full 6 spans.
        override fun getSpanSize(position: Int): Int {
            var spanSize = GRID_SPAN_COUNT
            assAdapter?.data?.getOrNull(position)?.let { bean ->
                when (bean.itemViewType) {
                    5,
                    37,
                    55,
                    131,
                    -> spanSize = gridSpanSize

                    // This type always takes 2 of the 6 spans, whatever the column count.
                    129,
                    -> spanSize = TOP_CARD_ITEM_COUNT
                    128,
                    -> spanSize = GRID_SPAN_COUNT / UIColumnHelper.commCount

                    // This type takes the row minus one column's share. Example: commCount 3 gives
                    // 6 - 2 = 4 spans, and commCount 2 gives 6 - 3 = 3.
                    132 -> {
                        val spanCount = GRID_SPAN_COUNT
                        return spanCount - spanCount / UIColumnHelper.commCount
                    }
                }
            }
            return spanSize
        }
    }
}
