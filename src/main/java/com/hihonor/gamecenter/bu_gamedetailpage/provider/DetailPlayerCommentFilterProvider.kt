/*
 * Binds the comment-filter header row with two pairs of toggles, hottest/newest and
 * all/same-device. For a CommentFilterAssemblyInfoBean it picks colours and background drawables
 * from immersive mode, dark mode and immersiveBtnColor, then styles each toggle. The bean's
 * isHottest and isAll flags are the shared state: click listeners write them and pass a view id to
 * handleItemClick, and the rest of convert reads them to set colours, selection and backgrounds.
 * Hottest/newest clicks recolour their text immediately. All/same-device clicks only set the flag
 * and report, so their look changes on the next bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentFilterAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DetailPlayerCommentFilterProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    override val layoutId: Int
        get() = R.layout.zy_app_comment_filter_item
    override val itemViewType: Int
        get() = 10011
    override fun isNeedPressing(): Boolean = false

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)

        if (item is CommentFilterAssemblyInfoBean) {
            val tvTitle = viewHolder.getView<HwTextView>(R.id.tvCommentFilterTitle)
            val tvHottest = viewHolder.getView<HwTextView>(R.id.tvHottest)
            val vFilterDiv = viewHolder.getView<View>(R.id.vFilterDiv)
            val tvNewest = viewHolder.getView<HwTextView>(R.id.tvNewest)
            val tvAllOf = viewHolder.getView<CustomFontTabView>(R.id.tvAllOf)
            val tvSameDevice = viewHolder.getView<CustomFontTabView>(R.id.tvSameDevice)
            // Read once so that the palette choice and the later branches all agree on the same
            // mode.
            val immersive = isImmersive()
            val blueColor: Int
            val grayColor: Int
            val defaultColor: Int
            val normalId: Int
            val selectId: Int
            val splitColor: Int

            // Immersive mode uses inverse colours and the immersive shapes. Otherwise, dark mode
            // only swaps the unselected background and the divider colour, and the selected shape
            // stays the non-immersive one.
            if (immersive) {
                blueColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
                grayColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_text_tertiary_inverse)
                defaultColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_text_primary_inverse)
                normalId = R.drawable.shape_comment_filter_bg_normal_immersive
                selectId = R.drawable.shape_comment_filter_bg_select_immersive
                splitColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_list_divider_dark)
            } else {
                blueColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_primary)
                grayColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_tertiary)
                defaultColor = ContextCompat.getColor(AppContext.appContext, R.color.textColorPrimary)
                if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                    normalId = R.drawable.shape_comment_filter_bg_normal_immersive
                    splitColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_list_divider_dark)
                } else {
                    normalId = R.drawable.shape_comment_filter_bg_normal
                    splitColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_list_divider)
                }
                selectId = R.drawable.shape_comment_filter_bg_select
            }

            tvTitle.setTextColor(blueColor)
            // Listeners are reassigned on every bind, replacing any left from an earlier item in a
            // recycled holder, and each one captures the current item.
            tvHottest.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                (item as CommentFilterAssemblyInfoBean).isHottest = true
                handleItemClick(viewHolder, R.id.view_point_comment_show_filter_hot)
                tvHottest.setTextColor(blueColor)
                tvNewest.setTextColor(grayColor)
                NBSActionInstrumentation.onClickEventExit()
            }
            tvNewest.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                (item as CommentFilterAssemblyInfoBean).isHottest = false
                handleItemClick(viewHolder, R.id.view_point_comment_show_filter_new)
                tvHottest.setTextColor(grayColor)
                tvNewest.setTextColor(blueColor)
                NBSActionInstrumentation.onClickEventExit()
            }
            vFilterDiv.setBackgroundColor(splitColor)
            // These write isAll and report the choice but change no colours or backgrounds
            // themselves.
            tvAllOf.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                (item as CommentFilterAssemblyInfoBean).isAll = true
                handleItemClick(viewHolder, R.id.view_point_comment_show_filter_all)
                NBSActionInstrumentation.onClickEventExit()
            }
            tvSameDevice.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                (item as CommentFilterAssemblyInfoBean).isAll = false
                handleItemClick(viewHolder, R.id.view_point_comment_show_filter_same_device)
                NBSActionInstrumentation.onClickEventExit()
            }
            // In immersive mode both tabs share defaultColor whatever is selected. Otherwise the
            // selected tab uses immersiveBtnColor when it is nonzero, else game_accent, and the
            // other tab uses defaultColor.
            if (immersive) {
                tvAllOf.setTextColor(defaultColor)
                tvSameDevice.setTextColor(defaultColor)
            } else {
                val enableColor = if (immersiveBtnColor != 0) {
                    immersiveBtnColor
                } else {
                    AppContext.getColor(R.color.game_accent)
                }
                if (item.isAll) {
                    tvAllOf.setTextColor(enableColor)
                    tvSameDevice.setTextColor(defaultColor)
                } else {
                    tvAllOf.setTextColor(defaultColor)
                    tvSameDevice.setTextColor(enableColor)
                }
            }
            // The selected state of the CustomFontTabView follows isAll in every mode, separately
            // from the text colours above.
            if (item.isAll) {
                tvAllOf.setSelect(true)
                tvSameDevice.setSelect(false)
            } else {
                tvAllOf.setSelect(false)
                tvSameDevice.setSelect(true)
            }

            // Reapplies the hottest/newest colours from the bean, so a rebound row shows its
            // stored state rather than whatever the last click painted.
            if (item.isHottest) {
                tvHottest.setTextColor(blueColor)
                tvNewest.setTextColor(grayColor)
            } else {
                tvHottest.setTextColor(grayColor)
                tvNewest.setTextColor(blueColor)
            }

            // There are three cases. In immersive mode with a button colour, the immersive select
            // shape is tinted at full opacity. With a button colour outside immersive mode, the
            // same shape is tinted with alpha 39 out of 255, roughly 15% opacity. With no button
            // colour, the selectId drawable is used after mutate(), so its state is not shared
            // with other users of that resource. Note that in immersive mode selectId is already
            // the immersive shape.
            val drawableSelect = if (immersive && immersiveBtnColor != 0) {
                ColorUtils.reviseBgColor(R.drawable.shape_comment_filter_bg_select_immersive, immersiveBtnColor)
            } else if (immersiveBtnColor != 0) {
                val drawableWithColor =
                    ColorUtils.reviseBgColor(R.drawable.shape_comment_filter_bg_select_immersive, immersiveBtnColor)
                drawableWithColor?.alpha = 39
                drawableWithColor
            } else {
                ContextCompat.getDrawable(AppContext.appContext, selectId)?.mutate()
            }

            // Only the selected tab gets drawableSelect. The other tab is reset to the normalId
            // resource, so a recycled row never keeps both tabs highlighted.
            if (item.isAll) {
                tvAllOf.background = drawableSelect
                tvSameDevice.setBackgroundResource(normalId)
            } else {
                tvAllOf.setBackgroundResource(normalId)
                tvSameDevice.background = drawableSelect
            }
        }
    }
}
