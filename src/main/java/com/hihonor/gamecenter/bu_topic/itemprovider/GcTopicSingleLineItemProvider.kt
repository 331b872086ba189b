/*
 * Renders a topic-page app row that adds an optional recommendation line beneath the single-line
 * app layout inherited from SingleLineItemProvider. convert fills the base row, then shows or
 * hides the recommendation block and prefixes its text with a theme-specific icon cached in one of
 * three bitmap fields. initItemTheme recolours the text, dividers, download button and rating for
 * itemTheme 0, 1 or 2, then applies the immersive button style. initDividerLine chooses which of
 * two divider views shows, and setLayoutParams sets side margins and a bottom margin per card
 * type.
 */
package com.hihonor.gamecenter.bu_topic.itemprovider

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.ThumbnailUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 *  专题条目 -- 应用竖排推荐墙
 *  单项目条目-自定义布局，会展示推荐语
 */
class GcTopicSingleLineItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {
    /**
     * Icons are created lazily by getTextHeadIconBitmap and then shared by every row this provider
     * binds: dark for theme 1, light for theme 2, normal for any other theme.
     */
    private var lightIconBitmap: Bitmap? = null
    private var darkIconBitmap: Bitmap? = null
    private var normalIconBitmap: Bitmap? = null

    /**
     * Always reads true and ignores assignments, which keeps this provider fixed in topic mode.
     */
    override var topicItem: Boolean
        get() = true
        set(value) {}

    /**
     * Returns false, whereas the horizontal-scroll and video topic providers return true.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // The base theming runs first, so the per-theme colours below override whatever it set for
        // the same views.
        super.initItemTheme(viewHolder, item)
        when (item.itemTheme) {
            // Theme 0 is the only branch whose recommendation background follows dark mode,
            // checked at bind time. Themes 1 and 2 use one fixed background.
            0 -> {
                viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(0)

                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.magic_text_primary)
                viewHolder.setTextColorRes(
                    R.id.tv_download_info,
                    R.color.magic_color_text_secondary
                )
                viewHolder.setTextColorRes(R.id.tv_desc, R.color.magic_color_text_secondary)
                viewHolder.setTextColorRes(R.id.tv_tip, R.color.magic_color_text_secondary)
                viewHolder.setTextColorRes(
                    R.id.tv_recommendation,
                    R.color.magic_color_text_secondary
                )
                viewHolder.setBackgroundResource(
                    R.id.ll_recommendation,
                    if (ImmersionBarUtils.isDarkMode()) {
                        R.drawable.image_topic_recommendation_dark
                    } else {
                        R.drawable.image_topic_recommendation_light
                    }
                )
                viewHolder.getViewOrNull<View>(R.id.line_view)
                    ?.setBackgroundResource(R.color.common_color_33000000)
                viewHolder.getViewOrNull<View>(R.id.line_view_recommendation)
                    ?.setBackgroundResource(R.color.common_color_33000000)
                viewHolder.setTextColorRes(R.id.game_detail_score_num, R.color.game_accent)
                viewHolder.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)
                    ?.setColorFilter(AppContext.getColor(R.color.game_accent), PorterDuff.Mode.SRC_IN)
            }
            // Theme 1 uses black-based text and dividers, with the score and rating bar tinted
            // game_accent as in theme 0.
            1 -> {
                viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(4)
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_black)
                viewHolder.setTextColorRes(R.id.tv_download_info, R.color.color_black_p_40)
                viewHolder.setTextColorRes(R.id.tv_desc, R.color.color_black_p_40)
                viewHolder.setTextColorRes(R.id.tv_tip, R.color.color_black_p_40)
                viewHolder.setTextColorRes(R.id.tv_recommendation, R.color.color_black_p_40)
                viewHolder.setBackgroundResource(
                    R.id.ll_recommendation,
                    R.drawable.image_topic_recommendation_normal
                )
                viewHolder.getViewOrNull<View>(R.id.line_view)
                    ?.setBackgroundResource(R.color.color_black_p_80)
                viewHolder.getViewOrNull<View>(R.id.line_view_recommendation)
                    ?.setBackgroundResource(R.color.color_black_p_80)
                viewHolder.setTextColorRes(R.id.game_detail_score_num, R.color.game_accent)
                viewHolder.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)
                    ?.setColorFilter(AppContext.getColor(R.color.game_accent), PorterDuff.Mode.SRC_IN)
            }
            // Theme 2 uses white-based text and dividers and is the only branch that tints the
            // score and rating bar with magic_primary_inverse.
            2 -> {
                viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(10)
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_white)
                viewHolder.setTextColorRes(R.id.tv_download_info, R.color.color_white_p_40)
                viewHolder.setTextColorRes(R.id.tv_desc, R.color.color_white_p_40)
                viewHolder.setTextColorRes(R.id.tv_tip, R.color.color_white_p_40)
                viewHolder.setTextColorRes(R.id.tv_recommendation, R.color.color_white_p_40)
                viewHolder.setBackgroundResource(
                    R.id.ll_recommendation,
                    R.drawable.image_topic_recommendation_normal
                )
                viewHolder.getViewOrNull<View>(R.id.line_view)
                    ?.setBackgroundResource(R.color.common_color_33FFFFFF)
                viewHolder.getViewOrNull<View>(R.id.line_view_recommendation)
                    ?.setBackgroundResource(R.color.common_color_33FFFFFF)
                viewHolder.setTextColorRes(
                    R.id.game_detail_score_num,
                    R.color.magic_primary_inverse
                )
                viewHolder.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)
                    ?.setColorFilter(
                        AppContext.getColor(R.color.magic_primary_inverse),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }
        // Runs after the theme branch for every theme, including unmatched values, so this button
        // styling is laid over the colours set above.
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            viewHolder,
            isAtImmersive(),
            immersiveColor
        )
    }

    /**
     * 沉浸色不为空且不同于卡片背景色时视为沉浸状态
     */
    private fun isAtImmersive(): Boolean {
        val color = immersiveColor
        val cardColor = AppContext.getColor(R.color.magic_color_bg_cardview)
        return color != 0 && color != cardColor
    }

    /**
     * Holds the item views currently attached to the window. Each attach appends the view and each
     * detach removes one occurrence, so the list follows window attachment rather than data
     * binding. It is public, so code outside the class can reach it.
     */
    val viewList = mutableListOf<View>()
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewList.add(viewHolder.itemView)
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        viewList.remove(viewHolder.itemView)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // The base row is bound first, and the recommendation block and fire mark are then layered
        // on top of it.
        super.convert(viewHolder, item)
        viewHolder.getViewOrNull<LinearLayout>(R.id.ll_recommendation)?.let { llRecommendation ->
            if (TextUtils.isEmpty(item.appInfo?.recommendation)) {
                llRecommendation.visibility = View.GONE
            } else {
                llRecommendation.visibility = View.VISIBLE
                val headIcon = getTextHeadIconBitmap(item)
                // 前置空格用于放置图标
                val spannableString = SpannableString("   ${item.appInfo?.recommendation}")
                // The ImageSpan covers only index 0. For the recommendation "Fun", the string "
                // Fun" shows the icon in place of the first space, and the other two spaces
                // separate it from the text. Without an icon, all three spaces stay as plain
                // indentation.
                if (headIcon != null) {
                    spannableString.setSpan(
                        ImageSpan(context, headIcon),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Text is assigned only in this branch. While the block is hidden, the old text
                // stays in the view but is not visible.
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_recommendation)?.text = spannableString
            }
        }
        // Applied to every item, whether or not a recommendation is shown.
        setFireMark(viewHolder, item)
    }

    /**
     * 按条目主题获取推荐语前的图标，缩放为20dp
     */
    private fun getTextHeadIconBitmap(item: AssemblyInfoBean): Bitmap? {
        // px
        val size = SizeHelper.dp2px(20f)
        // Each branch decodes its drawable only when its cache field is null and reuses the result
        // afterwards. ThumbnailUtils.extractThumbnail scales and centre-crops to size × size
        // pixels, so a non-square drawable loses its edges.
        when (item.itemTheme) {
            1 -> {
                if (darkIconBitmap == null) {
                    darkIconBitmap = BitmapUtil.drawable2Bitmap(
                        context.resources.getDrawable(
                            R.drawable.icon_topic_item_single_line_intro_dark,
                            null
                        )
                    ).let {
                        ThumbnailUtils.extractThumbnail(it, size, size)
                    }
                }
                return darkIconBitmap
            }

            2 -> {
                if (lightIconBitmap == null) {
                    lightIconBitmap = BitmapUtil.drawable2Bitmap(
                        context.resources.getDrawable(
                            R.drawable.icon_topic_item_single_line_intro_light,
                            null
                        )
                    ).let {
                        ThumbnailUtils.extractThumbnail(it, size, size)
                    }
                }
                return lightIconBitmap
            }

            else -> {
                if (normalIconBitmap == null) {
                    normalIconBitmap = BitmapUtil.drawable2Bitmap(
                        context.resources.getDrawable(
                            R.drawable.icon_topic_item_single_line_intro_normal,
                            null
                        )
                    ).let {
                        ThumbnailUtils.extractThumbnail(it, size, size)
                    }
                }
                return normalIconBitmap
            }
        }
    }

    override val itemViewType: Int get() {
        return 9944
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_single_line_amway_wall
    }

    /**
     * BOTTOM and SINGLE cards hide both dividers. Any other card shows exactly one: line_view when
     * there is no recommendation, line_view_recommendation when there is one.
     */
    override fun initDividerLine(helper: BaseViewHolder, item: AssemblyInfoBean) {
        if (item.cardType == CardType.BOTTOM || item.cardType == CardType.SINGLE) {
            helper.setGone(R.id.line_view, true)
            helper.setGone(R.id.line_view_recommendation, true)
        } else {
            if (TextUtils.isEmpty(item.appInfo?.recommendation)) {
                helper.setGone(R.id.line_view, false)
                helper.setGone(R.id.line_view_recommendation, true)
            } else {
                helper.setGone(R.id.line_view, true)
                helper.setGone(R.id.line_view_recommendation, false)
            }
        }
    }

    override fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        // The base layout params are applied first. The branches below then overwrite all four
        // margins for the four card types they handle.
        super.setLayoutParams(layoutParams, itemType, position)
        // Bottom margin in pixels, truncated from the float dimension.
        val margin = context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
            .toInt()
        val startPadding = DisplaySideRegionCompat.mPaddingStart
        val endPadding = DisplaySideRegionCompat.mPaddingEnd
        // A value of -1 on either side counts as unset, and both sides then fall back to 0. For
        // example, start 24 with end -1 gives margins of 0 and 0.
        val hasPadding = startPadding != -1 && endPadding != -1
        val start = if (hasPadding) startPadding else 0
        val end = if (hasPadding) endPadding else 0
        // TOP and MIDDLE get only side margins, and BOTTOM and SINGLE add the bottom margin. Any
        // other card type keeps the margins from the base call.
        when (itemType) {
            CardType.TOP -> {
                layoutParams.setMargins(start, 0, end, 0)
            }

            CardType.BOTTOM -> {
                layoutParams.setMargins(start, 0, end, margin)
            }

            CardType.MIDDLE -> {
                layoutParams.setMargins(start, 0, end, 0)
            }

            CardType.SINGLE -> {
                layoutParams.setMargins(start, 0, end, margin)
            }

            else -> {}
        }
    }
}
