/*
 * Binds AssemblyInfoBean items as grid tiles inside a RecyclerView, building on
 * SingleLineItemProvider. convert runs the base binding first. On ranking-list pages it then only
 * sets the fire mark; on other pages it adjusts margins and then sets the fire mark.
 * initItemCardBg chooses each tile's card background drawable from several inputs: its column
 * (position modulo UIColumnHelper.getCommCount()), whether it is in its group's first or last row,
 * whether the rows above and below in the adapter have this provider's view type, and itemTheme.
 * The column count is read again on every call, so results follow the current column setting.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.RankPagePadListBgHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 平铺多行子项
 */
open class GridSingleLineChildItemProvider(
    val gridPageType: Int? = -1,
    val gridPreInflater: IPreInflater? = null
) : SingleLineItemProvider<AssemblyInfoBean>(
    pageType = gridPageType, preInflater = gridPreInflater
) {

    /**
     * Base binding runs first so the margin and mark changes below override what it set.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        SellingPointLayout.getPageType(0)
        super.convert(viewHolder, item)
        // Ranking-list pages keep the base layout margins, and only the fire mark is applied.
        if (isRankingList()) {
            setFireMark(viewHolder, item)
            return
        }
        // The corner badge's start margin is reset to 0. If its layout params are not
        // ConstraintLayout params, the safe cast skips this step.
        val ivCorner = viewHolder.getView<View>(R.id.iv_corner)
        val ivCornerLayoutParams = ivCorner.layoutParams as? ConstraintLayout.LayoutParams
        ivCornerLayoutParams?.setMarginStart(0)
        initItemWidth(viewHolder)
        setFireMark(viewHolder, item)
    }

    /**
     * 根据横竖屏及展示在可见的第几列获取到离尾部隔了几个
     */
    @SuppressLint("SwitchIntDef")
    private fun getNextColumnNum(itemPosition: Int): Int {
        // Returns how many positions lie between this tile and the first tile of the next row.
        // Example: with 3 columns and itemPosition 4 (column 1), the result is 3 - 1 = 2. Column
        // counts other than 1, 2 or 3 give 0.
        val commCount = UIColumnHelper.getCommCount()
        var nextCount = 0
        when (commCount) {
            3 -> nextCount = 3 - itemPosition % 3
            2 -> nextCount = 2 - itemPosition % 2
            1 -> nextCount = 1
        }

        return nextCount
    }

    /*
             *根据横竖屏及展示在可见的第几列获取到离头部隔了几个
             */
    @SuppressLint("SwitchIntDef")
    private fun getPreColumnNum(itemPosition: Int): Int {
        // Returns the column index plus one, so subtracting it from the layout position lands on
        // the last tile of the previous row. Example: with 3 columns and itemPosition 4, the
        // result is 1 + 1 = 2. Column counts other than 1, 2 or 3 give 0.
        val commCount = UIColumnHelper.getCommCount()
        var perCount = 0
        when (commCount) {
            3 -> perCount = 1 + itemPosition % 3
            2 -> perCount = 1 + itemPosition % 2
            1 -> perCount = 1
        }
        return perCount
    }

    /**
     * 初始化 宽度
     */
    private fun initItemWidth(helper: BaseViewHolder) {
        val riv = helper.getView<View>(R.id.iv_app_icon)
        val layoutParams = riv.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // goneStartMargin only takes effect when the view that the icon's start is constrained
            // to is GONE.
            layoutParams.goneStartMargin = AppContext
                .appContext.resources.getDimensionPixelOffset(
                    R.dimen.magic_dimens_element_vertical_middle_2
                )
        }
        // The download button gets the same dimension as its end margin, so the tile keeps that
        // spacing on both sides.
        val dlBtn = helper.getView<View>(R.id.btn_download)
        val dlBbLayoutParams = dlBtn.layoutParams
        if (dlBbLayoutParams is ViewGroup.MarginLayoutParams) {
            dlBbLayoutParams.marginEnd = AppContext
                .appContext.resources.getDimensionPixelOffset(
                    R.dimen.magic_dimens_element_vertical_middle_2
                )
        }
        // The ranking view gets a 12dp start margin. The params are assigned back to the view so
        // the change is applied.
        val tvRank = helper.getView<View>(R.id.iv_ranking)
        val tvRankLayoutParams = tvRank.layoutParams
        val tvRankParams = tvRankLayoutParams as? ConstraintLayout.LayoutParams
        tvRankParams?.setMarginStart(SizeHelper.dp2px(12f))
        tvRank.layoutParams = tvRankParams
    }

    /**
     * A ranking-list page whose column count is anything other than 1 counts as the wide-screen
     * ranking case.
     */
    private fun isPadRankingPage(): Boolean {
        val commCount = UIColumnHelper.getCommCount()
        return pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code && commCount != 1
    }

    /**
     * The base divider logic runs only on ranking lists. On other pages, line_view visibility is
     * set in initItemCardBg.
     */
    override fun initDividerLine(helper: BaseViewHolder, item: AssemblyInfoBean) {
        if (isRankingList()) {
            super.initDividerLine(helper, item)
        }
    }

    /**
     * Ranking lists take a separate path. Wide-screen ranking pages use setSingleItemCardBg,
     * single-column ones use the base background, and the grid logic below is skipped.
     */
    override fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        if (isRankingList()) {
            //排行榜宽屏单列兼容
            if (isPadRankingPage()) {
                setSingleItemCardBg(helper, item)
            } else {
                super.initItemCardBg(helper, item)
            }
            return
        }

        // The tile's index within its group prefers itemDecorationPosition and falls back to
        // itemShowPosition. If appInfo is null, the method returns and leaves the background
        // unchanged.
        val position: Int
        if (item.appInfo?.itemDecorationPosition == null) {
            if (item.appInfo == null) return
            position = item.appInfo!!.itemShowPosition
        } else {
            position = item.appInfo?.itemDecorationPosition ?: return
        }
        if (item.appInfo == null) return
        // childItemCount is the group's tile count. It marks the last row as position >= count -
        // commCount. Example: with count 6 and 3 columns, positions 3 to 5 qualify.
        val count = item.appInfo!!.childItemCount
        // These neighbour types are compared with itemViewType to tell whether the group continues
        // into the adjacent rows.
        val nextItemViewType = getNextItemViewType(helper.layoutPosition, position)
        val preItemViewType = getPreItemViewType(helper.layoutPosition, position)
        val commCount = UIColumnHelper.getCommCount()
        val lineView = helper.getView<View>(R.id.line_view)
        // The first branch covers tiles in the first row whose preceding row has a different view
        // type, meaning the tile opens a new group. The divider line is hidden there.
        val redId: Int? = if (position <= commCount - 1 && preItemViewType != itemViewType) {
            run {
                lineView.visibility = View.INVISIBLE
                // 处于最后一行且后面不再是同类型卡片
                val isLastRow = position >= count - commCount && nextItemViewType != itemViewType
                // This case is reached when a first-row tile is also in the last row, i.e. the
                // group fits in one row.
                if (position >= count - commCount) {
                    when (commCount) {
                        // With 3 columns, a closing row without a title uses the single left,
                        // middle and single right drawables by column. Otherwise the bottom left,
                        // middle and bottom right drawables are used.
                        3 -> if (isLastRow && !isSingleTitle(item)) {
                            when (position % 3) {
                                0 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_single_left_background_no_margin
                                    else R.drawable.card_layout_single_left_background_translucent_no_margin
                                }

                                1 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                                    else R.drawable.card_layout_middle_background_translucent_no_margin
                                }

                                2 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_single_right_background_no_margin
                                    else R.drawable.card_layout_single_right_background_translucent_no_margin
                                }

                                else -> null
                            }
                        } else {
                            when (position % 3) {
                                0 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin
                                    else R.drawable.card_layout_bottom_left_background_translucent_no_margin
                                }

                                1 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                                    else R.drawable.card_layout_middle_background_translucent_no_margin
                                }

                                2 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_bottom_right_background_no_margin
                                    else R.drawable.card_layout_bottom_right_background_translucent_no_margin
                                }

                                else -> null
                            }
                        }

                        // The 2-column case mirrors the 3-column case: even positions take the
                        // left drawable, odd positions the right one.
                        2 -> if (isLastRow && !isSingleTitle(item)) {
                            if (position % 2 == 0) {
                                if (item.itemTheme == 0) R.drawable.card_layout_single_left_background_no_margin
                                else R.drawable.card_layout_single_left_background_translucent_no_margin
                            } else {
                                if (item.itemTheme == 0) R.drawable.card_layout_single_right_background_no_margin
                                else R.drawable.card_layout_single_right_background_translucent_no_margin
                            }
                        } else {
                            if (position % 2 == 0) {
                                if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin
                                else R.drawable.card_layout_bottom_left_background_translucent_no_margin
                            } else {
                                if (item.itemTheme == 0) R.drawable.card_layout_bottom_right_background_no_margin
                                else R.drawable.card_layout_bottom_right_background_translucent_no_margin
                            }
                        }

                        // With one column, a titled group gets the bottom drawable, a closing row
                        // gets the single drawable, and any other tile gets the top drawable.
                        1 -> {
                            if (isSingleTitle(item)) {
                                if (item.itemTheme == 0) R.drawable.card_layout_bottom_background_no_margin
                                else R.drawable.card_layout_bottom_background_translucent_no_margin
                            } else if (isLastRow) {
                                if (item.itemTheme == 0) R.drawable.card_layout_single_background_no_margin
                                else R.drawable.card_layout_single_background_translucent_no_margin
                            } else {
                                if (item.itemTheme == 0) R.drawable.card_layout_top_background_no_margin
                                else R.drawable.card_layout_top_background_translucent_no_margin
                            }
                        }

                        else -> null
                    }
                } else {

                    // For the first row of a group that extends past it, the recommend single-line
                    // types (old and new) get the middle drawable whenever isDisplayTitle() is
                    // true.
                    if ((item.itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE || item.itemViewType == AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE) && item.isDisplayTitle()) {
                        if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                        else R.drawable.card_layout_middle_background_translucent_no_margin
                    } else {
                        // Other titled groups also get the middle drawable for their first row.
                        if (isSingleTitle(item)) {
                            if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                            else R.drawable.card_layout_middle_background_translucent_no_margin
                        } else {
                            // Untitled groups get top-corner drawables by column: top left,
                            // middle, top right, or plain top for one column.
                            when (commCount) {
                                3 -> when (position % 3) {
                                    0 -> {
                                        if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin
                                        else R.drawable.card_layout_top_left_background_translucent_no_margin
                                    }

                                    1 -> {
                                        if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                                        else R.drawable.card_layout_middle_background_translucent_no_margin
                                    }

                                    2 -> {
                                        if (item.itemTheme == 0) R.drawable.card_layout_top_right_background_no_margin
                                        else R.drawable.card_layout_top_right_background_translucent_no_margin
                                    }

                                    else -> null
                                }

                                2 -> if (position % 2 == 0) {
                                    if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin
                                    else R.drawable.card_layout_top_left_background_translucent_no_margin
                                } else {
                                    if (item.itemTheme == 0) R.drawable.card_layout_top_right_background_no_margin
                                    else R.drawable.card_layout_top_right_background_translucent_no_margin
                                }

                                1 -> {
                                    if (item.itemTheme == 0) R.drawable.card_layout_top_background_no_margin
                                    else R.drawable.card_layout_top_background_translucent_no_margin
                                }

                                else -> null
                            }
                        }
                    }
                }
            }
        } else {

            // Tiles past the group's first row show the divider line. If more rows of the group
            // follow, or the next row has the same type, the tile gets the middle drawable.
            when {
                position < count - commCount || nextItemViewType == itemViewType -> {
                    lineView.visibility = View.VISIBLE
                    if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                    else R.drawable.card_layout_middle_background_translucent_no_margin
                }

                else -> {
                    lineView.visibility = View.VISIBLE
                    // Otherwise the tile is in the closing row and gets bottom-corner drawables by
                    // column.
                    when (commCount) {
                        3 -> when (position % 3) {
                            0 -> {
                                if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin
                                else R.drawable.card_layout_bottom_left_background_translucent_no_margin
                            }

                            1 -> {
                                if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
                                else R.drawable.card_layout_middle_background_translucent_no_margin
                            }

                            2 -> {
                                if (item.itemTheme == 0) R.drawable.card_layout_bottom_right_background_no_margin
                                else R.drawable.card_layout_bottom_right_background_translucent_no_margin
                            }

                            else -> null
                        }

                        2 -> if (position % 2 == 0) {
                            if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin
                            else R.drawable.card_layout_bottom_left_background_translucent_no_margin
                        } else {
                            if (item.itemTheme == 0) R.drawable.card_layout_bottom_right_background_no_margin
                            else R.drawable.card_layout_bottom_right_background_translucent_no_margin
                        }

                        1 -> {
                            if (item.itemTheme == 0) R.drawable.card_layout_bottom_background_no_margin
                            else R.drawable.card_layout_bottom_background_translucent_no_margin
                        }

                        else -> null
                    }
                }
            }
        }
        // A null resource id gives a null drawable, so the item view's background is cleared.
        val drawable = redId?.let {
            ContextCompat.getDrawable(context, it)
        }
        helper.itemView.background = drawable
    }

    /**
     * The item view's layout params must be RecyclerView.LayoutParams; the unchecked cast throws
     * otherwise.
     */
    private fun setSingleItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val layoutParams = helper.itemView.layoutParams
        val params = layoutParams as RecyclerView.LayoutParams
        setLayoutParams(params, item.cardType, helper.layoutPosition)
        val adapter = getAdapter()
        // The background comes from RankPagePadListBgHelper, using the layout position and the
        // adapter's data size (0 when there is no adapter).
        setItemViewDrawable(
            helper,
            RankPagePadListBgHelper.getRankPageListBg(
                item,
                helper.layoutPosition,
                adapter?.data?.size ?: 0,
                context
            )
        )
        // Assigning the params back to the item view requests a layout pass, so changes made by
        // setLayoutParams are applied.
        layoutParams.let {
            helper.itemView.layoutParams = it
        }
    }

    /**
     * SINGLE_LINE items count as titled when assName is non-empty or the more button shows.
     * RECOMMEND_SINGLE_LINE items use isDisplayTitle(). All other types, NEW_RECOMMEND_SINGLE_LINE
     * included, return false.
     */
    open fun isSingleTitle(item: AssemblyInfoBean): Boolean {
        return if (item.itemViewType == AssemblyItemTypes.SINGLE_LINE) {
            !TextUtils.isEmpty(item.assName) || item.isShowMoreButton()
        } else if (item.itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE) {
            item.isDisplayTitle()
        } else {
            false
        }
    }

    /**
     * Starts at the first tile of the next row and checks up to commCount + 1 positions forward,
     * returning the first type that is not -1. It returns -1 when there is no adapter or every
     * candidate is past the end. Example: with layoutPosition 10, itemShowPosition 4 and 3
     * columns, it checks positions 12 to 15.
     */
    open fun getNextItemViewType(layoutPosition: Int, itemShowPosition: Int): Int {
        var itemType = -1
        val commCount = UIColumnHelper.getCommCount()
        getAdapter()?.let { adapter ->
            val nextPosition = layoutPosition + getNextColumnNum(itemShowPosition)
            for (i in 0..commCount) {
                if (nextPosition + i < adapter.itemCount) {
                    itemType = adapter.getItemViewType(nextPosition + i)
                    if (itemType != -1) {
                        break
                    }
                }
            }
        }
        return itemType
    }

    /**
     * Starts at the last tile of the previous row and walks backwards for up to commCount + 1
     * positions, skipping negative positions. Example: with layoutPosition 10, itemShowPosition 4
     * and 3 columns, it checks positions 8, 7, 6 and 5. It returns -1 when there is no adapter or
     * nothing is found.
     */
    open fun getPreItemViewType(layoutPosition: Int, itemShowPosition: Int): Int {
        var itemType = -1
        val commCount = UIColumnHelper.getCommCount()
        getAdapter()?.let { adapter ->
            val prePosition = layoutPosition - getPreColumnNum(itemShowPosition)
            for (i in 0..commCount) {
                if (prePosition - i >= 0) {
                    itemType = adapter.getItemViewType(prePosition - i)
                    if (itemType != -1) {
                        break
                    }
                }
            }
        }
        return itemType
    }
}
