/*
 * Single-line provider that rounds the top corners of the first row when no title is shown and
 * decides divider visibility. The item's position comes from `itemDecorationPosition` if present,
 * else `itemShowPosition`. `isSingleTitle` counts any item with a decoration position as titled,
 * so top-corner backgrounds apply only to items without one. Neighbour view types are reported as
 * -1 whatever the position.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

class NewRecommendSingleLineChildItemProvider : GridSingleLineChildItemProvider() {

    companion object {
        val TAG: String = "NewRecommendSingleLineChildItemProvider"
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_new_single_line
    }

    override val itemViewType: Int get() {
        return 131
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    /**
     * Always -1, so this provider reports no previous neighbour type, unlike the base.
     */
    override fun getPreItemViewType(layoutPosition: Int, itemShowPosition: Int): Int {
        return -1
    }


    override fun getNextItemViewType(layoutPosition: Int, itemShowPosition: Int): Int {
        return -1
    }

    override fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemCardBg(helper, item)
        val commCount = UIColumnHelper.commCount

        val appInfo = item.appInfo
        // The decoration position takes priority over the show position. If both are null, the
        // method stops after the base background is applied.
        val itemShowPosition = appInfo?.itemDecorationPosition ?: appInfo?.itemShowPosition
        ?: return
        //获取背景
        if (!isSingleTitle(item)) {
            // This runs only for items with no decoration position and no displayed title, so the
            // position used here is always `itemShowPosition`.
            val topBackgroundDrawableIdWithoutTitle =
                getTopBackgroundDrawableIdWithoutTitle(itemShowPosition, commCount, item.itemTheme)
            // A null id keeps the background set by the base class.
            if (topBackgroundDrawableIdWithoutTitle != null) {
                helper.itemView.background =
                    ContextCompat.getDrawable(context, topBackgroundDrawableIdWithoutTitle)
            }
        }


        // With 3 columns and `childItemCount` 3, the divider is hidden only at decoration position
        // 3. Otherwise it is hidden only at position 0; with `childItemCount` 2, position 0 hides
        // it and 1 or 2 show it.
        if (appInfo?.itemDecorationPosition != null) {
            val lineView = helper.getView<View>(R.id.line_view)
            val columnCount = UIColumnHelper.commCount
            if (appInfo.childItemCount == columnCount) {
                if (appInfo.itemDecorationPosition == columnCount) {
                    lineView.visibility = View.GONE
                } else {
                    lineView.visibility = View.VISIBLE
                }
            } else {
                lineView.visibility =
                    if (appInfo.itemDecorationPosition == 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 没有标题时，顶部背景
     * 3列  0 --背景为 左上半圆角矩形
     *      2--右上半圆角矩形
     * 2列 0 --背景为 左上半圆角矩形
     *     1 --背景为 右上半圆角融合矩形
     * 1列 0 --全矩形
     */
    private fun getTopBackgroundDrawableIdWithoutTitle(
        position: Int,
        column: Int,
        itemTheme: Int
    ): Int? {
        // Column counts other than 1 to 3 give null. For example, 3 columns at position 1 gives
        // null, and 2 columns at position 1 gives the top-right drawable.
        val drawableId: Int? = when (column) {
            1 -> {
                if (position == 0) getTopBackground(itemTheme) else null
            }
            2 -> {
                when (position) {
                    0 -> {
                        getTopLeftBackground(itemTheme)
                    }
                    1 -> {
                        getTopRightBackground(itemTheme)
                    }
                    else -> null
                }
            }
            3 -> {
                when (position) {
                    0 -> {
                        getTopLeftBackground(itemTheme)
                    }
                    2 -> {
                        getTopRightBackground(itemTheme)
                    }
                    else -> null
                }
            }
            else -> null
        }
        return drawableId
    }

    /**
     * Any decoration position counts as titled. Without one, the item's own title flag decides.
     */
    override fun isSingleTitle(item: AssemblyInfoBean): Boolean {
        val appInfo = item.appInfo
        return if (appInfo?.itemDecorationPosition != null) {
            true
        } else {
            item.isDisplayTitle()
        }
    }

    /**
     * Only `itemTheme` 0 picks the opaque drawable; any other value, null included, picks the
     * translucent one.
     */
    private fun getTopBackground(itemTheme: Int?): Int {
        return if (itemTheme == 0) {
            R.drawable.card_layout_top_background_no_margin
        } else {
            R.drawable.card_layout_top_background_translucent_no_margin
        }
    }

    private fun getTopLeftBackground(itemTheme: Int?): Int {
        return if (itemTheme == 0) {
            R.drawable.card_layout_top_left_background_no_margin
        } else {
            R.drawable.card_layout_top_left_background_translucent_no_margin
        }
    }

    private fun getTopRightBackground(itemTheme: Int?): Int {
        return if (itemTheme == 0) {
            R.drawable.card_layout_top_right_background_no_margin
        } else {
            R.drawable.card_layout_top_right_background_translucent_no_margin
        }
    }
}
