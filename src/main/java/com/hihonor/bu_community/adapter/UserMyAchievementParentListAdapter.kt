/*
 * Shows each page item, a list of badge beans, as a nested grid RecyclerView whose column count
 * comes from screen width, or as a one-column grid with an inflated empty view when the list is
 * empty. Each bind makes a new child adapter and stores it in mAdapter, adds the shared grid
 * decoration once per RecyclerView, and wires item clicks. A click opens badge details in the
 * hosting activity and calls the report method. The tab name set by updateTabName is read only at
 * click time.
 */
package com.hihonor.bu_community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.FragmentUserMyAchievementListParentBinding
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class UserMyAchievementParentListAdapter :
    BaseDataBindingAdapter<List<UserBadgeBean>, FragmentUserMyAchievementListParentBinding>(
        R.layout.fragment_user_my_achievement_list_parent
    ) {
    /**
     * Replaced on every convert, so it points at the child adapter of the page bound most
     * recently; setRecyclerViewEmptyViewNoData reads it.
     */
    var mAdapter: UserMyAchievementListAdapter? = null
    var mTabName: String? = null
    private var emptyViewNoData: View? = null
    /**
     * Recomputed only when getOrUpdateGridLayoutManager builds a multi-column grid.
     */
    var middleHorizontalSpacing: Int = 0
    /**
     * One decoration instance is shared by every nested RecyclerView, so initParam changes its
     * spacing for all of them.
     */
    val gridCommonDecoration = GridCommonDecoration()

    override fun convert(
        holder: BaseViewHolder,
        item: List<UserBadgeBean>
    ) {
        val binding = getBinding(holder) ?: return
        mAdapter = UserMyAchievementListAdapter()
        binding.recyclerView.layoutManager =
            getOrUpdateGridLayoutManager(item.isNullOrEmpty())
        // A rebound holder keeps its decorations, and adding the same one twice would apply its
        // offsets twice.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(gridCommonDecoration)
        }
        binding.recyclerView.adapter = mAdapter
        // The nested grid does not scroll itself; scrolling is left to the outer list.
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        binding.recyclerView.isNestedScrollingEnabled = false
        // The layout manager was already built with one column for this case, so the empty view
        // spans the full width.
        if (item.isNullOrEmpty()) {
            setRecyclerViewEmptyViewNoData()
        } else {
            mAdapter?.setList(item)
        }
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (ViewClickUtil.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The safe cast gives null for a non-badge item; navigation and the report then get a
            // null id.
            val bean = adapter.getItem(position) as? UserBadgeBean
            // Details open only when the context resolves to UserMyAchievementListActivity, but
            // the report below is sent either way.
            val activity = ActivityManagerHelper.findActivity(context)
            (activity as? UserMyAchievementListActivity)?.go2BadgeDetails(
                bean?.id,
                "F224"
            )
            val reportArgsHelper: ReportArgsHelper = ReportArgsHelper
            reportFragmentBadgeClick(
                first_page_code = reportArgsHelper.first_page_code,
                current_page_code = reportArgsHelper.current_page_code,
                from_page_code = reportArgsHelper.from_page_code,
                first_page_id = reportArgsHelper.first_page_id,
                current_page_id = reportArgsHelper.current_page_id,
                from_page_id = reportArgsHelper.from_page_id,
                from_ass_id = reportArgsHelper.from_ass_id,
                ass_id = "F224",
                tab_pos = mTabName,
                item_pos = position.toString(),
                badge_id = bean?.id,
            )
        }
    }

    private fun setRecyclerViewEmptyViewNoData() {
        // A new empty view is inflated on each bind, so every page keeps its own.
        val layoutInflater = LayoutInflater.from(AppContext.appContext)
        emptyViewNoData = layoutInflater.inflate(
            R.layout.item_user_achievement_badge_empty,
            mAdapter?.emptyLayout, false
        )
        // Sizes the empty-view container to the screen width minus 24dp.
        emptyViewNoData?.findViewById<LinearLayout>(R.id.ll_container)
            ?.layoutParams?.width =
            SizeHelper.getScreenWidth() - SizeHelper.dp2px(24f)

        // 此处需要判断，否则重试时，会因为之前已经存在，而崩溃
        emptyViewNoData?.run {
            // removeAllViews clears every child of the old parent, not just this view.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeAllViews()
            }
            mAdapter?.setEmptyView(this)
        }
    }

    /**
     * 根据屏幕大小获取网格工具管理器
     */
    fun getOrUpdateGridLayoutManager(isEmptyView: Boolean? = false): WrapGridLayoutManager {
        if (isEmptyView == true) {
            return WrapGridLayoutManager(AppContext.appContext, 1, RecyclerView.VERTICAL, false)
        } else {
            // Worked example: a 1080px screen at density 3 gives 1080 - 144 = 936px available and
            // 300px per cell. That makes 3 columns and (936 - 900) / 3 = 12px of middle spacing.
            val availableWidth = SizeHelper.getScreenWidth() - SizeHelper.dp2px(48f)
            val tempContentWidth = SizeHelper.dp2px(100f)
            val spanCount: Int = availableWidth / tempContentWidth
            val tempMiddleHorSpace: Int = (availableWidth - tempContentWidth * spanCount) / spanCount
            middleHorizontalSpacing = tempMiddleHorSpace
            gridCommonDecoration.initParam(
                middleHorizontalSpacing, spanCount = spanCount
            )
            val wrapGridLayoutManager =
                WrapGridLayoutManager(AppContext.appContext, spanCount, RecyclerView.VERTICAL, false)
            // With both scroll directions off, the grid does not scroll inside the outer list.
            wrapGridLayoutManager.setCanScrollVertically(false)
            wrapGridLayoutManager.setCanScrollHorizontally(false)
            return wrapGridLayoutManager
        }
    }

    /**
     * The body is empty. The call exists for its GCVarReportPoint annotation and event id, and the
     * arguments carry the page codes, tab name, position and badge id.
     */
    @GCVarReportPoint(eventId = "8810092224003")
    fun reportFragmentBadgeClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        first_page_id: Int,
        current_page_id: Int,
        from_page_id: Int,
        from_ass_id: String?,
        ass_id: String?,
        tab_pos: String?,
        item_pos: String?,
        badge_id: String?
    ) {
    }

    /**
     * Only stores the name for later click reports; nothing is rebound.
     */
    fun updateTabName(tabName: String?) {
        mTabName = tabName
    }
}
