/*
 * Works out the widths and positions of home-page list items and fills the shared report fields
 * for each item. getAssPosition maps a flat adapter index in a list of AssemblyInfoBean to a pair:
 * which small container the item is in, and its position inside that container. isHasTitle is its
 * helper for containers that start with a title row. setReportParams runs that mapping and writes
 * the result, with fields copied from the item, into the global ReportArgsHelper and XReportParams
 * objects, so each report call overwrites what the previous call left. setItemWidth and
 * setAppTipsWidth size views by item view type from UIColumnHelper and DisplaySideRegionCompat
 * values.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.graphics.Bitmap
import android.view.View

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankFilterRuleSwitchProvider
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

/**
 * A singleton, so the visible-position map and every report field written below are shared by all
 * callers on all pages.
 */
object MainPageItemHelper {

    private const val DEFAULT_THREE = 3

    /**
     * Private and only read in this object; callers get the live instance and change it
     * themselves.
     */
    private var mVisiblePosMap = HashMap<String, Int>()

    /**
     * Returns the same map object each time, not a copy, so changes made by one caller are seen by
     * all others.
     */
    fun getVisiblePosMap(): HashMap<String, Int> {
        return mVisiblePosMap
    }

    /**
     * Maximum number of entries shown for an item view type; types not listed get Int.MAX_VALUE,
     * so in effect no cap.
     */
    fun getMainAssemblyNumberLimit(assItemType: Int): Int =
        when (assItemType) {
            21, 22, 23, 26, 31, 33, 119, 123, 126 -> 6

            10, 54, 140 -> 20

            34 -> 12

            else -> Int.MAX_VALUE
        }

    /**
     * For types 10 and 54 the adapter's current data size is the limit when the adapter is a
     * BaseQuickAdapter; otherwise, and for every other type, the fixed table above applies (type
     * 10 falls back to 20).
     */
    fun getMainAssemblyNumberLimit(adapter: RecyclerView.Adapter<*>?, assItemType: Int): Int =
        if (assItemType == 10
            || assItemType == 54
        ) {
            (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: getMainAssemblyNumberLimit(
                assItemType
            )
        } else {
            getMainAssemblyNumberLimit(assItemType)
        }

    /**
     * True when the first entry sharing the assId of list[index] is a COM_SUB_TITLE row or has
     * view type -1; an index out of range gives an empty match and false, and any exception is
     * logged and also gives false.
     */
    private fun isHasTitle(index: Int, list: List<AssemblyInfoBean>): Boolean {
        kotlin.runCatching {
            val item = list.getOrNull(index)
            val list = list.filter { item != null && it.assId == item.assId }
            val bean = list.getOrNull(0)
            if (bean?.itemViewType == AssemblyItemTypes.COM_SUB_TITLE
                || bean?.itemViewType == -1
            ) {
                return true
            }
        }.exceptionOrNull()
            ?.let { it1 -> LogRegistryHelper.logError("isHasTitle failed, message:", it1.message, "MainPageItemHelper") }
        return false
    }

    /**
     * 通过全局position返回小容器的位置(第几个小容器,小容器里的第几个小列表)
     * @param index Int
     * @param list List<AssemblyInfoBean>
     * @return IntArray
     */
    fun getAssPosition(index: Int, list: List<AssemblyInfoBean>): IntArray {
        val size = list.size
        // Walks the list once, counting a new container each time assId changes and a position
        // inside the current one otherwise. Example with assIds [5,5,7,7] and ordinary types,
        // index 3: i=1 gives position 1, i=2 starts container 1 at position 0, i=3 returns (1,1).
        if (index == 0) {
            return intArrayOf(0, 0)
        }
        var assCount = 0
        var prevAssId = 0
        var itemPosition = 0
        for (i in 0 until size) {
            if (i == 0) {
                prevAssId = list[i].assId
                val isSupportRankFilter =
                    list[i] is RankFilterRuleSwitchProvider.ItemDescribeBean

                // A leading row with assId 0 that is not a rank filter bean is not counted, so the
                // count starts at -1 and the next container becomes 0.
                if (list[i].assId == 0 && !isSupportRankFilter && index > 0) {
                    assCount = -1
                }
            } else {
                when (list[i].itemViewType) {
                    // Type 39 rows do not change prevAssId or itemPosition; each matched one
                    // returns the next container number, and one seen right after the uncounted
                    // leading row resets the count to 0 first.
                    39 -> {
                        if (assCount == -1) {
                            prevAssId = list[i].assId
                            itemPosition = 0
                            assCount = 0
                        }
                        if (index == i) {
                            return intArrayOf(++assCount, itemPosition)
                        }
                    }

                    // 不计入小容器位置
                    -1 -> {
                    }

                    else -> {
                        // Rows with view type -1 skip this branch entirely, so they never advance
                        // itemPosition.
                        if (prevAssId != list[i].assId) {
                            assCount++
                            prevAssId = list[i].assId
                            itemPosition = 0
                        } else {
                            itemPosition++
                        }
                        if (index == i) {
                            // In the first container a title row takes position 0, so the position
                            // is lowered by one: with assIds [5,5] and list[0] a COM_SUB_TITLE
                            // row, index 1 yields (0,0) instead of (0,1).
                            return if (assCount == 0 && isHasTitle(i, list)) {
                                intArrayOf(assCount, --itemPosition)
                            } else {
                                intArrayOf(assCount, itemPosition)
                            }
                        }
                    }
                }
            }
        }
        // Returned when no row matches index, for example an index at or past the list size.
        return intArrayOf(-1, -1)
    }

    /**
     * Passes its arguments on to PaletteForHeaderImageHelper.onImageShadowFromUrl in the order
     * that call expects; the image load and palette colouring happen there.
     */
    fun <T> loadPaletteImage(
        context: T?,
        url: String?,
        imageView: HwImageView?,
        rlPalette: View,
        isShowShadow: Boolean = true,
        roundingRadius: Int = 0,
        placeholder: Int = R.drawable.shape_icon_stroke_mediums,
        drawableId: Int? = 0,
        shadowTop: View? = null,
        remoteMaskColor: String = "",
        bgColor: ObservableInt? = null,
        colorType: PaletteForHeaderImageHelper.ColorType = PaletteForHeaderImageHelper.ColorType.MAIN,
        customTarget: CustomTarget<Bitmap>? = null
    ) {
        PaletteForHeaderImageHelper.onImageShadowFromUrl(
            context,
            url,
            imageView,
            rlPalette,
            isShowShadow,
            placeholder,
            drawableId,
            shadowTop,
            remoteMaskColor,
            bgColor,
            colorType,
            customTarget
        )
    }


    /**
     * 按item类型调整tips宽度
     */
    fun setAppTipsWidth(view: HwTextView?, itemViewType: Int, iconWidth: Int = 0) {
        // Only types 10, 34, 54 and 140 are resized; a nonzero iconWidth wins over the common icon
        // width, and other types or a null view leave the text unchanged.
        when (itemViewType) {
            10, 34, 54, 140 -> {
                if (iconWidth != 0) {
                    view?.width = iconWidth
                    return
                }
                view?.width = UIColumnHelper.getCommAppIconWidth()
            }
        }
    }

    /**
     * 按需调整进度按钮宽度
     */
    fun setItemProgressBtnWith(
        isUpdateProgressBtnWidth: Boolean = false,
        progressBtn: XProgressButton?,
        width: Int
    ) {
        // Both the flag, which defaults to false, and a non-null button are required, so a call
        // that omits the flag changes nothing.
        if (isUpdateProgressBtnWidth && progressBtn != null) {
            progressBtn.setButtonWidth(width)
        }
    }

    /**
     * 调整每个item宽度的
     */
    fun setItemWidth(
        view: View?,
        itemViewType: Int,
        single: Boolean = false,
        iconWidth: Int = 0
    ) {
        view ?: return
        // The view must already have layout params; the cases below change them in place, and a
        // type or column count with no branch keeps the previous width.
        val layoutParams = view.layoutParams
        when (itemViewType) {
            // 图标大小的item，宽高一致
            10, 34, 54, 140 -> {
                // Icon-sized items are square: width and height both take iconWidth when it is
                // nonzero, otherwise the common icon width.
                if (iconWidth != 0) {
                    layoutParams.width = iconWidth
                    layoutParams.height = iconWidth
                } else {
                    layoutParams.width = UIColumnHelper.getCommAppIconWidth()
                    layoutParams.height = UIColumnHelper.getCommAppIconWidth()
                }
            }

            21, 31 -> layoutParams.width = UIColumnHelper.getCommVerticalWidth()

            // For these types, when mPaddingStart is not -1 and the item is not single, the sum of
            // mPaddingStart and mPaddingEnd is taken off the width before the height is derived.
            23, 52 -> {
                layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                if (DisplaySideRegionCompat.mPaddingStart != -1 && !single) {
                    layoutParams.width =
                        layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                }
                // Height keeps a 16:9 ratio with integer division: a width of 900 gives 900 * 9 /
                // 16 = 506.
                layoutParams.height = layoutParams.width * 9 / 16
            }

            24 -> {
                layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                // Height is the width plus 64dp, so it grows with the width.
                layoutParams.height = SizeHelper.dp2px(64F) + layoutParams.width
            }

            26, 77 -> {
                if (single) {
                    layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                } else {
                    layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                }
                // Unlike types 23 and 33, the side padding is subtracted here whether or not the
                // item is single.
                if (DisplaySideRegionCompat.mPaddingStart != -1) {
                    layoutParams.width =
                        layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                }
            }

            33 -> {
                layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                if (DisplaySideRegionCompat.mPaddingStart != -1 && !single) {
                    layoutParams.width =
                        layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                }
            }

            35 -> {
                // One column: full width less both start margins and one pixel; two: the common
                // horizontal width; three: the remaining width split in three. Any other count
                // leaves the width as it was.
                when (UIColumnHelper.getCommCount()) {
                    1 -> {
                        layoutParams.width =
                            UIColumnHelper.screenWidth - 2 * UIColumnHelper.startSize - 1
                        if (DisplaySideRegionCompat.mPaddingStart != -1 && DisplaySideRegionCompat.mPaddingEnd != -1) {
                            layoutParams.width =
                                layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                        }
                    }

                    2 -> layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
                    3 -> layoutParams.width =
                        (UIColumnHelper.screenWidth - 2 * UIColumnHelper.startSize) / 3
                }
            }

            37, 48, 49 -> {
                when (UIColumnHelper.getCommCount()) {
                    1 -> {
                        val paddingEnd = AppContext.appContext.resources.getDimensionPixelOffset(
                            R.dimen.magic_dimens_element_vertical_large_2
                        )
                        layoutParams.width =
                            (SizeHelper.getScreenWidth() - paddingEnd).let {
                                // With one column the large_2 dimension is taken from the screen
                                // width, and a second time when mPaddingStart is not -1 and the
                                // type differs from RECOMMEND_SINGLE_LINE.
                                if (DisplaySideRegionCompat.mPaddingStart != -1 && itemViewType != AssemblyItemTypes.RECOMMEND_SINGLE_LINE) {
                                    it - paddingEnd
                                } else {
                                    it
                                }
                            }
                    }

                    2 -> layoutParams.width = UIColumnHelper.getCommHorizontalWidth() + AppContext.appContext.resources.getDimensionPixelOffset(
                        R.dimen.magic_dimens_element_vertical_middle_2
                    )

                    else -> layoutParams.width = UIColumnHelper.getCommHorizontalWidth() + AppContext.appContext.resources.getDimensionPixelOffset(
                        R.dimen.magic_dimens_element_vertical_middle
                    )
                }
            }

            51 -> {
                val paddingStart = AppContext.appContext.resources.getDimensionPixelOffset(
                    R.dimen.magic_dimens_element_horizontal_large_2
                )
                val paddingSmall = AppContext.appContext.resources.getDimensionPixelSize(
                    R.dimen.magic_dimens_element_horizontal_small
                )
                // Starts from the one-column 12dp horizontal width and removes both horizontal
                // dimensions; side padding is then removed only for non-single items.
                layoutParams.width = UIColumnHelper.get12dpHorizontalWidth(1) - paddingStart - paddingSmall
                if (DisplaySideRegionCompat.mPaddingStart != -1 && !single) {
                    layoutParams.width =
                        layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                }
            }

            55 -> {
                when (UIColumnHelper.getCommCount()) {
                    1 -> {
                        val paddingStart = AppContext.appContext.resources.getDimensionPixelOffset(
                            R.dimen.magic_dimens_element_vertical_large_2
                        )
                        var width = SizeHelper.getScreenWidth() - paddingStart
                        if (DisplaySideRegionCompat.mPaddingStart != -1
                            && itemViewType != AssemblyItemTypes.RECOMMEND_SINGLE_LINE
                        ) {
                            width -= DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd
                        }
                        layoutParams.width = width
                    }

                    // Two columns: screen width less 32dp, halved; three or more: screen width
                    // less 24dp, divided by DEFAULT_THREE.
                    2 -> layoutParams.width =
                        (UIColumnHelper.screenWidth - SizeHelper.dp2px(32f)) / 2

                    else -> layoutParams.width =
                        (UIColumnHelper.screenWidth - SizeHelper.getPxFromDp(R.dimen.compat_width_height_24dp)) / DEFAULT_THREE
                }
            }

            // Same 16:9 sizing as types 23 and 52, but starting from the 12dp horizontal width.
            95, 123 -> {
                layoutParams.width = UIColumnHelper.get12dpHorizontalWidth()
                if (DisplaySideRegionCompat.mPaddingStart != -1 && !single) {
                    layoutParams.width =
                        layoutParams.width - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                }
                layoutParams.height = layoutParams.width * 9 / 16
            }

            4001 -> {
                layoutParams.width =
                    UIColumnHelper.get24dpHorizontalWidth(1).let {
                        // The single-line check compares with the constant itemViewType, which is
                        // 4001 in this branch.
                        if (DisplaySideRegionCompat.mPaddingStart != -1 && itemViewType != AssemblyItemTypes.RECOMMEND_SINGLE_LINE) {
                            it - (DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd)
                        } else {
                            it
                        }
                    }
            }

            else -> {
                layoutParams.width = UIColumnHelper.getCommHorizontalWidth()
            }
        }
        // Assigning the params back is what makes the view pick up the new size; changing the
        // fields alone is not enough.
        view.layoutParams = layoutParams
    }


    /**
     * 给XReportParams的AssParams对象赋值
     * @param item AssemblyInfoBean?
     * @param assPos Int
     * @param childPos Int
     * @param list MutableList<AssemblyInfoBean>?
     */
    fun setReportParams(
        item: AssemblyInfoBean?,
        assPos: Int,
        childPos: Int,
        list: MutableList<AssemblyInfoBean>?
    ) {
        // Inside item?.run the item is the innermost receiver, so names it also has resolve to the
        // item; ReportArgsHelper.itemViewType is qualified for that reason, and the other bare
        // names come from ReportArgsHelper through with.
        with(ReportArgsHelper) {
            item?.run {
                ReportArgsHelper.itemViewType = this.itemViewType
                is_cache_ass = this.isCache
                small_icon = this.smallIcon
                inner_style = this.innerStyle.toString()
                reservation_type = this.reservationType.toString()
                // appInfo resolves to the item's own appInfo here, so these three lines copy item
                // values onto that object; nothing happens when it is null.
                appInfo?.customized_params = this.personalizationParam
                appInfo?.order_show = this.order_show
                appInfo?.package_distinct = this.package_distinct
                // Immersive banners report a fixed literal id instead of their assId.
                XReportParams.AssParams.ass_id = if (this.itemViewType == AssemblyItemTypes.IMMERSIVE_BANNER)
                    "F212"
                else
                    this.assId.toString()
                XReportParams.AssParams.itemViewType = this.itemViewType
                XReportParams.AssParams.is_cache = this.isCache
                XReportParams.AssParams.smallIcon = this.smallIcon
            }

            // 仅在list不为空时计算小容器位置
            val multiAssPair =
                if (!list.isNullOrEmpty())
                    // assPos is used as the flat index into list; a null or empty list leaves
                    // multiAssPair null, and the raw assPos and childPos are reported instead.
                    getAssPosition(assPos, list)
                else null

            // Cleared on every call so that a config id set for an earlier banner is not reported
            // for this item.
            immersiveBannerConfigId = "empty_remove_value"

            if (item != null && singleAss(item.itemViewType)) {
                // 单容器上报
                var myChildPos = multiAssPair?.getOrNull(1) ?: childPos
                when (item.itemViewType) {
                    37 -> {
                        myChildPos = item.appInfo?.itemShowPosition ?: myChildPos
                    }

                    131 -> {
                        myChildPos = item.appInfo?.itemShowPosition ?: (myChildPos + 1)
                    }

                    132 -> {
                        myChildPos = item.appList.getOrNull(childPos)?.itemShowPosition ?: 0
                    }

                    1001 -> {
                        immersiveBannerConfigId =
                            item.immersiveBannerDetail?.configId?.toLong()?.toString()
                                ?: "empty_remove_value"
                    }
                }
                // A container index of -1, meaning no match, falls back to the caller's assPos.
                ass_pos = multiAssPair?.getOrNull(0)?.takeIf { it != -1 } ?: assPos
                item_pos = myChildPos

                is_cache_ass = item.isCache
                small_icon = item.smallIcon

                XReportParams.AssParams.item_pos = myChildPos
                XReportParams.AssParams.ass_pos =
                    multiAssPair?.getOrNull(0)?.takeIf { it != -1 } ?: assPos
                XReportParams.AssParams.is_cache = item.isCache
                XReportParams.AssParams.smallIcon = item.smallIcon
            } else {
                // 多容器上报
                ass_pos = multiAssPair?.getOrNull(0) ?: assPos
                // Unlike the single-container branch, a -1 container index is reported as is here.
                XReportParams.AssParams.ass_pos = multiAssPair?.getOrNull(0) ?: assPos
                // A childPos of -1 leaves item_pos unchanged, so the value from the previous call
                // stays in the shared fields.
                if (childPos != -1) {
                    item_pos = childPos
                    XReportParams.AssParams.item_pos = childPos
                }

                if (item != null && item.imgList.isNotEmpty()
                    && (item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
                            || PictureInfoHelper.isNoLimitLoop(item.itemViewType, item.autoPlay)
                            )
                ) {
                    // Looping image items report the index within one cycle: childPos 7 with 3
                    // images gives 1; the isNotEmpty check rules out a zero divisor.
                    item_pos = childPos % item.imgList.size
                    XReportParams.AssParams.item_pos =
                        childPos % item.imgList.size
                }
            }

            if (item != null && item.itemViewType == AssemblyItemTypes.RESERVE_NODE) {
                var newChildPos = 0
                // Each allDatePages entry n covers 3 * n positions. With [2,1] the running total
                // reaches 6 and then 9; childPos 7 first falls below 9, so the start is 6 and
                // item_pos becomes 1.
                run loop@{
                    item.allDatePages?.forEachIndexed { _, it ->
                        newChildPos += 3 * it
                        if (childPos < newChildPos) {
                            newChildPos -= 3 * it
                            return@loop
                        }
                    }
                }
                // If childPos is past all groups, the full total is subtracted. Only
                // ReportArgsHelper.item_pos is changed here, not XReportParams.
                item_pos = childPos - newChildPos
            }

            if (item != null && item.itemViewType == AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL) {
                // Each rank covers four child positions, so childPos 9 reads canShowRankList[2]; a
                // missing entry reports the removal placeholder.
                val currentRank = item.canShowRankList.getOrNull(childPos / 4)
                if (currentRank == null) {
                    rank_id = "empty_remove_value"
                    XReportParams.BusinessParams.rank_id = "empty_remove_value"
                } else {
                    rank_id = currentRank.rankId.toString()
                    XReportParams.BusinessParams.rank_id = currentRank.rankId.toString()
                }
            } else {
                // Every other type clears rank_id, so a rank id from an earlier ranking item does
                // not carry over.
                rank_id = "empty_remove_value"
                XReportParams.BusinessParams.rank_id = "empty_remove_value"
            }
        }
    }

    /**
     * Types listed here take the single-container reporting branch in setReportParams; every other
     * type uses the multi-container branch.
     */
    fun singleAss(itemViewType: Int): Boolean {
        return when (itemViewType) {
            2, 5, 25, 37, 39, 48, 55, 78, 108, 121, 128, 129, 131, 132, 1001,
            9940, 9941, 9942, 9944, 9945, 9946, 9948, 9949,
            -> true

            else -> false
        }
    }
}
