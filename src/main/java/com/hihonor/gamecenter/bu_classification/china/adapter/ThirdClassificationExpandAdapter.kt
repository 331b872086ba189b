/*
 * Shows a list of third-level categories. Each row has a title, a horizontal child list of apps,
 * an optional "more" header and a pull-left gesture that opens the full label list. Taps in a
 * child list are sent to hidden views in the parent row, so the parent adapter's item-child click
 * listener receives them with the child position in the view tag. Exposure reports come from
 * onVisible, from scrolling and from scroll-state changes. All three go through
 * reportExposureApps, which uses mReportPositions to report each label/position pair only once
 * until onInvisible or resetReportPositions clears it.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar

import java.util.ArrayList

import unnamed.LogRegistryHelper

/**
 * 三级分类
 */
class ThirdClassificationExpandAdapter : BaseQuickAdapter<ItemThirdBean, BaseViewHolder>(
    R.layout.item_third_classification
) {

    companion object {
        const val TAG = "ThirdClassificationExpandAdapter"
        /**
         * Stores the child position in both report holders so later reports see it. It then
         * replays the click on the row's hidden download view only when the tapped view is
         * btn_download; any other child view id does nothing further.
         */
        fun handleDownloadClick(
            viewHolder: BaseViewHolder, adapter: BaseQuickAdapter<*, *>, view: View,
            position: Int
        ) {
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            val vPoint = if (view.id == R.id.btn_download) {
                viewHolder.getViewOrNull<View>(R.id.view_point_download)
            } else {
                null
            }
            vPoint?.tag = position
            vPoint?.performClick()
        }

        /**
         * Unlike the download path, this always replays the click on the row's hidden item view,
         * with the child position carried in its tag.
         */
        fun handleItemClick(
            viewHolder: BaseViewHolder, adapter: BaseQuickAdapter<*, *>,
            view: View, position: Int
        ) {
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            val vPoint = viewHolder.getViewOrNull<View>(R.id.view_point_item)
            vPoint?.tag = position
            vPoint?.performClick()
        }
    }

    init {
        // Registering the hidden view_point_* ids routes their performClick calls, made from the
        // child list, to this adapter's item-child click listener.
        addChildClickViewIds(
            R.id.zy_discover_title_more_ll,
            R.id.view_point_item,
            R.id.view_point_download
        )
    }

    /**
     * Dedup cache of exposures already reported. Keys are "parentId_labelId_position" and the
     * value is the position, so the same app slot is reported once per visibility session.
     */
    private var mReportPositions = hashMapOf<String, Int>()

    private var mIsPageVisible: Boolean = false
    /**
     * Passed as labelId to each exposure report, while the row's own labelId goes in as
     * labelIdSub.
     */
    var secondLabelId: Long = 0
    /**
     * Passed unchanged to every exposure report.
     */
    var expand: Int = 0
    var mGcReportPageParamBean: ReportPageParamBean? = null
    /**
     * Used only by onVisible, so setHnBlurBasePattern must run before onVisible for it to take
     * effect.
     */
    private var myBlurBasePattern: HnBlurBasePattern? = null

    fun onVisible(rvThirdClassification: RecyclerView) {
        this.mIsPageVisible = true
        // For each child list the helper hands back, this reports the first visible app with state
        // 0 (SCROLL_STATE_IDLE), so the idle check in reportExposureApps passes. Rows missing from
        // data, or without a labelId, are skipped.
        RecyclerViewReportUtils.reportChildRvExposure(
            rvThirdClassification,
            object : RecyclerViewReportUtils.RvChildReportListener {
                override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                    val item = data.getOrNull(assPos) ?: return
                    val labelId = item.ass?.labelId ?: return
                    val firstVisiblePos = getChildFirstVisiblePos(rvChild)
                    reportExposureApps(
                        item, 0, firstVisiblePos,
                        item.ass?.appList ?: ArrayList(),
                        secondLabelId.toLong(),
                        item.ass?.labelId,
                        expand,
                        mGcReportPageParamBean
                    )
                }
            },
            myBlurBasePattern,
            R.id.rv_classification_app_list
        )
    }

    fun onInvisible() {
        this.mIsPageVisible = false
        // Clearing the cache lets the same apps be reported again the next time the page becomes
        // visible.
        mReportPositions.clear()
    }

    override fun convert(holder: BaseViewHolder, item: ItemThirdBean) {
        val rvChild = holder.getViewOrNull<RecyclerView>(R.id.rv_classification_app_list)
        val appList = item.ass?.appList ?: ArrayList()
        holder.setText(R.id.tv_third_title, item.ass?.labelName)
        holder.setGone(R.id.zy_discover_title_more_ll, false)
        holder.setGone(R.id.tv_third_title, false)
        (rvChild?.getTag(R.id.rv_classification_app_list) as? RecyclerView.OnScrollListener)?.let {
            rvChild?.removeOnScrollListener(it)
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Reports every visible position with state 0, so this path skips the idle check; the
            // dedup cache keeps repeats out.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val labelId = item.ass?.labelId ?: return
                val positions = RecyclerViewHelper.getVisibleItem(recyclerView, false)
                    ?: return
                for (pos in positions) {
                    reportExposureApps(
                        item, 0, pos, appList,
                        secondLabelId.toLong(),
                        item.ass?.labelId,
                        expand,
                        mGcReportPageParamBean
                    )
                }
            }

            // Forwards the real scroll state, so only a change to idle reports, and then only the
            // first visible app.
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val labelId = item.ass?.labelId ?: return
                reportExposureApps(
                    item, newState, getChildFirstVisiblePos(recyclerView),
                    appList,
                    secondLabelId.toLong(),
                    item.ass?.labelId,
                    expand,
                    mGcReportPageParamBean
                )
            }
        }
        rvChild?.addOnScrollListener(scrollListener)
        rvChild?.setTag(R.id.rv_classification_app_list, scrollListener)
        // A new horizontal layout manager is set on every bind.
        val layoutManager = BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvChild?.layoutManager = layoutManager
        val mList = ArrayList<AssemblyInfoBean>()
        for (i in appList.indices) {
            val temp = AssemblyInfoBean()
            temp.appInfo = appList[i]
            mList.add(temp)
        }
        val rv = rvChild?.adapter
        // The child adapter is normally attached once in onItemViewHolderCreated and reused here.
        // The check guards against a missing adapter or one of another type.
        if (rv == null || rv !is ThirdClassificationChildExpandAdapter) {
            initAdapter(holder)
        } else {
            rv
        }.setList(mList)
        // The header stays hidden unless there are more apps than getShowMoreSize allows. For
        // example, with one column the limit is 6: six apps hide it and seven show it.
        holder.setGone(
            R.id.zy_discover_title_more_ll,
            appList.isEmpty() || appList.size <= getShowMoreSize() ||
                    false
        )
        initHorizontalLoadMore(holder)
        // The anchor passed is the child item count. With 8 apps, the label list opens anchored at
        // 8.
        initChildRVListener(holder, item, holder.layoutPosition, mList.size)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ItemThirdBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

    }

    /**
     * 左滑
     */
    private fun completeToMore(item: ItemThirdBean, position: Int, anchorPosition: Int) {
        // Missing ids fall back to 0L and a missing name to "", so navigation still proceeds when
        // ass is null.
        val resId: Long = item.ass?.labelId ?: 0L
        val parentId: Long = item.ass?.parentId ?: 0L
        val title: String = item.ass?.labelName ?: ""
        val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
        card.putLong(resId, "key_res_id")
        card.putString("key_ass_name", title)
        card.putLong(parentId, "key_parent_id")
        card.putBoolean("key_is_classification", true)
        card.putBoolean("key_is_anchor_position", true)
        card.putInt(anchorPosition, "key_anchor_position")
        // Attaches the current report page data so the opened screen can carry the reporting
        // context forward.
        card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
        GoRouterHelper.safeGo(card)
    }

    private fun getShowMoreSize(): Int {
        // Maps the column count to the app count above which the "more" header appears. One column
        // gives 6, two give 12, and any other value gives 20.
        return when (UIColumnHelper.commCount) {
            1 -> 6
            2 -> 12
            else -> 20
        }
    }

    private fun initAdapter(viewHolder: BaseViewHolder): ThirdClassificationChildExpandAdapter {
        val adapter = ThirdClassificationChildExpandAdapter()
        // Both listeners capture the parent holder, so child clicks fire that row's hidden views.
        adapter.setOnItemChildClickListener { childAdapter, view, position ->
            handleDownloadClick(viewHolder, childAdapter, view, position)
        }
        adapter.setOnItemClickListener { childAdapter, view, position ->
            handleItemClick(viewHolder, childAdapter, view, position)
        }
        return adapter
    }

    private fun initChildRVListener(parentsHelper: BaseViewHolder, item: ItemThirdBean, position: Int, anchorPosition: Int) {
        val rlLeftMore = parentsHelper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more) ?: return
        rlLeftMore.setOnPullToLeftListener(object : PullToLeftViewGroupLayout.OnPullToLeftListener {
            // Opens the full label list, then calls completeToUpload to reset the pull layout
            // after the release.
            override fun onReleaseFingerToUpload() {
                completeToMore(item,position,anchorPosition)
                rlLeftMore.completeToUpload()
            }

            override fun onStartToUpload() {

            }
        })
    }

    private fun initHorizontalLoadMore(helper: BaseViewHolder) {
        val loadBar = helper.getViewOrNull<HwProgressBar>(R.id.loading_progress) ?: return
        val pullLayout =
            helper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more) ?: return
        // The progress bar is registered as a move view of the pull layout during the left pull.
        pullLayout.setMoveViews(loadBar)
    }

    /**
     * Returns -1 when the layout manager is not a LinearLayoutManager. reportExposureApps then
     * drops that value in its bounds check.
     */
    internal fun getChildFirstVisiblePos(rvChild: RecyclerView): Int {
        val lm = rvChild.layoutManager
        if (lm is LinearLayoutManager) {
            return lm.findFirstVisibleItemPosition()
        }
        return -1
    }

    internal fun reportExposureApps(
        item: ItemThirdBean, newState: Int, visiblePos: Int, data: List<AppInfoBean>,
        labelId: Long?, labelIdSub: Long?, expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        try {
            // Gates run in order: non-idle state, out-of-range position (including -1), then a key
            // already in the cache. Only a first-time idle exposure reaches the report call.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            if (visiblePos < 0 || visiblePos >= data.size) {
                return
            }
            val appInfo = data[visiblePos]
            // For example, parentId 12, labelId 34 and position 2 give the key "12_34_2". A null
            // id appears as "null" in the key.
            val cacheKey = "${item.ass?.parentId}_${item.ass?.labelId}_$visiblePos"
            if (mReportPositions.containsKey(cacheKey)) {
                return
            }
            mReportPositions[cacheKey] = visiblePos
            GCReportManager.reportCategoryPageScrollExposure(
                visiblePos,
                appInfo,
                labelId,
                labelIdSub,
                expand,
                reportPageParamBean
            )
        } catch (e: Throwable) {
            // Any throwable from building or sending the report is logged and swallowed, so a
            // failure never stops scrolling or binding.
            LogRegistryHelper.logError("reportExposureApps error message : ", e.message, TAG)
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Each holder gets its child adapter once here, so convert can reuse it instead of
        // creating one per bind.
        val rvChild = viewHolder.getViewOrNull<HwRecyclerView>(R.id.rv_classification_app_list)
        rvChild?.let {
            it.adapter = initAdapter(viewHolder)
            // Clears any fling listener already set on the child list.
            it.onFlingListener = null
        }
    }

    // 清除缓存用
    fun resetReportPositions() {
        // Called from outside to clear the dedup cache, so every position can be reported again.
        mReportPositions.clear()
    }

    fun setHnBlurBasePattern(blurBasePattern: HnBlurBasePattern?) {
        myBlurBasePattern = blurBasePattern
    }

    fun setReportPageParamBean(reportPageParamBean: ReportPageParamBean?) {
        this.mGcReportPageParamBean = reportPageParamBean
    }
}
