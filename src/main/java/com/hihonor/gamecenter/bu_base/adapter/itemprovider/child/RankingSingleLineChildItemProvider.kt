/*
 * Binds one row of a ranking card. It sets the row height from the font scale, shows empty rows
 * (null appInfo) as disabled placeholders, and picks a rank image or a rank number from the
 * position modulo the page size. isWhiteTextColor, which relies on getRankItemBgColor, is checked
 * by initRankingView and initItemTheme. When it is true, the rank text, score, rating bar and
 * download button switch to inverse colours. The companion helpers give page size and a code
 * string based on the current column count.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.RankInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 排行榜行级item
 */
class RankingSingleLineChildItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {
    /**
     * Fixed view type that routes ranking row items to this provider.
     */
    override val itemViewType: Int get() {
        return 35
    }

    companion object {
        const val RANKING_TOP_POS = 0
        const val RANKING_ROW_COUNTS = 3
        /**
         * Rows per page scale with the column count: 2 columns give 6, 3 give 9, and any other
         * count gives 3.
         */
        fun getRankingPageCounts(): Int {
            return when (UIColumnHelper.getCommCount()) {
                2 ->
                    RANKING_ROW_COUNTS * 2
                3 ->
                    RANKING_ROW_COUNTS * 3
                else ->
                    RANKING_ROW_COUNTS
            }
        }

        /**
         * Picks one of three fixed code strings by the same column count that getRankingPageCounts
         * uses.
         */
        fun getRankingPageAdErrorMsg(): String {
            return when (UIColumnHelper.getCommCount()) {
                2 -> "40012"
                3 -> "40013"
                else -> "40011"
            }
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val position = viewHolder.layoutPosition
        val downloadBtn = viewHolder.getView<View>(R.id.btn_download)
        // The safe cast skips the margin change when the button's params are not
        // MarginLayoutParams.
        val downloadButtonLayoutParams = downloadBtn.layoutParams as? ViewGroup.MarginLayoutParams
        downloadButtonLayoutParams?.marginEnd = AppContext.appContext
            .resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
        // 根据字体缩放比例调整item高度
        if (TextSizeHelper.isTallFontLanguage(context)) {
            // The thresholds are checked from largest down, so the first match wins. For example,
            // scale 1.35 gives 105dp for tall-font languages and 92dp otherwise, and scale 1.0
            // gives 80dp in both cases.
            viewHolder.itemView.layoutParams.height = when {
                TextSizeHelper.getFontScale(context) >= 1.45f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_117dp)
                TextSizeHelper.getFontScale(context) >= 1.3f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_105dp)
                TextSizeHelper.getFontScale(context) >= 1.15f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_92dp)
                else ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_80dp)
            }
        } else {
            viewHolder.itemView.layoutParams.height = when {
                TextSizeHelper.getFontScale(context) >= 1.45f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_100dp)
                TextSizeHelper.getFontScale(context) >= 1.3f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_92dp)
                TextSizeHelper.getFontScale(context) >= 1.15f ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_86dp)
                else ->
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_80dp)
            }
        }
        val isEmptyItem = item.appInfo == null
        // More than three adapter items means more than one column of rows, and the inverted flag
        // is passed to setItemWidth in both branches.
        val hasMoreData = (adapter?.itemCount ?: 0) > RANKING_ROW_COUNTS
        // Placeholder rows skip super.convert and get only a card background, a width and hidden
        // corner marks.
        if (isEmptyItem) {
            initItemCardBg(viewHolder, item)
            MainPageItemHelper.setItemWidth(viewHolder.itemView, itemViewType, !hasMoreData)
            // 空白占位item不展示角标
            val view = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
            IconShowHelper.hideCornerMark(view)
        } else {
            super.convert(viewHolder, item)
            viewHolder.setGone(R.id.line_view, (viewHolder.layoutPosition % 2 == 0))
            // 排名图标的起始边距
            val rankingImageView = viewHolder.getView<View>(R.id.iv_ranking)
            val rankingImageViewLayoutParams = rankingImageView.layoutParams
            val layoutParam = rankingImageViewLayoutParams as? ConstraintLayout.LayoutParams
            // The params are reassigned after the margin change so the view applies it. If they
            // are not ConstraintLayout params, null is assigned.
            layoutParam?.marginStart = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
            rankingImageView.layoutParams = layoutParam
            MainPageItemHelper.setItemWidth(viewHolder.itemView, itemViewType, !hasMoreData)
        }
        viewHolder.apply {
            // Item views are hidden for placeholders and shown again for real items, since the
            // holder may have been used earlier for the other kind.
            setGone(R.id.iv_app_icon, isEmptyItem)
                .setGone(R.id.iv_corner, isEmptyItem)
                .setGone(R.id.iv_ranking, isEmptyItem)
                .setGone(R.id.tv_ranking, isEmptyItem)
                .setGone(R.id.btn_download, isEmptyItem)
        }
        // A disabled placeholder cannot be clicked.
        viewHolder.itemView.isEnabled = !isEmptyItem
        // Runs after the branch above, so it decides the final divider state: hidden at positions
        // 0, 3, 6 and so on, and on placeholders.
        viewHolder.setGone(R.id.line_view, (position % 3 == 0) || isEmptyItem)
        // Items without a card type get a transparent selector background.
        if (item.cardType == CardType.NONE) {
            viewHolder.itemView.background = ContextCompat.getDrawable(context, R.drawable.item_common_bg_transparent_selector)
        }
        setFireMark(viewHolder,item)
    }

    override fun initRankingView(helper: BaseViewHolder, item: AssemblyInfoBean?) {
        // Example: with 2 columns the page size is 6, so layout position 7 gives pos 1. If rankRes
        // has no entry at pos, the text shows pos + 1.
        val pos = (helper.layoutPosition) % getRankingPageCounts()
        if (rankRes.getOrNull(pos) != null) {
            // The image case clears the text, and the text case clears the image, so no stale rank
            // from a reused holder shows.
            helper.setVisible(R.id.iv_ranking, true)
                .setImageResource(R.id.iv_ranking, rankRes.getOrNull(pos) ?: 0)
                .setGone(R.id.tv_ranking, true)
                .setText(R.id.tv_ranking, "")
        } else {
            helper.setVisible(R.id.iv_ranking, false)
                .setImageResource(R.id.iv_ranking, 0)
                .setVisible(R.id.tv_ranking, true)
                .setText(R.id.tv_ranking, (pos + 1).toString())
                .setTextColorRes(
                    R.id.tv_ranking,
                    if (isWhiteTextColor(item)) R.color.magic_primary_inverse else R.color.common_color_e6000000
                )
        }

        // Score text and rating bar tint follow the same white-text decision as the rank number.
        if (isWhiteTextColor(item)) {
            helper.setTextColorRes(R.id.game_detail_score_num,R.color.magic_primary_inverse)
            val rateBar: HwImageView = helper.getView(R.id.app_detail_rate_bar)
            rateBar.setColorFilter(
                AppContext.getColor(R.color.magic_primary_inverse),
                PorterDuff.Mode.SRC_IN
            )
        }else{
            helper.setTextColorRes(R.id.game_detail_score_num, R.color.game_accent)
            val rateBar: HwImageView = helper.getView(R.id.app_detail_rate_bar)
            rateBar.setColorFilter(
                AppContext.getColor(R.color.game_accent),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun getClassLabelDesc(itemData: AssemblyInfoBean): String {
        return StringBuilder().apply {
            // Returns from getClassLabelDesc with the still-empty builder text when appInfo is
            // null. Without a second-level category the result is also "".
            val appInfo = itemData.appInfo ?: return toString()
            appInfo.secondLevelCategory?.let {
                append(it.classifyName)
            }
        }.toString()
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // Theme 2 for white text and 0 otherwise. It is set before the super call, so the updated
        // value is in place when super.initItemTheme runs.
        item.itemTheme = if (isWhiteTextColor(item)) {
            2
        } else {
            0
        }
        super.initItemTheme(viewHolder,item)
        val progressButton = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
        if (progressButton != null) {
            if (isWhiteTextColor(item)) {
                // In the white scheme the button's open text takes the row background colour,
                // which can be null.
                progressButton.setOpenWhiteTextColor(getRankItemBgColor(item))
                progressButton.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
            }else{
                progressButton.setOpenWhiteTextColor(AppContext.getColor(R.color.game_accent))
                progressButton.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
            }
        }
    }

    /**
     * 非手机设备不跳过内存缓存
     */
    override fun isSkipMemoryCache(): Boolean? {
        // Any device type other than 0 gives an explicit false, and type 0 gives null.
        if (HonorDeviceUtils.getDeviceType() != 0) {
            return false
        }
        return null
    }

    private fun getRankItemBgColor(item: AssemblyInfoBean?): Int? {
        // Only the first entry of canShowRankList is used, and it must be a RankInfoBean, or there
        // is no colour.
        val categoryItem = item?.canShowRankList?.getOrNull(0) as? RankInfoBean
            ?: return null
        return if (!categoryItem.backgroundColor.isNullOrEmpty()) {
            categoryItem.backgroundColor?.let {
                // A parsed value of 0, which is also the default passed in, counts as no colour.
                ColorUtils.getColorFormStringColor(it, 0).takeIf { color -> color != 0 }
            }
        } else null
    }
    private fun isWhiteTextColor(item: AssemblyInfoBean?): Boolean {
        // Since && binds tighter than ||, this reads as (white-text flag and valid background
        // colour) or immersive title. An immersive title gives white text even without a
        // background colour.
        return item?.isAssemblyTextWhiteColor() == true && getRankItemBgColor(item) != null || item?.titleIsImmersive == true
    }
}
