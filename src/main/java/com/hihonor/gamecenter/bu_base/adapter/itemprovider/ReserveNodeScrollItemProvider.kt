/*
 * Shows a main-page assembly as a horizontal date timeline above a ViewPager2 of app cards, with
 * each date's apps split into pages of three. onViewHolderCreated builds both adapters, makes a
 * timeline click jump the pager, and registers a page callback that selects and centers the
 * matching date. convert then refills both adapters from the bound AssemblyInfoBean. The two sides
 * are linked by vpPosition on each date item (its first pager page) and by dateTag on each page,
 * which is read back as a timeline position. Views, adapters and the last page are kept in
 * provider fields, so they follow the holder created or bound most recently.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveNodeTitleItemData
import com.hihonor.gamecenter.base_ui.layoutManager.CenterPositionLayoutManager
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.ReserveNodeTimeAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean.ReserveNodeCardBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.uitls.ReserveNodeUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

import kotlin.math.ceil
import kotlin.math.min

/**
 * 时间轴样式
 */
class ReserveNodeScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    var mTitleRecyclerView: HwRecyclerView? = null
    var mTitleLayoutManager: CenterPositionLayoutManager? = null
    var mTimeAdapter: ReserveNodeTimeAdapter? = null
    var reserveNodeVPAdapter: ReserveNodeViewPager2Adapter? = null
    private val mReserveNodeUtils = ReserveNodeUtils()

    /**
     * Last page reported by onPageSelected for any holder of this provider; convert restores it on
     * every bind.
     */
    var mVPPosition = 0

    /**
     * Replaced on every bind by getTimeLineData, which takes it from ReserveNodeUtils.
     */
    private var mDateList: MutableList<ReserveNodeTitleItemData> = mutableListOf()

    private val mListenerMap = hashMapOf<Int, RecyclerView.OnItemTouchListener>()

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    var reserveNodeVp: ViewPager2? = null

    companion object {
        private const val DEFAULT_ZERO = 0
        /**
         * Number of apps on one pager page, and the row count of the child grid.
         */
        const val DEFAULT_ROWS = 3
        private const val TAG = "ReserveNodeItemProvider"
    }

    override val itemViewType: Int get() {
        return 51
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        // Lays the child cards out in three horizontal rows, so one page of up to three apps fills
        // one column.
        return WrapStaggeredGridLayoutManager(DEFAULT_ROWS, StaggeredGridLayoutManager.HORIZONTAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
    }

    override fun getEnableOverScroll(): Boolean {
        return false
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        mTitleRecyclerView = viewHolder.getViewOrNull(R.id.recycler_title_view)
        mTimeAdapter = mTitleRecyclerView?.adapter as? ReserveNodeTimeAdapter
        reserveNodeVp = viewHolder.getViewOrNull(R.id.view_pager2_child)
        reserveNodeVPAdapter = reserveNodeVp?.adapter as? ReserveNodeViewPager2Adapter
        viewHolder.setText(R.id.tv_title, item.assName)
            .setGone(R.id.cl_title, false)
            .setGone(R.id.tv_more, false)
        // This list goes to the timeline and also to providerViewPager2Data, which writes each
        // date's first page index onto these same items.
        val date = getTimeLineData(item)
        mTimeAdapter?.itemStyle = getItemStyle()
        initTitleList(item)
        mTitleRecyclerView?.run {
            visibility = View.VISIBLE
            if (adapter is ReserveNodeTimeAdapter) {
                (adapter as ReserveNodeTimeAdapter).setList(date)
            }
        }
        viewHolder.getViewOrNull<View>(R.id.reserve_node_shadow_view)?.run {
            // The shadow view is shown only for item style 0 and hidden for every other style.
            visibility = if (getItemStyle() == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Keeps one page on each side of the current one laid out, so the neighbouring page exists
        // for the transformer to shift.
        reserveNodeVp?.offscreenPageLimit = 1
        val data = providerViewPager2Data(item, date)
        reserveNodeVPAdapter?.setData(data)
        // 延迟设置页面偏移效果，最后一页不偏移
        reserveNodeVp?.postDelayed({
            // Example, in LTR with the 24dp dimension resolving to 72px: a page at position 1
            // moves by -72px and a page at 0.5 by -36px, so the next page slides toward the
            // current one. Pages at or before the current position are not moved. RTL flips the
            // sign. The check uses the current item's isLastPage, so no page is shifted while the
            // last page of a date is showing.
            reserveNodeVp?.setPageTransformer { page, position ->
                val currentItem = reserveNodeVp?.currentItem ?: 0
                val itemData = reserveNodeVPAdapter?.getItem(currentItem)
                val offsets: Int = if (reserveNodeVp?.layoutDirection ==
                    View.LAYOUT_DIRECTION_LTR
                ) {
                    -AppContext.appContext.resources.getDimensionPixelOffset(
                        R.dimen.compat_margin_padding_24dp
                    )
                } else {
                    AppContext.appContext.resources.getDimensionPixelOffset(
                        R.dimen.compat_margin_padding_24dp
                    )
                }
                if (itemData?.isLastPage == true) {
                    page.translationX = 0F
                } else {
                    page.translationX = if (position > 0) offsets * position else 0F
                }
            }
        }, 500)
        // Restores the page last selected through the callback, without animation; this runs
        // before the delayed transformer is set.
        reserveNodeVp?.setCurrentItem(mVPPosition, false)
    }

    private fun getTimeLineData(item: AssemblyInfoBean): MutableList<ReserveNodeTitleItemData> {
        mDateList = mReserveNodeUtils.getDateList(item)
        return mDateList
    }

    private fun initTitleList(helper: AssemblyInfoBean) {
        mTitleRecyclerView?.run {
            val mCenterPositionLayoutManager = CenterPositionLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mTitleLayoutManager = mCenterPositionLayoutManager
            layoutManager = mCenterPositionLayoutManager
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
            enableOverScroll(false)
            enablePhysicalFling(false)
            // Resets the assembly's clickPosition to the first entry on every bind.
            helper.clickPosition = DEFAULT_ZERO
        }
    }

    /**
     * Example: dates with 7 and 2 apps give ceil(7/3)=3 and ceil(2/3)=1 pages. The first date gets
     * vpPosition 0 and the second vpPosition 3. The pages hold apps [0..2], [3..5], [6] and then
     * [0..1]. allDatePages becomes [3, 1]. A date with no apps adds no pages, and its vpPosition
     * equals the next date's start.
     */
    private fun providerViewPager2Data(helper: AssemblyInfoBean, mDateList: List<ReserveNodeTitleItemData>?): MutableList<ReserveNodeCardBean> {
        val data = mutableListOf<ReserveNodeCardBean>()
        var vpPosition = 0
        val vpAllDatePages = mutableListOf<Int>()
        val gameNodeList = helper.gameNodeList
        gameNodeList.forEachIndexed { index, appNodeInfo ->
            val appList = appNodeInfo.appList
            val size = appList.size
            val ceil = ceil(size.toDouble() / DEFAULT_ROWS)
            val pages = ceil.toInt()
            vpAllDatePages.add(pages)
            // getOrNull lets a date list shorter than gameNodeList skip the missing dates instead
            // of failing.
            mDateList?.getOrNull(index)?.apply {
                this.vpPosition = vpPosition
            }
            vpPosition += pages
            for (page in 0 until pages) {
                val pageData = mutableListOf<AssemblyInfoBean>()
                val pageStart = page * DEFAULT_ROWS
                val pageEnd = min((page + 1) * DEFAULT_ROWS, size)
                for (appPosition in pageStart until pageEnd) {
                    val appCardBean = getDefaultAssemblyInfoBean(helper)
                    appCardBean.appInfo = appList.getOrNull(appPosition)
                    // Each card records the index of its page within its own date, not its index
                    // in the whole pager.
                    appCardBean.clickPosition = page
                    appCardBean.titleIsImmersive = getItemStyle() != 0
                    appCardBean.immersiveColor = getImmersiveColor()
                    pageData.add(appCardBean)
                }
                // The second argument marks the final page of each date, which the page
                // transformer reads.
                data.add(ReserveNodeCardBean(index, page == pages - 1, pageData))
            }
        }
        helper.allDatePages = vpAllDatePages
        return data
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setReserveNodeScrollItemProvider(viewHolder, getItemStyle())
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // These adapters and views are kept in provider fields, so they refer to the most recently
        // created or bound holder. convert reloads these fields from the holder it binds.
        super.onViewHolderCreated(viewHolder, viewType)
        // Takes the item style from the owning adapter, or 0 when that adapter is not a
        // BaseAssembliesProviderMultiAdapter.
        reserveNodeVPAdapter = ReserveNodeViewPager2Adapter(null, viewHolder, (adapter as? BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>)?.itemStyle ?: 0)
        mTimeAdapter = ReserveNodeTimeAdapter(getItemStyle())
        mTitleRecyclerView = viewHolder.getViewOrNull(R.id.recycler_title_view)
        mTitleRecyclerView?.adapter = mTimeAdapter
        reserveNodeVp = viewHolder.getViewOrNull(R.id.view_pager2_child)
        reserveNodeVp?.adapter = reserveNodeVPAdapter
        // A date click selects and centers that date, then jumps the pager without animation to
        // the date's first page. When the page changes, onPageSelected selects the date again
        // through that page's dateTag.
        mTimeAdapter?.setOnItemClickListener { _, _, position ->
            mTimeAdapter?.select(position)
            mTitleLayoutManager?.smoothScrollToPosition(
                mTitleRecyclerView,
                RecyclerView.State(),
                position
            )
            reserveNodeVp?.run {
                val vpPosition = mTimeAdapter?.getItem(position)?.vpPosition ?: 0
                setCurrentItem(vpPosition, false)
            }
        }
        // Keeps the timeline in step with swipes: each selected page is stored in mVPPosition, and
        // its dateTag is selected and centered. The exposure report is posted 500ms later.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mVPPosition = position
                val timeDate = reserveNodeVPAdapter?.getItem(position)?.dateTag ?: 0
                mTimeAdapter?.select(timeDate)
                mTitleLayoutManager?.smoothScrollToPosition(
                    mTitleRecyclerView,
                    RecyclerView.State(),
                    timeDate
                )
                reserveNodeVp?.postDelayed({ reportExposureSelected(viewHolder) }, 500)
            }
        }
        // Not null here, because it was assigned just above.
        reserveNodeVp?.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    fun onDestroy() {
        mListenerMap.clear()
        // Unregisters the callback kept in the field from the pager kept in the field, both set by
        // the latest onViewHolderCreated or convert.
        reserveNodeVp?.unregisterOnPageChangeCallback(pageChangeCallback as ViewPager2.OnPageChangeCallback)
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_reserve_node_more
    }

    /**
     * Reports exposure for the cards on the page now showing in this holder's pager, after tagging
     * that page's inner list with reportPageParamBean. It returns without reporting when the pager
     * is missing.
     */
    fun reportExposureSelected(viewHolder: BaseViewHolder) {
        val vp: ViewPager2 = viewHolder.getViewOrNull(R.id.view_pager2_child) ?: return
        val adapterPosition =
            if (adapter != null && adapter?.data != null) {
                // When adapter data is available, the first element of getAssPosition is used as
                // the assembly position; otherwise the holder's raw adapterPosition is used.
                MainPageItemHelper.getAssPosition(
                    viewHolder.adapterPosition,
                    adapter!!.data
                )[0]
            } else {
                viewHolder.adapterPosition
            }
        val viewTimelineVp = RecyclerViewReportUtils.getCurrentView(vp)
        val imageAdapterRecyclerView: RecyclerView? =
            viewTimelineVp?.findViewById(R.id.recycler_view_child)
        imageAdapterRecyclerView?.setTag(
            R.id.tag_rv_target_report_page_info,
            reportPageParamBean
        )
        // The elvis return skips the report when the current page has no recycler_view_child.
        MainAssReportHelper.reportExposureList(
            imageAdapterRecyclerView ?: return, adapterPosition,
            isTopicItem = topicItem
        )
    }
}
