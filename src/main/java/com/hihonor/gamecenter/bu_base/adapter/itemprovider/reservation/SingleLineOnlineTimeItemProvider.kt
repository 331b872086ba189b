/*
 * Binds one row of a reservation timeline list, showing a description, an online-time label and
 * the timeline decorations around it. convert first normalises appInfo with TransToAppInfoHelper,
 * then picks the description and time from inner-test info when reservationType is 1, or from
 * order info otherwise. From the time string and the row's position it sets which lines and blanks
 * are visible. initItemTheme and the last-row logic both key on itemStyle: 0 gets the standard
 * colours and any other value gets the immersive variants. setLayoutParams gives the final SINGLE
 * or BOTTOM card a bottom margin.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.reservation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

open class SingleLineOnlineTimeItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Used twice below: position 0 hides the top connector line, and the last index of the
        // adapter data gets the gradient start line.
        val layoutPosition = viewHolder.layoutPosition
        // 描述信息：
        // 内测预约：锁定时为预下载生效时间或内测简介，否则为应用简介
        // 其他：锁定的正常预约为预下载生效时间或预约简介，否则为应用类型和标签信息
        val appInfo = item.appInfo
        // Empty when order info or its time is missing. In the non-inner-test branch an empty
        // value hides the time row and both bottom blanks.
        val onlineTime = item.appInfo?.orderInfo?.onlineTmStr ?: ""
        appInfo?.let {
            TransToAppInfoHelper.initAppInfoBean(it)
        }
        // Only reservationType 1 takes the inner-test path; every other value, including 0, falls
        // to the else branch.
        if (item.reservationType == 1) {
            val innerOnlineTime = appInfo?.innerTestInfo?.onlineTmStr ?: ""
            // For a locked app, pre-download apps show effectTime, or the stay_tuned string when
            // that is null. Other locked apps show the brief online description, or an empty
            // string.
            val briefDesc = if (appInfo?.locked == true) {
                if (AppType.isPreDownloadApp(appInfo)) {
                    appInfo.effectTime ?: AppContext.appContext.getString(R.string.stay_tuned)
                } else {
                    appInfo.innerTestInfo?.briefOnlineDesc
                        ?: ""
                }
            } else {
                appInfo?.briefDesc ?: ""
            }
            viewHolder.setText(R.id.tv_desc, briefDesc)
            // Visibility rules: the time row is gone when the time is empty, the top line is gone
            // on the first row, and line_view is gone for TOP and SINGLE cards.
            viewHolder.setText(R.id.tv_online_time, innerOnlineTime)
                .setGone(R.id.layout_online_time_line, innerOnlineTime.isEmpty())
                .setGone(R.id.view_top_line, layoutPosition == 0)
                .setGone(
                    R.id.line_view,
                    item.cardType == CardType.TOP || item.cardType == CardType.SINGLE
                )

            if (innerOnlineTime.isEmpty()) {
                viewHolder.setGone(R.id.view_bottom_blank_top, true)
                viewHolder.setGone(R.id.view_bottom_blank_bottom, true)
            } else {
                viewHolder.setGone(R.id.view_bottom_blank_top, false)
                viewHolder.setGone(R.id.view_bottom_blank_bottom, false)
            }

            // Falls back to 0 when the adapter or its data is null, making size - 1 equal -1, so
            // no row takes the last-row branch.
            val size = adapter?.data?.size ?: 0
            val view = viewHolder.getView<View>(R.id.view_start_line)
            // For example, with 5 items only position 4 gets the fading gradient; positions 0 to 3
            // get a solid line colour.
            if (layoutPosition == size - 1) {
                view.setBackgroundColor(Color.TRANSPARENT)
                if (itemStyle == 0) {
                    view.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_grey_line_gradient)
                } else {
                    view.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_grey_line_gradient_immersive
                    )
                }
            } else {
                // Holders are recycled, so each branch resets both the drawable and the colour
                // form of the background rather than relying on the previous binding.
                view.background = null
                if (itemStyle == 0) {
                    view.setBackgroundColor(context.getColor(R.color.magic_color_tertiary))
                } else {
                    view.setBackgroundColor(
                        context.getColor(R.color.magic_color_fg_inverse_disable_translucent)
                    )
                }
            }
        } else {
            // The locked-app description applies only to reservationType 0. Any other non-1 type
            // always shows classifyAndLabel, or empty.
            val briefDesc = if (item.reservationType == 0 && appInfo?.locked == true) {
                if (AppType.isPreDownloadApp(appInfo)) {
                    appInfo.effectTime
                        ?: AppContext.appContext.getString(R.string.stay_tuned)
                } else {
                    appInfo.orderInfo?.briefOnlineDesc ?: ""
                }
            } else {
                appInfo?.classifyAndLabel ?: ""
            }
            viewHolder.setText(R.id.tv_desc, briefDesc)
            // Same visibility rules as the inner-test branch, but driven by onlineTime.
            viewHolder.setText(R.id.tv_online_time, onlineTime)
                .setGone(R.id.layout_online_time_line, onlineTime.isEmpty())
                .setGone(R.id.view_top_line, layoutPosition == 0)
                .setGone(
                    R.id.line_view,
                    item.cardType == CardType.TOP || item.cardType == CardType.SINGLE
                )

            if (onlineTime.isEmpty()) {
                viewHolder.setGone(R.id.view_bottom_blank_top, true)
                viewHolder.setGone(R.id.view_bottom_blank_bottom, true)
            } else {
                viewHolder.setGone(R.id.view_bottom_blank_top, false)
                viewHolder.setGone(R.id.view_bottom_blank_bottom, false)
            }

            val size = adapter?.data?.size ?: 0
            val view = viewHolder.getView<View>(R.id.view_start_line)
            if (layoutPosition == size - 1) {
                view.setBackgroundColor(Color.TRANSPARENT)
                if (itemStyle == 0) {
                    view.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_grey_line_gradient)
                } else {
                    view.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_grey_line_gradient_immersive
                    )
                }
            } else {
                view.background = null
                if (itemStyle == 0) {
                    view.setBackgroundColor(context.getColor(R.color.magic_color_tertiary))
                } else {
                    view.setBackgroundColor(
                        context.getColor(R.color.magic_color_fg_inverse_disable_translucent)
                    )
                }
            }
        }
        // Runs after either branch, so every reservation type gets it.
        setFireMark(viewHolder, item)
    }

    override val itemViewType: Int get() {
        return 34
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_single_line_online_time
    }

    // 根据卡片样式设置圆点、线条和时间文字的颜色
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // itemStyle 0 uses the grey dot and tertiary or secondary colours. Any other value uses
        // the immersive dot and the inverse secondary text colour for both lines and the time
        // text.
        if (itemStyle == 0) {
            viewHolder.getView<View>(R.id.view_grey_dot).background =
                ContextCompat.getDrawable(context, R.drawable.shape_grey_dot)
            viewHolder.getView<View>(R.id.view_bottom_line)
                .setBackgroundColor(AppContext.getColor(R.color.magic_color_tertiary))
            viewHolder.getView<View>(R.id.view_top_line)
                .setBackgroundColor(AppContext.getColor(R.color.magic_color_tertiary))
            viewHolder.getView<TextView>(R.id.tv_online_time)
                .setTextColor(AppContext.getColor(R.color.magic_color_secondary))
        } else {
            viewHolder.getView<View>(R.id.view_grey_dot).background =
                ContextCompat.getDrawable(context, R.drawable.shape_grey_dot_immersive)
            viewHolder.getView<View>(R.id.view_bottom_line)
                .setBackgroundColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            viewHolder.getView<View>(R.id.view_top_line)
                .setBackgroundColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            viewHolder.getView<TextView>(R.id.tv_online_time)
                .setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
        }
    }

    override fun setItemViewDrawable(helper: BaseViewHolder, drawable: Drawable?) {
        // A null drawable leaves the current background unchanged. Otherwise hideCardDivider is
        // applied to the drawable before it is placed on the inner content layout rather than the
        // item root.
        drawable?.let {
            CardStyleHelper.hideCardDivider(it)
            val layout = helper.getView<ConstraintLayout>(R.id.layout_provider_content)
            layout?.background = drawable
        }
    }

    override fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        // The dimension resource is read in pixels and truncated to an Int.
        val margin =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                .toInt()
        // SINGLE and BOTTOM cards get the bottom margin only at the last adapter index. For
        // example, with 10 items a BOTTOM card at position 9 gets it and one at position 6 gets 0.
        // MIDDLE and TOP reset all margins to 0, and other card types leave the params untouched.
        when (itemType) {
            CardType.SINGLE -> {
                val size = adapter?.data?.size ?: 0
                layoutParams.setMargins(0, 0, 0, if (position == size - 1) margin else 0)
            }
            CardType.BOTTOM -> {
                val size = adapter?.data?.size ?: 0
                layoutParams.setMargins(0, 0, 0, if (position == size - 1) margin else 0)
            }
            CardType.MIDDLE, CardType.TOP -> layoutParams.setMargins(0, 0, 0, 0)
            else -> {}
        }
    }
}
