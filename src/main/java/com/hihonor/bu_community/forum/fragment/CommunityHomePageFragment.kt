/*
 * Shows the community home page as a grid list whose rows come from the view model's homeLiveData
 * as ClubHomePageBean items, handed to the adapter by onHomeDataLoaded. The span lookup gives type
 * 3 items a half or quarter of the row depending on screen type and records that column count in
 * the view model, and the item decoration reads it back to set margins. initView must run before
 * any callback that touches listPageHelper or mAdapter, since both are lateinit. Click callbacks
 * send report events and then navigate. Visibility callbacks start and stop the banner loop,
 * report stay time and swap the scroll report listener.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.home.CommunityHomeAdapter
import com.hihonor.bu_community.adapter.home.HomeChildForumAdapter
import com.hihonor.bu_community.adapter.home.HomeChildSpeedGateAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.HotPostActivity
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.forum.viewmodel.CommunityHomePageDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.AppJump
import com.hihonor.gamecenter.base_net.bean.ClubHomePageBean
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.OnScrollStateChangedListener
import com.hihonor.gamecenter.bu_base.ext.addOnScrollStateChangedListener
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * CommunityHomePageFragment
 * 社区首页
 */
class CommunityHomePageFragment : BaseCommunityFragment<CommunityHomePageDataViewModel, ComListLayoutBinding>(),
    OnItemClickListener,
    ComListPageCallback {
    private val logTag = "CommunityHomePageFragment"
    /**
     * Filled from XReportParams.PagesParams in onVisible and passed to reportPageStayTime in
     * onInvisible, so the stay-time report carries the values seen when the page became visible.
     */
    private var reportParam1 = ""
    private var reportParam2 = ""
    private var reportParam3 = ""
    private var reportParam4 = ""
    private var reportParam5 = ""
    private var reportParam6 = ""
    /**
     * Created in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listPageHelper: ComListPageHelper<ClubHomePageBean, CommunityHomeAdapter>
    /**
     * Keeps -1 when the arguments bundle is null or has no "key_page_id" entry.
     */
    private var pageId = -1
    private var hasPreload = false
    /**
     * Set by the first data delivery; onVisible shows the content view again only once this is
     * true.
     */
    private var dataLoaded = false
    private lateinit var mAdapter: CommunityHomeAdapter
    /**
     * Held so onVisible can remove the previous report listener before adding a new one.
     */
    private var reportScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Types 0, 1, 2, 4 and 5 fill the whole row. A type 3 item takes spanCount / 2 on screen type
     * 0 and spanCount / 4 otherwise, so with spanCount 4 it takes 2 spans (two per row) or 1 span
     * (four per row). Computing a span also stores the matching columnCount, which itemDecoration
     * reads afterwards.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = mAdapter.getItem(position)
            return when (item.itemType) {
                0, 1, 2 -> getViewModel().spanCount

                3 -> {
                    // 当前屏幕
                    if (UIColumnHelper.screenType == 0) {
                        getViewModel().columnCount = 2
                        getViewModel().spanCount / 2
                    } else {
                        getViewModel().columnCount = 4
                        getViewModel().spanCount / 4
                    }
                }
                4, 5 -> getViewModel().spanCount
                else -> 0
            }
        }
    }

    /**
     * Adds margins only to type 3 grid items, using originalIndex and columnCount to tell their
     * column. Every other type keeps the default offsets.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            // Layout positions past the adapter's data list would make getItem fail, so they get
            // the default offsets.
            if (position >= mAdapter.data.size) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            val smallMargin = SizeHelper.dp2px(4f)
            val mediumMargin = SizeHelper.dp2px(12f)
            val largeMargin = SizeHelper.dp2px(24f)
            val isRtl = LayoutHelper.isRtl(context)
            val data = mAdapter.getItem(position)
            val type = data.itemViewType
            if (type == 3) {
                // The first column gets a 24dp outer margin and a 4dp inner one, and the last
                // column gets the reverse. Middle columns get 4dp on both sides, and RTL swaps the
                // sides. With columnCount 4, originalIndex 5 gives 5 % 4 = 1, a middle column, and
                // originalIndex 7 gives 3, the last column. With 2 columns every item is either
                // first or last.
                if (data.originalIndex % getViewModel().columnCount == 0) {
                    // 每行的第一个 左边距大一些
                    outRect.left = if (isRtl) { smallMargin } else { largeMargin }
                    outRect.right = if (isRtl) { largeMargin } else { smallMargin }
                } else if (data.originalIndex % getViewModel().columnCount == getViewModel().columnCount - 1) {
                    // 每行最后一个 右边距大
                    outRect.left = if (isRtl) { largeMargin } else { smallMargin }
                    outRect.right = if (isRtl) { smallMargin } else { largeMargin }
                } else {
                    outRect.left = smallMargin
                    outRect.right = smallMargin
                }
                // Gives 12dp only to items that already have a full grid row of type 3 items
                // before them. In a 2-column block starting at position 10, positions 10 and 11
                // get 0 and position 12 gets 12dp. In a 4-column block, positions 10 to 13 get 0
                // and position 14 gets 12dp. The position checks keep getItem from receiving a
                // negative index.
                outRect.top =
                    if (position > 0 && type == mAdapter.getItem(position - 1).itemViewType &&
                        position > 1 && type == mAdapter.getItem(position - 2).itemViewType
                    ) {
                        if (getViewModel().columnCount == 2) {
                            mediumMargin
                        } else {
                            if (position > 2 && type == mAdapter.getItem(position - 3).itemViewType &&
                                position > 3 && type == mAdapter.getItem(position - 4).itemViewType) {
                                mediumMargin
                            } else {
                                0
                            }
                        }
                    } else {
                        0
                    }
                // Row spacing comes only from the top offset, so the bottom is always 0.
                outRect.bottom = 0
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.com_list_layout
    }

    /**
     * With lazy loading on, the first data request comes from onLazyLoad rather than initData.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initObserver() {
        super.initObserver()
        // Every emission, null included, goes to onHomeDataLoaded.
        getViewModel().homeLiveData.observe(this, ::onHomeDataLoaded)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun initArguments() {
        // Reads the page id before the base class handles its own arguments.
        arguments?.apply {
            pageId =
                getInt("key_page_id", pageId)
        }
        super.initArguments()
    }

    override fun initView() {
        // The adapter is taken from the helper, so the click listener and banner calls below act
        // on the list the helper manages.
        listPageHelper = ComListPageHelper(getViewModel(), this, this, false)
        mAdapter = listPageHelper.getAdapter()
        mAdapter.setOnHomeClickListener(object : CommunityHomeAdapter.OnHomeClickListener {
            // Looks up the banner by its carousel position in the view model's home data. If the
            // activity is not valid, the data is null, the list is empty or the position is out of
            // range, it returns without reporting or jumping.
            override fun onBannerClick(viewPosition: Int) {
                val data = getViewModel().getHomeData()
                if (ContextUtils.isContextValid(
                        activity
                    ) && data != null
                ) {
                    if ((!data.homeBannerList.isNullOrEmpty())) {
                        val banner = data.homeBannerList?.getOrNull(viewPosition) ?: return
                        // 轮播埋点
                        // 汇报
                        getViewModel().reportBannerClick(viewPosition, banner.id ?: "")
                        // Set before the jump so the global ass_id is current when the banner page
                        // is opened.
                        XReportParams.AssParams.ass_id = "F02"
                        AppJump.jumpBanner(activity, banner, ReportPageCode.CommunityForum)
                    }
                }
            }
        })
        binding.recyclerView.addOnScrollStateChangedListener(
            scrollContext,
            listener = object : OnScrollStateChangedListener() {
                // On each scroll state change it measures the banner's y position in the window.
                // If the banner's bottom edge is above the window top, the loop stops; otherwise
                // it restarts. For example, y = -500 with height 400 gives -100 and stops the
                // loop. A y of exactly 0 leaves the loop as it is.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    mAdapter.bannerView?.let {
                        val location = IntArray(2)
                        it.getLocationInWindow(location)
                        val y = location[1]
                        if (y == 0) {
                            return
                        }
                        if (y + it.height < 0) {
                            mAdapter.bannerAdapter?.stopLoop()
                        } else {
                            mAdapter.bannerAdapter?.startLoop()
                        }
                    }
                }
            })
    }

    /**
     * This callback is also reached from the nested forum and speed gate adapters, so the
     * adapter's type decides which item was tapped. Rapid repeat taps are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ViewClickUtil.isFastClick) {
            return
        }
        // 如果是子布局的点击事件
        if (adapter is HomeChildForumAdapter) {
            val data = adapter.getItemOrNull(position) ?: return
            val assPosition = mAdapter.getAssPosition(
                4,
                adapter.recyclerView.tag as? Int ?: 0
            )
            val category = adapter.category
            // Only the report needs a category; the jump to the forum detail page happens either
            // way.
            if (category != null) {
                val reportBean = CommReportBean("8810203403", ReportArgsHelper.previousPageCode)
                reportBean.current_page_code = ReportPageCode.CommunityForum.code
                reportBean.ass_id = "F34"
                reportBean.category_id = category.categoryId
                reportBean.ass_pos = assPosition
                reportBean.item_pos = position
                reportBean.forum_id = data.forumId
                val reportClickType = ReportClickType.ICON
                reportBean.click_type = reportClickType.code
                CommReportManager.report(reportBean)
                XReportParams.AssParams.ass_id = "F34"
            }
            CommunityNavHelper.jumpToForumDetail(
                data.forumId,
                data.forumName,
                ReportPageCode.CommunityForum.code,
                "F34", "F34"
            )
        } else if (adapter is HomeChildSpeedGateAdapter) { // 速通版专区
            val data = adapter.getItemOrNull(position) ?: return
            val assPosition = mAdapter.getAssPosition(
                2,
                adapter.recyclerView.tag as? Int ?: 0
            )
            getViewModel().reportSpeedGateClick(
                assPosition,
                position, data.id ?: ""
            )
            XReportParams.AssParams.ass_id = "F09"
            AppJump.jumpBanner(activity, data, ReportPageCode.CommunityForum)
        } else {
            // In the outer list only type 3 items, the hot posts, react. A null hot post returns
            // before reporting.
            val data = mAdapter.getItemOrNull(position) ?: return
            if (mAdapter.getItem(position).itemType == 3) {
                val info = data.homeHotPost ?: return
                getViewModel().reportHotPostClick(mAdapter.getAssPosition(3, position), getViewModel().getHotPostIndex(info), info.topicId ?: "", CommReportBean.ClubHomeClick.POST)
                PostDetailActivity.start(
                    requireActivity(),
                    info.topicId,
                    ReportPageCode.CommunityForum.code,
                    "F33", "F33",
                    false
                )
            }
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // spanCount is read once when the manager is created; the lookup then splits that count
        // per item.
        return GridLayoutManager(activity, getViewModel().spanCount).apply {
            spanSizeLookup = this@CommunityHomePageFragment.spanSizeLookup
        }
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun onPageRefresh(refresh: Boolean) {
        // A page refresh always requests a PAGE_REFRESH load with true as the second argument.
        getViewModel().loadData(
            BaseDataViewModel.GetListDataType.PAGE_REFRESH, true
        )
    }

    override fun onItemChildChanged(position: Int, item: Any?) {
        // The cast allows null but throws ClassCastException for any other non-ClubHomePageBean
        // value.
        val data = item as ClubHomePageBean?
    }

    /**
     * The second argument to loadData is the inverse of hasPreload: false when
     * PreLoadCommunityData reports preloaded data, true otherwise.
     */
    override fun onLazyLoad() {
        hasPreload = PreLoadCommunityData.hasPreload()
        GCLog.i(
            logTag,
            "lazyLoad:PreLoadCommunityData.hasPreload()=$hasPreload"
        )
        if (hasPreload) {
            getViewModel().loadData(
                BaseDataViewModel.GetListDataType.PAGE_REFRESH, false
            )
        } else {
            getViewModel().loadData(
                BaseDataViewModel.GetListDataType.PAGE_REFRESH, true
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): BaseQuickAdapter<ClubHomePageBean, *> {
        // The cast is unchecked because CommunityHomeAdapter is handed to the base class through
        // its generic supertype. This fragment becomes the item click listener.
        return (CommunityHomeAdapter() as BaseQuickAdapter<ClubHomePageBean, *>).apply {
            setOnItemClickListener(this@CommunityHomePageFragment)
        }
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    override fun initRecyclerView(): HwRecyclerView {
        // Each call adds the decoration again, so this is expected to run once per view.
        binding.recyclerView.addItemDecoration(itemDecoration)
        setRecyclerViewPadding(
            binding.recyclerView, R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_middle_2
        )
        return binding.recyclerView
    }

    override fun onDestroyView() {
        // This removes every scroll listener on the list, including the state listener from
        // initView and the report listener added in onVisible.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        // Stops the banner loop with the view torn down; mAdapter stays reachable because it is a
        // fragment field.
        mAdapter.bannerAdapter?.stopLoop()
    }

    override fun onInvisible() {
        super.onInvisible()
        mAdapter.onPageInvisible()
        // Reports leaving the page with reportRefId, then the stay time with the page parameters
        // captured in onVisible.
        CommReportManager.report(CommReportBean("8810200045", ReportPageCode.CommunityForum.code, reportRefId))
        XTimeReportManager.reportPageStayTime(
            reportRefId,
            reportParam1,
            reportParam2,
            reportParam3,
            reportParam4,
            reportParam5,
            reportParam6
        )
        mAdapter.bannerAdapter?.stopLoop()
        // Clears the adapter's report state before the next onVisible.
        mAdapter.resetReport()
    }

    @VarReportPoint(eventId = "8810010001")
    override fun onVisible() {
        // Shows the content view again only if data has already arrived, so a loading state before
        // the first delivery is left as it is.
        super.onVisible()
        mAdapter.onPageVisible()
        if (dataLoaded) {
            listPageHelper.showContentView()
        }
        mAdapter.bannerAdapter?.startLoop()
        // Captured here so the stay-time report in onInvisible uses the parameters current on
        // entry, even if the global values change while the page is shown.
        reportParam1 = XReportParams.PagesParams.firstPageCode
        reportParam2 = XReportParams.PagesParams.firstPageId
        reportParam3 = XReportParams.PagesParams.fromPageCode
        reportParam4 = XReportParams.PagesParams.fromPageId
        reportParam5 = XReportParams.PagesParams.tabCode
        reportParam6 = XReportParams.PagesParams.tabId
        val pageCode = ReportPageCode.CommunityForum.code
        // The current page code is set before the enter event is built, so later reports use this
        // page's code.
        ReportArgsHelper.current_page_code = pageCode
        val reportBean = CommReportBean("8810200001", ReportArgsHelper.previousPageCode)
        reportBean.current_page_code = ReportPageCode.CommunityForum.code
        CommReportManager.report(reportBean)
        //显示汇报
        mAdapter.reportVisibleItems(binding.recyclerView)
        // The report listener is replaced every time the page becomes visible. onDestroyView clears
        // it with the others.
        reportScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val listener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(isReportVisible) {
            override fun reportRv(rv: RecyclerView, isVisible: Boolean) {
                mAdapter.reportVisibleItems(rv)
            }

        }
        reportScrollListener = listener
        binding.recyclerView.addOnScrollListener(listener)
    }

    override fun onStop() {
        super.onStop()
        // Stops the banner loop when the fragment stops, as well as when it becomes invisible.
        mAdapter.bannerAdapter?.stopLoop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the adapter react to configuration changes; spans and margins are recomputed on the
        // next layout.
        mAdapter.onConfigurationChanged()
    }

    /**
     * 社区首页数据
     *
     * @param data
     */
    private fun onHomeDataLoaded(data: List<ClubHomePageBean>?) {
        // The page counts as loaded and shows its content even when data is null. A null list
        // leaves the adapter's current items unchanged.
        dataLoaded = true
        listPageHelper.showContentView()
        data?.let {
            mAdapter.setList(it)
        }
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
        // A pull refresh uses PULL_REFRESH, unlike the PAGE_REFRESH used by lazy and page refresh.
        getViewModel().loadData(
            BaseDataViewModel.GetListDataType.PULL_REFRESH, true
        )
    }

    // 子布局点击
    override fun onChildClick(view: View, position: Int, item: Any?) {
        // The non-null cast throws if item is null or not a ClubHomePageBean.
        val data = item as ClubHomePageBean
        when (view.id) {
            R.id.tv_more -> { // 更多
                // The "more" entry is reported one position after the hot post block, with -1 as
                // the index and an empty post id.
                getViewModel().reportHotPostClick(mAdapter.getAssPosition(
                    3, position) + 1, -1, "", CommReportBean.ClubHomeClick.MORE)
                HotPostActivity.action(
                    context = requireActivity(),
                    ReportPageCode.CommunityForum.code,
                    "F33", "F33"
                )
            }

            R.id.view_point_child_more -> {
                // A categoryIndex of -1 marks an item with no category. Any other index is used
                // directly on homeForumList, so it must be in range.
                if (data.categoryIndex == -1 || getViewModel().getHomeData() == null) {
                    return
                }
                getViewModel().getHomeData()!!.let {
                    if (!it.homeForumList.isNullOrEmpty()) {
                        getViewModel().getHomeData()!!.homeForumList!!.let { forumList ->
                            val category = forumList[data.categoryIndex]
                            val currentPageCode = ReportPageCode.CommunityForum
                            val currentPageCodeValue = currentPageCode.code
                            val previousPageCode = ReportArgsHelper.previousPageCode
                            // Reports whatever ass_id the last click left in the global params.
                            val assId = XReportParams.AssParams.ass_id
                            val categoryId = category.categoryId ?: ""
                            val itemId = ""
                            val reportClickType = ReportClickType.MORE
                            GCReportManager.reportForumListClick(
                                currentPageCodeValue,
                                previousPageCode,
                                assId,
                                categoryId,
                                itemId,
                                reportClickType.code
                            )
                            CommunityNavHelper.jumpToForumList(
                                category.categoryId ?: "",
                                category.categoryName ?: "",
                                currentPageCode.code
                            )
                        }
                    }
                }
            }

            R.id.tv_more_forum -> {
                // Does the same report and forum-list jump as view_point_child_more.
                if (data.categoryIndex == -1 || getViewModel().getHomeData() == null) {
                    return
                }
                getViewModel().getHomeData()!!.let {
                    if (!it.homeForumList.isNullOrEmpty()) {
                        getViewModel().getHomeData()!!.homeForumList!!.let { forumList ->
                            val category = forumList[data.categoryIndex]
                            val currentPageCode = ReportPageCode.CommunityForum
                            val currentPageCodeValue = currentPageCode.code
                            val previousPageCode = ReportArgsHelper.previousPageCode
                            val assId = XReportParams.AssParams.ass_id
                            val categoryId = category.categoryId ?: ""
                            val itemId = ""
                            val reportClickType = ReportClickType.MORE
                            GCReportManager.reportForumListClick(
                                currentPageCodeValue,
                                previousPageCode,
                                assId,
                                categoryId,
                                itemId,
                                reportClickType.code
                            )
                            CommunityNavHelper.jumpToForumList(
                                category.categoryId ?: "",
                                category.categoryName ?: "",
                                currentPageCode.code
                            )
                        }
                    }
                }
            }

            // Expands or collapses the forums of one category. isFold is true when the item was
            // collapsed and is being expanded. The item is rebound first, and then the forums from
            // foldCount onward are inserted before it or removed again.
            R.id.more_view -> {
                if (data.categoryIndex == -1 || getViewModel().getHomeData() == null) {
                    return
                }
                getViewModel().getHomeData()!!.let {
                    if (!it.homeForumList.isNullOrEmpty()) {
                        val isFold = !data.isExpanded
                        // 先修改isFold并刷新
                        data.isExpanded = isFold
                        mAdapter.notifyItemChanged(position)
                        // 根据是否折叠添加或移除数据
                        val foldList = getViewModel().getHomeData()!!.homeForumList!![data.categoryIndex].forumList
                        foldList?.let {
                            if (isFold) {
                                // 展开逻辑
                                val list = ArrayList<ClubHomePageBean>().apply {
                                    // Builds type 4 rows for the forums beyond foldCount. With 7
                                    // forums and foldCount 4, rows for indices 4, 5 and 6 are
                                    // added, each marked isSureFold so a collapse can find them.
                                    for (i in getViewModel().foldCount until foldList.size) {
                                        val new = ClubHomePageBean()
                                        new.itemViewType = 4
                                        new.homeForum = foldList[i]
                                        new.isSureFold = true
                                        new.originalIndex = i  // 一一对应
                                        add(new)
                                    }
                                }
                                // The rows go in at the toggle's position, which pushes the toggle
                                // down. Rebinding from there to the end refreshes the shifted
                                // rows.
                                mAdapter.addData(position, list)
                                mAdapter.notifyItemRangeChanged(position, mAdapter.itemCount)
                            } else {
                                // 折叠逻辑 - 从折叠视图的前一项向前移除展开时添加的数据
                                for (i in position - 1 downTo position - foldList.size) {
                                    val item = mAdapter.getItem(i)
                                    if (item.isSureFold) {
                                        mAdapter.removeAt(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    companion object
}
