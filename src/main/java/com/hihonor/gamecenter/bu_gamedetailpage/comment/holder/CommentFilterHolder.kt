/*
 * Binds the comment filter header, which has a sort pair (hottest / newest) and a scope pair (all
 * players / same device). bindData hides the whole row when there are no comments and none of the
 * user's own. Otherwise it picks one color set from immersive mode, dark mode or the default, and
 * applies it according to the isHottest and isAll flags on the CommentFilterData. Click handlers
 * write those flags back into the same data object and report the choice through
 * OnCommentClickListener. The sort pair recolors itself at once, while the scope pair restyles
 * only on the next bindData.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFilterData
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 评论头
 */
class CommentFilterHolder(
    itemView: View,
    private val clickListener: OnCommentClickListener,
    private val filterColor: Int? = null,
    /**
     * 是否沉浸式
     */
    private val isImmersive: Boolean
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * 所有在线玩家、同设备
     */
    private val tvCommentFilterTitle: HwTextView = itemView.findViewById(R.id.tvCommentFilterTitle)
    private val rlRoot: View = itemView.findViewById(R.id.zy_app_comment_filter_rl_root)

    private val tvHottest: HwTextView = itemView.findViewById(R.id.tvHottest)
    private val vFilterDiv: View = itemView.findViewById(R.id.vFilterDiv)
    private val tvNewest: HwTextView = itemView.findViewById(R.id.tvNewest)

    private val tvAllOf: CustomFontTabView = itemView.findViewById(R.id.tvAllOf)
    private val tvSameDevice: CustomFontTabView = itemView.findViewById(R.id.tvSameDevice)

    /**
     * Attach data to holder
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: CommentBaseData?) {
        // Any other item type leaves the views untouched.
        if (data !is CommentFilterData) {
            return
        }

        // 有评论数量才显示
        if (data.num > 0 || data.isHasMyData) {
            // The row shows when num is above zero or the user has own data; for example, num 0
            // with isHasMyData true still shows it.
            rlRoot.visibility = View.VISIBLE
        } else {
            rlRoot.visibility = View.GONE
            // Returning here skips all styling and listener setup for the hidden row.
            return
        }


        // 最新最热
        // 默认颜色
        var selectTxtColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_primary)
        var unSelectTxtColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_tertiary)
        var selectAll = ContextCompat.getColor(AppContext.appContext, R.color.textColorPrimary)
        // 未选中背景
        var unSelectBgRes =  R.drawable.shape_comment_filter_bg_normal
        // 未选中分割线背景
        var divColor =  ContextCompat.getColor(AppContext.appContext,R.color.magic_color_list_divider)
        // 选中背景
        var selectBgRes = R.drawable.shape_comment_filter_bg_select

        // Immersive mode replaces every text color, the divider and both backgrounds with inverse
        // variants.
        if (isImmersive) {
            // 沉浸式
            // 默认颜色
            selectTxtColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
            unSelectTxtColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_text_tertiary_inverse)
            selectAll = ContextCompat.getColor(AppContext.appContext, R.color.magic_text_primary_inverse)

            // 未选中背景
            unSelectBgRes =  R.drawable.shape_comment_filter_bg_normal_immersive
            // 未选中分割线背景
            divColor =  ContextCompat.getColor(AppContext.appContext,R.color.magic_color_list_divider_dark)
            // 选中背景
            selectBgRes = R.drawable.shape_comment_filter_bg_select_immersive
        }else {
            // Outside immersive mode, dark mode swaps only the unselected background and the
            // divider; the text colors and the selected background keep their defaults.
            if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                // 暗黑背景
                unSelectBgRes = R.drawable.shape_comment_filter_bg_normal_immersive
                divColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_list_divider_dark)
            }
        }



        // The title always uses the selected text color of the chosen set.
        tvCommentFilterTitle.setTextColor(selectTxtColor)

        // Tapping the hottest tab sets isHottest, reports 1 to the listener and recolors both sort
        // tabs at once, without waiting for a rebind; the lambda captures this bind's colors.
        tvHottest.setOnClickListener { v: View? ->
            data.isHottest = true
            clickListener.changeHotFilter(1)
            tvHottest.setTextColor(selectTxtColor)
            tvNewest.setTextColor(unSelectTxtColor)
        }
        // The newest tab mirrors the hottest tab and reports 0.
        tvNewest.setOnClickListener { v: View? ->
            data.isHottest = false
            clickListener.changeHotFilter(0)
            tvHottest.setTextColor(unSelectTxtColor)
            tvNewest.setTextColor(selectTxtColor)

        }

        vFilterDiv.setBackgroundColor(divColor)
        // 所有在线玩家、同设备
        tvAllOf.setOnClickListener({ v: View? ->
            data.isAll = true
            // The scope tabs report 0 for all and 6 for same device; they only update isAll here
            // and set no colors, selection or backgrounds.
            clickListener.changeStarFilter(0)
        })

        tvSameDevice.setOnClickListener({ v: View? ->
            data.isAll = false
            clickListener.changeStarFilter(6)
        })

        // In immersive mode both scope tabs share one text color, so the selection shows only
        // through setSelect and the background.
        if (isImmersive) {
            tvAllOf.setTextColor(selectAll)
            tvSameDevice.setTextColor(selectAll)
        }else {
            // A null or 0 filterColor falls back to game_accent, so filterColor 0 gives
            // game_accent; any other value is used as it is.
            val titleColor = when {
                filterColor == null || filterColor == 0 -> ContextCompat.getColor(AppContext.appContext,R.color.game_accent)
                else -> filterColor
            }
            // The selected scope tab gets the highlight color and the other gets the plain primary
            // text color.
            if (data.isAll){
                tvAllOf.setTextColor(titleColor)
                tvSameDevice.setTextColor(selectAll)
            }else {
                tvAllOf.setTextColor(selectAll)
                tvSameDevice.setTextColor(titleColor)
            }
        }

        // setSelect runs in both modes, after the text colors are set.
        if (data.isAll){
            tvAllOf.setSelect(true)
            tvSameDevice.setSelect(false)
        }else {
            tvAllOf.setSelect(false)
            tvSameDevice.setSelect(true)
        }


        // Sort-tab colors are set again from isHottest on each bind, because a recycled holder may
        // still carry colors from another item.
        if (data.isHottest){
            tvHottest.setTextColor(selectTxtColor)
            tvNewest.setTextColor(unSelectTxtColor)
        }else {
            tvHottest.setTextColor(unSelectTxtColor)
            tvNewest.setTextColor(selectTxtColor)
        }

        // Immersive mode tints with filterColor unless it is null or 0.
        // Non-immersive mode tints only a non-zero color, at alpha 39 of 255, about 15%.
        val selectCpBg = when {
            // Tints the immersive select shape with filterColor at full opacity; the `?: 0` cannot
            // take effect after the null check.
            isImmersive && filterColor != null && filterColor != 0 -> {
                ColorUtils.reviseBgColor(R.drawable.shape_comment_filter_bg_select_immersive, filterColor ?: 0)
            }
            // A non-immersive page uses the same tint, then makes it translucent.
            filterColor!= null&&filterColor!=0 -> {
                val bg = ColorUtils.reviseBgColor(R.drawable.shape_comment_filter_bg_select_immersive,filterColor)
                bg?.alpha = 39
                bg
            }
            else -> ContextCompat.getDrawable(com.hihonor.gamecenter.com_utils.utils.AppContext.appContext, selectBgRes)?.mutate()
        }

        // With no usable filterColor, the selected background is the chosen set's select shape,
        // mutated so that its state is not shared with other users of that drawable. The
        // unselected tab always takes unSelectBgRes by resource.
        if (data.isAll){
            tvAllOf.background = selectCpBg
            tvSameDevice.setBackgroundResource(unSelectBgRes)
        }else {
            tvAllOf.setBackgroundResource(unSelectBgRes)
            tvSameDevice.background = selectCpBg
        }

    }

}
