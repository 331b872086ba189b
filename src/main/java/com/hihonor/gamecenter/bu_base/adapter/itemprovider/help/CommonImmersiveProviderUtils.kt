/*
 * Switches the views of a RecyclerView item held in a BaseViewHolder between a normal look and an
 * immersive look. The immersive look uses inverse text colors and immersive backgrounds. Most
 * methods take an itemStyle where 0 selects the normal colors and any other value, null included,
 * selects the immersive ones. setProviderTitle also checks a flag on the item, and the banner and
 * button helpers depend on position, banner data or explicit flags instead. Views are fetched by
 * id with getViewOrNull, so a layout without a given id just has that step skipped. The object
 * keeps no state of its own, so its methods can be called on every bind in any order.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * In most methods both branches write the same views, so binding a recycled holder with a
 * different style overwrites the colors left by the previous item.
 */
object CommonImmersiveProviderUtils {
    const val AUTO_COLOR_FLAG = "1"             // 自动取色
    const val MANUAL_COLOR_FLAG = "0"           // 手动设色
    /**
     * Both configuration values differ from 0, so passing either one as itemStyle to the methods
     * below would take the immersive branch.
     */
    const val VALUE_IS_IMMERSIVE = 1    // 配置值-开启沉浸式
    const val VALUE_IS_NOT_IMMERSIVE = 2    // 配置值-关闭沉浸式

    /**
     * 设置AppWelfareHorizontalViewScrollProvider样式
     */
    fun setWelfareHScrollChildItemProvider(helper: BaseViewHolder, itemStyle: Int?) {
        // A nullable Int compared with 0 treats null as non-zero. For example, itemStyle null or 2
        // gives inverse name and description text on the immersive card drawable. Only 0 gives the
        // primary and secondary text on the welfare module background.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.tv_app_name)?.setTextColor(
                AppContext.getColor(R.color.magic_primary_inverse)
            )
            helper.getViewOrNull<TextView>(R.id.tv_desc)?.setTextColor(
                AppContext.getColor(R.color.magic_text_secondary_inverse)
            )
            helper.getViewOrNull<View>(R.id.layout_content)?.background =
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_single_background_no_margin_immersive
                )
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_app_name)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_primary)
            )
            helper.getViewOrNull<TextView>(R.id.tv_desc)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_secondary)
            )
            helper.getViewOrNull<View>(R.id.layout_content)?.background =
                ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_app_welfare_module_item_bg)
        }
    }

    /**
     * 设置样式
     */
    fun setHotSearchItemProvider(helper: BaseViewHolder, itemStyle: Int?) {
        // The immersive branch paints the whole item white-90 and drops the top header drawable.
        // The normal branch puts back the list-card color and the top gradient drawable, which a
        // reused holder may have had cleared.
        if (itemStyle != 0) {
            helper.itemView.setBackgroundColor(
                AppContext.getColor(R.color.color_white_p_90)
            )
            helper.getViewOrNull<View>(R.id.viewHotSearchTop)?.background = null
        } else {
            helper.itemView.setBackgroundColor(
                AppContext.getColor(R.color.magic_listcard_bg)
            )
            helper.getViewOrNull<View>(R.id.viewHotSearchTop)?.background =
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.shape_rectangle_top_radius_12_gradient_color_red_ffd_to_white
                )
        }
    }

    /**
     * 设置热搜文字样式
     *
     */
    fun setHotSearchChildItemProvider(
        helper: BaseViewHolder,
        itemStyle: Int?,
        item: AssemblyInfoBean
    ) {
        // Besides the text colors and the divider color, the immersive branch also picks the
        // download button background from the item's theme.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.tv_app_name)?.setTextColor(
                AppContext.getColor(R.color.magic_primary_inverse)
            )
            helper.getViewOrNull<TextView>(R.id.tv_desc)?.setTextColor(
                AppContext.getColor(R.color.magic_text_secondary_inverse)
            )
            helper.getViewOrNull<View>(R.id.line_view)?.setBackgroundResource(
                R.color.color_white_p_80
            )
            // Themes 0, 1 and 2 map to the default, cover-light and open-white backgrounds. Any
            // other value matches no branch and leaves the button's current background type as it
            // is.
            when (item.itemTheme) {
                0 ->
                    helper.getViewOrNull<XProgressButton>(R.id.btn_download)
                        ?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
                1 ->
                    helper.getViewOrNull<XProgressButton>(R.id.btn_download)
                        ?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER_LIGHT)
                2 ->
                    helper.getViewOrNull<XProgressButton>(R.id.btn_download)
                        ?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
            }
        } else {
            // This branch sets only the text colors and the divider; the download button is not
            // touched here.
            helper.getViewOrNull<TextView>(R.id.tv_app_name)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_primary)
            )
            helper.getViewOrNull<TextView>(R.id.tv_desc)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_secondary)
            )
            helper.getViewOrNull<View>(R.id.line_view)?.setBackgroundResource(
                R.color.common_color_33000000
            )
        }
    }

    /**
     * 设置样式
     */
    fun setCommentWallChildItemProvider(helper: BaseViewHolder, itemStyle: Int?) {
        // Immersive gives inverse user name and comment text on a white-90 wall background; normal
        // gives primary and secondary text on the list-card color.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.tv_user_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            helper.getViewOrNull<TextView>(R.id.comment_content)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            helper.getViewOrNull<View>(R.id.view_comment_layout_wall)
                ?.setBackgroundColor(AppContext.getColor(R.color.color_white_p_90))
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_user_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            helper.getViewOrNull<TextView>(R.id.comment_content)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<View>(R.id.view_comment_layout_wall)
                ?.setBackgroundColor(AppContext.getColor(R.color.magic_listcard_bg))
        }
    }

    /**
     * 设置样式
     */
    fun setReserveNodeTimeAdapter(helper: BaseViewHolder, itemStyle: Int?) {
        // Only the title text color depends on the style in this method.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.tv_title)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_title)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
        }
    }

    /**
     * 设置样式
     */
    fun setReserveNodeScrollItemProvider(helper: BaseViewHolder, itemStyle: Int?) {
        if (itemStyle != 0) {
            helper.getViewOrNull<View>(R.id.reserve_node_layout)?.background =
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_single_background_no_margin_immersive
                )
        } else {
            helper.getViewOrNull<View>(R.id.reserve_node_layout)?.background =
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_single_background_no_margin
                )
        }
    }

    /**
     * 重置通用沉浸布局样式
     */
    fun setSingleLineItemProvider(
        helper: BaseViewHolder,
        itemStyle: Int?,
        isImmersive: Boolean = false
    ) {
        // isImmersive lets a caller force the inverse palette even when itemStyle is 0. With the
        // default false the choice rests on itemStyle alone: (0, false) is normal, while (0, true)
        // and (null, false) are inverse.
        if (itemStyle != 0 || isImmersive) {
            helper.getViewOrNull<TextView>(R.id.tv_app_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            helper.getViewOrNull<TextView>(R.id.tv_download_info)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            helper.getViewOrNull<TextView>(R.id.tv_desc)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            helper.getViewOrNull<TextView>(R.id.tv_tip)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            // The divider takes a color resource in both branches: white-80 on immersive, a
            // translucent dark color on normal.
            helper.getViewOrNull<View>(R.id.line_view)
                ?.setBackgroundResource(R.color.color_white_p_80)
            helper.getViewOrNull<TextView>(R.id.tv_recommendation)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            helper.getViewOrNull<TextView>(R.id.tv_node_tip)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            // The rank name switches between VIP gold and a yellow tone rather than between
            // inverse and primary text. The ranking number switches between inverse and a fixed
            // dark color.
            helper.getViewOrNull<TextView>(R.id.tv_rank_name)
                ?.setTextColor(AppContext.getColor(R.color.color_vip_gold))
            helper.getViewOrNull<TextView>(R.id.tv_ranking)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_app_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            helper.getViewOrNull<TextView>(R.id.tv_download_info)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<TextView>(R.id.tv_desc)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<TextView>(R.id.tv_tip)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<View>(R.id.line_view)
                ?.setBackgroundResource(R.color.common_color_33000000)
            helper.getViewOrNull<TextView>(R.id.tv_recommendation)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<TextView>(R.id.tv_node_tip)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<TextView>(R.id.tv_rank_name)
                ?.setTextColor(AppContext.getColor(R.color.color_yellow_cb8))
            helper.getViewOrNull<TextView>(R.id.tv_ranking)
                ?.setTextColor(AppContext.getColor(R.color.common_color_e6000000))
        }
    }

    /**
     * 设置通用标题及“更多”文案样式
     *
     */
    fun setProviderTitle(helper: BaseViewHolder, itemStyle: Int?, item: AssemblyInfoBean) {
        // Normal colors need both itemStyle 0 and a title not flagged immersive. So itemStyle 0
        // with titleIsImmersive true still gives the inverse title and arrow, as does any non-zero
        // or null itemStyle.
        if (itemStyle == 0 && !item.titleIsImmersive) {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_primary)
            )
            helper.getViewOrNull<TextView>(R.id.tv_more)?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_secondary)
            )
            // The arrow goes in the end slot, which follows layout direction. Unlike the
            // WithIntrinsicBounds variant, this call uses the drawable's bounds as they already
            // are.
            helper.getViewOrNull<TextView>(R.id.tv_more)
                ?.setCompoundDrawablesRelative(
                    null,
                    null,
                    AppContext.getDrawable(R.drawable.zy_icon_right),
                    null
                )
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(
                AppContext.getColor(R.color.magic_primary_inverse)
            )
            helper.getViewOrNull<TextView>(R.id.tv_more)?.setTextColor(
                AppContext.getColor(R.color.magic_text_secondary_inverse)
            )
            helper.getViewOrNull<TextView>(R.id.tv_more)?.setCompoundDrawablesRelative(
                null,
                null,
                AppContext.getDrawable(
                    R.drawable.list_item_right_immersive
                ),
                null
            )
        }
    }

    /**
     * 设置通用背景：非沉浸式时为 normalBg，否则为 immersiveBg
     */
    fun setProviderBackground(
        helper: BaseViewHolder,
        itemStyle: Int?,
        normalBg: Int = R.drawable.card_layout_single_background,
        immersiveBg: Int = R.drawable.card_layout_single_background_immersive
    ) {
        // This tests == 0, the reverse of the != 0 test used elsewhere, so null still lands on the
        // immersive drawable. Callers may swap either resource; passing another normalBg changes
        // only the itemStyle 0 case.
        if (itemStyle == 0) {
            helper.itemView.background = ContextCompat.getDrawable(AppContext.appContext, normalBg)
        } else {
            helper.itemView.background = ContextCompat.getDrawable(AppContext.appContext, immersiveBg)
        }
    }

    /**
     * 设置新游专区条目样式
     */
    fun setNewGameZoneItemImmersiveStyle(
        helper: BaseViewHolder,
        itemStyle: Int?
    ) {
        // Immersive gives inverse name and type text over a white-90 bottom area. The normal
        // branch also sets the download button to the default background type, which the immersive
        // branch leaves unchanged.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.video_app_name_text)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            helper.getViewOrNull<TextView>(R.id.video_app_type_text)
                ?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            helper.getViewOrNull<View>(R.id.newGameZoneBottomBg)?.setBackgroundColor(
                AppContext.getColor(R.color.color_white_p_90)
            )
        } else {
            helper.getViewOrNull<TextView>(R.id.video_app_name_text)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            helper.getViewOrNull<TextView>(R.id.video_app_type_text)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            helper.getViewOrNull<View>(R.id.newGameZoneBottomBg)
                ?.setBackgroundColor(AppContext.getColor(R.color.magic_listcard_bg))
            helper.getViewOrNull<XProgressButton>(R.id.btn_download)
                ?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
        }
    }

    /**
     * 沉浸式banner后的第一个条目，标题背景使用banner主色的渐变
     */
    fun setProviderBannerNextItemTitleBackground(
        helper: BaseViewHolder,
        item: AssemblyInfoBean,
        backgroundViewId: Int
    ) {
        // The caller supplies the target view id; if the layout has no such view, the method
        // returns before changing anything.
        val backgroundView = helper.getViewOrNull<View>(backgroundViewId)
        backgroundView ?: return
        // Only the holder at layout position 1 whose item carries banner details gets a gradient.
        // Every other position gets its background cleared, so a recycled holder does not keep a
        // gradient from an earlier bind.
        if (helper.layoutPosition == 1 && item.immersiveBannerDetail != null) {
            var mainBgColor: Int? = null
            item.immersiveBannerDetail?.let { detail ->
                mainBgColor = if (detail.isUseSmartColor()) {
                    detail.smartColorValue
                } else {
                    if (detail.backgroundColor.isNullOrEmpty()) {
                        detail.smartColorValue
                    } else {
                        ColorUtils.getColorFormStringColor(
                            detail.backgroundColor,
                            AppContext.getColor(R.color.magic_color_bg_cardview)
                        )
                    }
                }
            }
            // If no color was resolved, the background is left as it was on entry rather than
            // cleared.
            mainBgColor?.let {
                // The 12f radius goes through SizeHelper before being passed as the rounding
                // radius of the gradient drawable.
                val radius = SizeHelper.dp2px(12f)
                backgroundView.background =
                    PaletteForHeaderImageHelper.getGradientDrawable(it, roundingRadius = radius)
            }
        } else {
            backgroundView.background = null
        }
    }

    /**
     * 设置样式
     */
    fun setKVNavigationImmersiveStyle(helper: BaseViewHolder, itemStyle: Int?) {
        // Only the navigation bar name's text color changes with the style.
        if (itemStyle != 0) {
            helper.getViewOrNull<TextView>(R.id.item_navigation_bar_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            helper.getViewOrNull<TextView>(R.id.item_navigation_bar_name)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
        }
    }

    fun setButtonOpenStatusWhiteStyleImmersiveColor(
        viewHolder: BaseViewHolder,
        isImmersive: Boolean,
        immersiveColor: Int
    ) {
        // Both conditions must hold, and an immersiveColor of 0 counts as no color. For example,
        // (true, 0) and (false, any color) leave the button exactly as it was instead of resetting
        // it.
        if (isImmersive && immersiveColor != 0) {
            viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
                setOpenWhiteTextColor(immersiveColor)
                setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
            }
        }
    }

    fun setButtonOpenStatusWhiteStyleDefaultColor(
        helper: BaseViewHolder,
        immersiveColor: Int
    ) {
        // The open-white button style is applied whenever the button exists, with the game accent
        // color as its text color.
        helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
            setOpenWhiteTextColor(AppContext.getColor(R.color.game_accent))
            setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
        }
    }

    fun setScoreColor(helper: BaseViewHolder, itemStyle: Int?) {
        // SRC_IN keeps the rating bar image's alpha shape and replaces its pixels with the filter
        // color: inverse on immersive, game accent on normal. The score number text uses the same
        // color as the bar.
        if (itemStyle != 0) {
            helper.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)
                ?.setColorFilter(
                    AppContext.getColor(R.color.magic_primary_inverse),
                    PorterDuff.Mode.SRC_IN
                )
            helper.getViewOrNull<TextView>(R.id.game_detail_score_num)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            helper.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)
                ?.setColorFilter(AppContext.getColor(R.color.game_accent), PorterDuff.Mode.SRC_IN)
            helper.getViewOrNull<TextView>(R.id.game_detail_score_num)
                ?.setTextColor(AppContext.getColor(R.color.game_accent))
        }
    }
}
