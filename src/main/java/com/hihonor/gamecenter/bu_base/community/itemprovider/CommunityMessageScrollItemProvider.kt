/*
 * Renders a card with an optional title, a grid of child items and a more link. The child
 * RecyclerView starts as a one-column WrapGridLayoutManager. convert then sets its span count from
 * UIColumnHelper.getCommCount. childAdapterSetList trims the child list to the count from this
 * class's own getCommCount, which is 3 or 6 depending on the column type. Tapping more clears
 * CommunityStrategyCardDataHolder, opens the strategy guide more screen and sends one of two click
 * reports, chosen by whether the current page is an app detail page.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class CommunityMessageScrollItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderCommonHScrollBinding>() {

    override val itemViewType: Int get() = 5

    override val layoutId: Int get() = R.layout.community_item_provider_common_h_scroll

    override fun getCardBackgroundViewId(): Int? = null

    override fun isNeedPressing() = true

    /**
     * Spacing is applied as start and end margins of the child RecyclerView rather than as
     * padding, so the returned padding is zero; reassigning layoutParams makes the view pick up
     * the new margins.
     */
    override fun provideChildRvHPadding(rvChild: HwRecyclerView): Size {
        val layoutParams = rvChild.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginStart = AppContext.appContext.resources.getDimensionPixelOffset(
                R.dimen.magic_dimens_element_horizontal_middle_2
            )
            layoutParams.marginEnd = AppContext.appContext.resources.getDimensionPixelOffset(
                R.dimen.magic_dimens_element_horizontal_middle_2
            )
            rvChild.layoutParams = layoutParams
        }
        return Size(0, 0)
    }

    override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        return Size(0, 0)
    }

    /**
     * convert overwrites this span count of 1 with UIColumnHelper.getCommCount on each bind.
     */
    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return WrapGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderCommonHScrollBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        // Only ResourcePositionBean items get the span count, title and more link; other items
        // stop after the base binding.
        if (item !is ResourcePositionBean) return
        (binding.recyclerViewChild.layoutManager as? GridLayoutManager)?.spanCount =
            UIColumnHelper.getCommCount()
        DeviceCompatUtils.regionCompat(binding.recyclerViewChild)
        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title)
        // A null or empty resourceName hides the whole clTitle area rather than showing an empty
        // title.
        if (item.resourceName.isNullOrEmpty()) {
            binding.clTitle.visibility = View.GONE
        } else {
            binding.clTitle.visibility = View.VISIBLE
            tvTitle?.text = item.resourceName
        }
        // The listener is set again on each bind, so it always captures the current item and view
        // holder.
        binding.layoutMore.tvMore.setOnClickListener {
            // Fast repeated taps are ignored, so navigation and reporting run once per tap burst.
            if (ViewClickUtil.isFastDoubleClick()){
                return@setOnClickListener
            }
            CommunityStrategyCardDataHolder.clearData()
            // The background colour comes from the first item of the parent adapter, not from this
            // item; if position 0 is missing or not a ResourcePositionBean, null is passed.
            val pageBgColor = CommunityAssHelper.getPageBgColor(
                getAdapter()?.getItemOrNull(0) as? ResourcePositionBean
            )
            val assLinkId = CommunityAssReportHelper.getAssId(item)
            CommunityNavHelper.toStrategyGuideMoreActivity(
                item.userIds,
                item.xCatalogueName,
                pageBgColor,
                assId = assLinkId
            )
            // Both reports send the same fields apart from the event id and the app fields. The
            // app detail page sends the main_app_* values and other pages send the app_* values.
            // viewHolder.layoutPosition is read at click time, not at bind time.
            if (CommunityAssReportHelper.isAppDetailPage()) {
                GCReportManager.reportAppDetailPageMessageClick(
                    "8810083603",
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    viewHolder.layoutPosition,
                    ReportArgsHelper.main_app_package,
                    ReportArgsHelper.main_app_id,
                    ReportArgsHelper.main_app_version,
                    ReportArgsHelper.forum_id,
                    assLinkId,
                    item.resourceName,
                    null,
                    null,
                    null,
                    null,
                    ReportClickType.STRATEGY_MORE_CLICK.code,
                    getReportPageParamBean(),
                )
            } else {
                GCReportManager.reportStrategyMessageClick(
                    "8810873603",
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    viewHolder.layoutPosition,
                    ReportArgsHelper.app_package,
                    ReportArgsHelper.app_id,
                    ReportArgsHelper.app_version,
                    ReportArgsHelper.forum_id,
                    assLinkId,
                    item.resourceName,
                    null,
                    null,
                    null,
                    null,
                    ReportClickType.STRATEGY_MORE_CLICK.code,
                    getReportPageParamBean(),
                )
            }
        }
    }

    override fun childAdapterSetList(rvChild: HwRecyclerView, item: BaseCommunityAssBean) {
        val adapter = rvChild.adapter
        val childAdapter = if (adapter is CommunityScrollChildAdapter) adapter else null
        // Shows at most getCommCount() items. With column type 0 and 5 children, the first 3 are
        // set; with 2 children, both are. A null child list passes null to setList, and an adapter
        // that is not a CommunityScrollChildAdapter is left unchanged.
        childAdapter?.setList(item.getChildListData()?.subList(0, getCommCount().coerceAtMost(item.getChildListData()?.size ?: 0)))
    }

    fun getCommCount(): Int {
        // Column types 1 and 2 give 6 items; type 0 and any other value give 3.
        return when (UIColumnHelper.getColumnType()) {
            2 -> 6
            1 -> 6
            0 -> 3
            else -> 3
        }
    }

    /**
     * PHONE_COUNT and PAD_COUNT hold the same 3 and 6 that getCommCount returns as literals.
     */
    companion object {
        const val PHONE_COUNT = 3
        const val PAD_COUNT = 6
    }
}
