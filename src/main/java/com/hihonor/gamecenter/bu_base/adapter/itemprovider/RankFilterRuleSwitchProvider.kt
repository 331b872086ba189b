/*
 * Renders the rank screen's filter and sort bar. convert first caps the width of the sort-rule
 * text according to the device form, then, for ItemDescribeBean items, picks which views to show.
 * The choice depends on showFilter and whether orderRuleDesc is empty. There are three layouts:
 * sort text alone between two dividers, a switch with both texts, or a switch with only the filter
 * text. Other combinations change no visibility.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 排行界面 状态切换
 */
class RankFilterRuleSwitchProvider<T : AssemblyInfoBean>(
    val layout: Int = R.layout.item_rank_filter_layout
) : BaseItemProvider<T>() {

    /**
     * Pixel sizes are computed once per provider instance and reused on every bind.
     */
    private val dp224 = SizeHelper.dp2px(224f)
    private val dp560 = SizeHelper.dp2px(560f)

    /**
     * showFilter 0 or 1 selects the layout, and isSwitchOnOff picks the switch image.
     * orderRuleDesc and showFilterDesc supply the two labels.
     */
    data class ItemDescribeBean(
        var isSwitchOnOff: Boolean = false,
        var showFilter: Int = 0,
        var showFilterDesc: String? = null,
        var orderRuleDesc: String? = null
    ) : AssemblyInfoBean()

    override val itemViewType: Int get() {
        return 130
    }

    override val layoutId: Int get() = layout

    override fun convert(helper: BaseViewHolder, item: T) {
        val showFilterSwitchView: HwImageView = helper.getView(R.id.check_rank_filter)
        val rankOnOrderTextView: HwTextView = helper.getView(R.id.tv_rank_on_order)
        val rankFilterTextView: HwTextView = helper.getView(R.id.tv_check_rank_Desc)

        val filterTextView: HwTextView = helper.getView(R.id.tv_rank_filter_off)
        val dividerFilterLineRight:View = helper.getView(R.id.view_filter_line_right)
        val dividerFilterLineLeft:View = helper.getView(R.id.view_filter_line_left)
        // 设置筛选文字的最大宽度
        if (HonorDeviceUtils.isFoldable() &&
            (!HonorDeviceUtils.isFold() &&
                    !HonorDeviceUtils.isFloatingWindow(ContextUtils.scanForActivity(context)) &&
                    !SplitModeUtil.isSplitMode(ContextUtils.scanForActivity(context)))
        ) {
            filterTextView.setMaxWidth(dp560)
        } else {
            if (HonorDeviceUtils.isTabletWindow(AppContext.appContext)) {
                filterTextView.setMaxWidth(dp560)
            } else {
                filterTextView.setMaxWidth(dp224)
            }
        }
        // Items of any other type only get the width cap, with no visibility or text changes.
        if (item is ItemDescribeBean) {
            // The switch image is updated even in the case below where the switch ends up hidden.
            if (item.isSwitchOnOff) {
                showFilterSwitchView.setImageResource(R.drawable.item_rank_switch_on)
            } else {
                showFilterSwitchView.setImageResource(R.drawable.item_rank_switch_off)
            }
            // Sort-only layout: the switch and the two rank texts are hidden, and the rule text is
            // shown between both dividers.
            if (item.showFilter == 0 && !item.orderRuleDesc.isNullOrEmpty()) {
                showFilterSwitchView.visibility = View.GONE
                rankOnOrderTextView.visibility = View.GONE
                rankFilterTextView.visibility = View.GONE
                filterTextView.visibility = View.VISIBLE
                dividerFilterLineRight.visibility = View.VISIBLE
                dividerFilterLineLeft.visibility = View.VISIBLE
                filterTextView.text = item.orderRuleDesc
            } else if (item.showFilter == 1 && !item.orderRuleDesc.isNullOrEmpty()) {
                showFilterSwitchView.visibility = View.VISIBLE
                rankOnOrderTextView.visibility = View.VISIBLE
                rankFilterTextView.visibility = View.VISIBLE
                rankOnOrderTextView.text = item.orderRuleDesc
                rankFilterTextView.text = item.showFilterDesc
                filterTextView.visibility = View.GONE
                dividerFilterLineRight.visibility = View.GONE
                dividerFilterLineLeft.visibility = View.GONE
            } else if (item.showFilter == 1 && item.orderRuleDesc.isNullOrEmpty()) {
                showFilterSwitchView.visibility = View.VISIBLE
                rankFilterTextView.visibility = View.VISIBLE
                rankOnOrderTextView.visibility = View.GONE
                rankFilterTextView.text = item.showFilterDesc
                filterTextView.visibility = View.GONE
                dividerFilterLineRight.visibility = View.GONE
                dividerFilterLineLeft.visibility = View.GONE
            }
        }
    }
}
