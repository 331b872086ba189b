/*
 * Renders each ItemThirdBean as a titled card whose apps (at most nine) are split into pages of
 * three rows, each page a vertical list inside a stretchable view pager. The pager height is one
 * row height, scaled by the font size, times one, two or three rows. Pulling the pager past 80dp
 * opens a label list screen and sends click reports. Selecting a page sends exposure reports,
 * which are throttled per label through mReportPositions until clearReportData empties it. Taps
 * inside a page are forwarded by clicking hidden proxy views whose tag carries the app's index
 * within the card, so the outer child click listener receives them.
 */
package com.hihonor.gamecenter.bu_classification.oversea.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.stretchviewpager.OnStretchListener
import com.hihonor.gamecenter.base_ui.view.stretchviewpager.StretchViewPager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMainAssReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

class OverseaThirdClassificationAdapter :
    BaseQuickAdapter<ItemThirdBean, BaseViewHolder>(R.layout.item_oversea_third_classification) {

    /**
     * 当前页面参数
     */
    var mGcReportPageParamBean: ReportPageParamBean? = null

    init {
        // Registers the more header and the two hidden proxy views, so the child click listener
        // set on this adapter receives both real taps and the programmatic clicks made in
        // initAdapter.
        addChildClickViewIds(
            R.id.zy_discover_title_more_ll,
            R.id.view_point_item,
            R.id.view_point_download
        )
    }

    override fun convert(holder: BaseViewHolder, item: ItemThirdBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewPager = holder.getViewOrNull<StretchViewPager>(R.id.vp_classification_view_pager)
        // The "recalculateScreenWidth" payload only re-notifies the existing inner pager adapter.
        // It does not rebuild the pages the way the full convert does.
        if (payloads.isNotEmpty() && payloads[0] is String && payloads[0] == "recalculateScreenWidth") {
            if (viewPager != null) {
                viewPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemThirdBean) {
        // This list is not capped: it holds every app of the label, or is empty when ass or
        // appList is null. noSlash refers to the same list.
        val dataList = (item.ass?.appList ?: arrayListOf())
        val noSlash = dataList
        holder.setText(R.id.tv_third_title, item.ass?.labelName)

        // Caps the beans at MAX_SHOW_NUM. For example, 14 apps give 9 beans, which providerViews
        // turns into 3 pages.
        val assemblyInfoBeanList = arrayListOf<AssemblyInfoBean>().apply {
            var size = dataList.size
            if (size > MAX_SHOW_NUM) {
                size = MAX_SHOW_NUM
            }
            for (i in 0 until size) {
                val beanData = AssemblyInfoBean()
                beanData.appInfo = dataList[i]
                this.add(beanData)
            }
        }

        var viewPagerHeight = getSingleHeightByFontSize()
        // The multiplier uses the uncapped list size, so an empty list falls into the else branch
        // and gets three rows. At font scale 1.0 with 2 apps, the height is 2 × 90dp.
        when (dataList.size) {
            1 -> {
                viewPagerHeight = viewPagerHeight * 1
            }

            2 -> {
                viewPagerHeight = viewPagerHeight * 2
            }

            else -> {
                viewPagerHeight = viewPagerHeight * 3
            }
        }

        val viewPager = holder.getViewOrNull<StretchViewPager>(R.id.vp_classification_view_pager)
        val pagerAdapter =
            OverseaThirdClassificationViewPagerAdapter(providerViews(holder, assemblyInfoBeanList))
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            viewPagerHeight
        )
        viewPager?.layoutParams = params
        viewPager?.pageMargin = SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp)
        // With at most three pages, a limit of 3 keeps every page attached. onPageSelected relies
        // on this when it looks up a page view by its child index.
        viewPager?.offscreenPageLimit = 3
        viewPager?.setNotClassificationPage(false)
        viewPager?.adapter = pagerAdapter
        // The more header shows only when there are at least nine apps, which is the same bound
        // loadMore checks.
        holder.setGone(
            R.id.zy_discover_title_more_ll,
            if (noSlash.isEmpty() || noSlash.size < MAX_SHOW_NUM) {
                true
            } else {
                false
            }
        )

        // The shared load-more view is placed on the leading edge in RTL layouts and on the
        // trailing edge otherwise. It appears only above eight apps, that is, at nine or more.
        viewPager?.setRefreshView(
            if (noSlash.size > MAX_SHOW_NUM_POSITION && LayoutHelper.isRtl()) mLoadMore else null,
            if (noSlash.size > MAX_SHOW_NUM_POSITION && !LayoutHelper.isRtl()) {
                mLoadMore
            } else null

        )
        viewPager?.setOnStretchListener(object : OnStretchListener {
            override fun onRefresh(direction: Int, distance: Int) {
                val maxSlideDistance = SizeHelper.dp2px(MAX_SLIDE_DISTANCE)
                // Either of the two handled direction codes opens the list screen once the pull
                // reaches MAX_SLIDE_DISTANCE converted to pixels. Any other direction is ignored.
                if (16 == direction && distance >= maxSlideDistance) {
                    loadMore(noSlash, item, holder.layoutPosition)
                } else if (1 == direction && distance >= maxSlideDistance) {
                    loadMore(noSlash, item, holder.layoutPosition)
                }
            }

            override fun onScrolled(direction: Int, distance: Int) {
            }

            override fun onRelease(direction: Int) {

            }

        })
        (viewPager?.getTag(R.id.vp_classification_view_pager) as? HwViewPager.OnPageChangeListener)?.let {
            // The previous listener is kept in the view's tag and removed here, so a recycled
            // holder never holds listeners from earlier bindings.
            viewPager.removeOnPageChangeListener(it)
        }
        viewPager?.addOnPageChangeListener((object : HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Skips the report when the pager has no child at this index.
                if (position >= viewPager.childCount) {
                    return
                }
                val rv = (viewPager[position] as View)
                    .findViewById<HwRecyclerView>(R.id.rv_classification_app_list)
                // Takes this page's slice of the uncapped list. For example, page 1 of 5 apps
                // gives subList(3, 5). If labelId is null, the listener returns without reporting.
                val subEnd = (position + 1) * 3
                reportExposureApps(
                    0,
                    rv,
                    item.ass?.labelId?.toLong() ?: return,
                    dataList.subList(
                        position * 3,
                        (if (subEnd > dataList.size) dataList.size else subEnd)
                    ),
                    position,
                    mGcReportPageParamBean
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }).also { viewPager.setTag(R.id.vp_classification_view_pager, it) })


    }

    /**
     * Inflated once per adapter, and the same View instance is handed to the pager of every card.
     */
    private val mLoadMore: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.item_oversea_horizontal_load_more, null)
    }

    /**
     * 获取字号变化后列表单项高度
     */
    private fun getSingleHeightByFontSize(): Int {
        // Picks a row height by font-scale band. For example, a scale of 1.3 falls in the second
        // band and gives 104dp, while any scale below 1.15 gives 90dp.
        val f = TextSizeHelper.getFontScale(context)
        GCLog.d("layoutHeight", "fontSize $f")
        return when {
            f >= 1.45f -> context.resources.getDimensionPixelSize(R.dimen.compat_width_height_110dp)
            f >= 1.3f -> context.resources.getDimensionPixelSize(R.dimen.compat_width_height_104dp)
            f >= 1.15f -> context.resources.getDimensionPixelSize(R.dimen.compat_width_height_96dp)
            else -> context.resources.getDimensionPixelSize(R.dimen.compat_width_height_90dp)
        }
    }

    /**
     * Builds one page's list adapter. Every tap becomes an index within the card, pos * 3 +
     * position, so row 1 on page 2 becomes 7. That index is stored in the proxy view's tag before
     * its click is performed.
     */
    private fun initAdapter(
        pos: Int, viewHolder: BaseViewHolder
    ): OverseaThirdClassificationChildAdapter {
        val adapter = OverseaThirdClassificationChildAdapter()
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_download -> {
                    val viewPointItem =
                        viewHolder.getViewOrNull<View>(R.id.view_point_download)
                            ?.apply { tag = pos * 3 + position }
                    viewPointItem?.performClick()
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val viewPointItem =
                viewHolder.getViewOrNull<View>(R.id.view_point_item)
                    ?.apply { tag = pos * 3 + position }
            viewPointItem?.performClick()
        }
        return adapter
    }

    /**
     * Does nothing under nine apps. Otherwise it routes to the label list with the label and
     * parent ids (0 when absent) and the saved report page data, then sends both click reports
     * with the card's layout position.
     */
    private fun loadMore(data: List<AppInfoBean>, item: ItemThirdBean, position: Int) {
        if (data.size < MAX_SHOW_NUM) return
        val resId = item.ass?.labelId?.toLong() ?: 0    // 资源ID
        val parentId = item.ass?.parentId?.toLong() ?: 0
        val resName = item.ass?.labelName.orEmpty()
        val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
        card.putLong(resId, "key_res_id")
        card.putString("key_ass_name", resName)
        card.putLong(parentId, "key_parent_id")
        card.putBoolean("key_is_classification", true)
        card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
        GoRouterHelper.safeGo(card)
        // Each value comes from the current page bean and falls back to ReportArgsHelper when the
        // bean is null. The trailing toString calls apply only to the fallback values.
        val first_page_code = mGcReportPageParamBean?.first_page_code
            ?: ReportArgsHelper.first_page_code
        val first_page_cont_id = mGcReportPageParamBean?.current_page_id
            ?: ReportArgsHelper.current_page_id
            .toString()
        val secondPageContId = mGcReportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id
            .toString()
        val secondPageCode = mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        val secondPagePos = ReportArgsHelper.second_page_pos
        GCReportManager.reportClassificationPageClick(
            first_page_code,
            first_page_cont_id,
            secondPageContId,
            secondPageCode,
            secondPagePos,
            ReportClickType.MORE.code,
            position,
            "",
            0,
            label_id = resId
        )
        XMainAssReportManager.reportClassificationPageClick(
            ReportClickType.MORE.code,
            position,
            "",
            0,
            labelId = resId
        )
    }


    /**
     * Builds one page view per group of three beans. Seven beans give i = 0, 3, 6, so three pages
     * with 3, 3 and 1 rows.
     */
    private fun providerViews(
        holder: BaseViewHolder,
        assemblyInfoBeanList: ArrayList<AssemblyInfoBean>,
    ): MutableList<View> {
        val viewList = arrayListOf<View>()
        for (i in 0 until assemblyInfoBeanList.size step 3) {
            val item =
                View.inflate(context, R.layout.item_oversea_third_classification_view, null)
            val rvClassification =
                item.findViewById<HwRecyclerView>(R.id.rv_classification_app_list)
            rvClassification.layoutManager = WrapLinearLayoutManager(context)
            val pageIndex = (i / 3)
            val adapter = initAdapter(pageIndex, holder)
            val subEnd = (pageIndex + 1) * 3
            // The sublist is a view over assemblyInfoBeanList, and the end is clamped so the last
            // page can be shorter than three.
            val realData: MutableList<AssemblyInfoBean> = (assemblyInfoBeanList.subList(
                pageIndex * 3,
                if (subEnd > assemblyInfoBeanList.size) assemblyInfoBeanList.size else subEnd
            ))
            adapter.setList(realData)
            rvClassification.adapter = adapter
            viewList.add(item)
        }
        return viewList
    }

    /**
     * Maps a label id to its exposure progress. Later calls report only while this value does not
     * exceed the scaled last visible position.
     */
    private var mReportPositions = hashMapOf<Long, Int>()

    /**
     * 上报可见应用（列表）
     */
    fun reportExposureApps(
        newState: Int,
        recyclerView: RecyclerView,
        second_cate_id: Long,
        data: List<AppInfoBean>,
        pageIndex: Int = 0,
        reportFragmentParamBean: ReportPageParamBean? = null
    ) {
        // Only the idle scroll state, 0, triggers a report. The cast below works because
        // providerViews gives every page list a WrapLinearLayoutManager.
        if (newState == 0) {
            val layoutManager = recyclerView.layoutManager as WrapLinearLayoutManager
            // Scales the last visible row by the page number. For example, with three rows per
            // page: page 0 reports data[0, 3) and stores 3. A repeat call on page 0 gives 2, which
            // is below 3, so it is skipped. Page 1 gives 4, reports and stores 6. Page 2 gives 6,
            // reports and stores 9.
            val lastVisibility = layoutManager.findLastVisibleItemPosition() * (pageIndex + 1)
            val firstVisibility = layoutManager.findFirstCompletelyVisibleItemPosition()
            val controlPosition = mReportPositions[second_cate_id] ?: 0
            // Visible rows are counted from the first completely visible row and clamped to
            // data.size, so the slice below cannot run past the page's data.
            var last = firstVisibility + layoutManager.childCount
            if (last > data.size) {
                last = data.size
            }
            if (firstVisibility > -1 && lastVisibility > -1 && controlPosition <= lastVisibility && last >= firstVisibility) {
                val subList = arrayListOf<AppInfoBean>()
                data.subList(firstVisibility, last).forEach {
                    subList.add(it)
                }
                val index = controlPosition
                // The index passed is the progress stored before this report, not the new value.
                GCReportManager.reportCategoryPageExposure(
                    index,
                    subList,
                    second_cate_id,
                    null,
                    0,
                    reportFragmentParamBean
                )
                mReportPositions[second_cate_id] = (last) * (pageIndex + 1)
            }
        }
    }

    /**
     * 清理之前上报数据
     */
    fun clearReportData() {
        mReportPositions.clear()
    }

    /**
     * 上报可见应用（列表）
     */
    fun reportExposureAppsFirst(
        recyclerView: RecyclerView,
        second_cate_id: Long,
        data: List<AppInfoBean>,
        reportFragmentParamBean: ReportPageParamBean? = null
    ) {
        // Reports page 0 only when the label has no recorded progress yet, so repeated first calls
        // do not report twice.
        if (mReportPositions[second_cate_id] == null) {
            reportExposureApps(0, recyclerView, second_cate_id, data, 0, reportFragmentParamBean = reportFragmentParamBean)
        }
    }

    /**
     * 设置当前页面参数
     */
    fun setReportPageParamBean(reportPageParamBean: ReportPageParamBean?) {
        mGcReportPageParamBean = reportPageParamBean
    }

    companion object {
        /**
         * The pull distance is in dp. The cap of nine limits the shown apps, and the threshold of
         * eight gates the load-more view.
         */
        private const val MAX_SLIDE_DISTANCE = 80f
        private const val MAX_SHOW_NUM = 9
        private const val MAX_SHOW_NUM_POSITION = 8
    }
}
