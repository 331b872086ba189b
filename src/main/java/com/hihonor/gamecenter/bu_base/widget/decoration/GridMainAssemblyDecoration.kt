/*
 * Sets each item's left, right, top and bottom insets in a grid list whose adapter is a
 * MainPageAssembliesProviderMultiAdapter, based on view type, position in its assembly and layout
 * direction. getItemOffsets first calls a per-type helper, then on ranking pages adds negative
 * 12dp side margins, then applies list-wide top and bottom spacing, which can overwrite earlier
 * top and bottom values. The helpers switch on the spanCount field, so it must be 6, 3 or 2 before
 * layout; any other value makes them do nothing. Items' isSetBottomMargin flags are shared state:
 * lastPositionBottom sets them and setAssemblyItemTopDecoration reads them.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 自定义RecyclerView Grid在各种不同场景下间距
 */
class GridMainAssemblyDecoration @JvmOverloads constructor(
    /**中间间距**/
    private var middleHorizontalSpacing: Int = 0,
    private var middleVerticalSpacing: Int = 0,
    /**顶部间距**/
    private var topSpacing: Int = 0,
    /**底部间距**/
    var lastSpacing: Int = 0,
    /**当前RecyclerView的列数**/
    var spanCount: Int = -1,
) : RecyclerView.ItemDecoration() {
    /**
     * The values the spanCount field is compared against in every helper's when;
     * isFirstFullProvider also treats a span size equal to PHONE_GRID_NUM as a full-width first
     * item.
     */
    companion object {
        private const val PHONE_GRID_NUM: Int = 6
        private const val PAD_PORT_GRID_NUM: Int = 3
        private const val PAD_LAND_GRID_NUM: Int = 2
    }

    /**
     * Pixel sizes are converted once, when the decoration is built, so they reflect the display
     * density at that moment.
     */
    private val dp_12: Int = SizeHelper.dp2px(12F)
    /**
     * Negative inset, so the item extends 12dp past its normal bounds on that side; only the
     * ranking-page margin logic uses it.
     */
    private val dp_12_: Int = -SizeHelper.dp2px(12F)
    private val dp_4: Int = SizeHelper.dp2px(4F)
    private val dp_8: Int = SizeHelper.dp2px(8F)
    private val dp_6: Int = SizeHelper.dp2px(6F)
    /**
     * List-wide bottom spacing and the last-row bottom logic of the single-line types apply only
     * while this is true; setLoadMoreEnd changes it.
     */
    private var isLoadMoreEnd: Boolean = true // 列表是加载完成，潜在假设是加载完成即为列表底部
    /**
     * When true, view types 5, 37 and 131 skip their divider helper, and getItemOffsets runs the
     * negative-margin stage for every item except position 0.
     */
    var isRankingPage = false

    /**
     * 设置 RecyclerView 顶部间距值
     * @param topSpacing Int
     */
    fun setRecyclerViewTopSpacing(topSpacing: Int) {
        // Only a positive value makes getItemOffsets call the private overload, which always
        // applies dp_12 rather than this value.
        this.topSpacing = topSpacing
    }

    /**
     * 设置 RecyclerView 顶部间距
     * @param outRect Rect
     * @param adapterPosition Int
     * @param adapter MainPageAssembliesProviderMultiAdapter
     */
    private fun setRecyclerViewTopSpacing(
        outRect: Rect,
        adapterPosition: Int,
        adapter: MainPageAssembliesProviderMultiAdapter,
    ) {
        // Only the first row is touched. For PHONE_GRID_NUM only position 0 qualifies; its
        // preceding position is -1, which fails the >= 0 check, so it gets dp_12.
        when (spanCount) {
            PHONE_GRID_NUM -> {
                if (adapterPosition < 1) {
                    val preItemViewTypePosition = adapterPosition - 1
                    val preItemViewType = 0
                    if (preItemViewTypePosition >= preItemViewType) {
                        outRect.top = 0
                    } else {
                        outRect.top = dp_12
                    }
                }
            }
            // Positions 0 and 1 both give a preceding position of -1 (0-1 and 1-2), so the early
            // return is not taken. If the first item spans the full width, position 1 is in the
            // second row and gets 0, while position 0 gets dp_12.
            PAD_PORT_GRID_NUM -> {
                if (adapterPosition < 2) {
                    val diff = adapterPosition % 2
                    val preItemViewTypePosition = adapterPosition - (diff + 1)
                    val preItemViewType = 0
                    if (preItemViewTypePosition >= preItemViewType) {
                        outRect.top = 0
                        return
                    }
                    if (!isFirstFullProvider(adapter) || adapterPosition == 0) {
                        outRect.top = dp_12
                    } else {
                        outRect.top = 0
                    }
                }
            }
            // Same rule for positions 0 to 2: each gives 0 or 1 or 2 minus (diff+1) = -1, so the
            // result depends only on whether item 0 is full width and whether this is position 0.
            PAD_LAND_GRID_NUM -> {
                if (adapterPosition < 3) {
                    val diff = adapterPosition % 3
                    val preItemViewTypePosition = adapterPosition - (diff + 1)
                    val preItemViewType = 0
                    if (preItemViewTypePosition >= preItemViewType) {
                        outRect.top = 0
                        return
                    }
                    if (!isFirstFullProvider(adapter) || adapterPosition == 0) {
                        outRect.top = dp_12
                    } else {
                        outRect.top = 0
                    }
                }
            }
        }
    }

    /**
     * 设置首条为列表分割线时的相关方法
     * @param outRect Rect
     * @param adapter MainPageAssembliesProviderMultiAdapter
     * @param curItemViewType Int
     * @param preItemViewTypePosition Int
     */
    private fun firstPositionTop(
        outRect: Rect,
        adapter: MainPageAssembliesProviderMultiAdapter,
        curItemViewType: Int,
        preItemViewTypePosition: Int,
    ) {
        // A negative position means nothing comes before the item, so it gets dp_12. Otherwise the
        // gap is dropped when the previous item has the same view type, continuing the same block,
        // or is a COM_SUB_TITLE.
        if (preItemViewTypePosition >= 0) {
            val itemViewType = adapter.getItemViewType(preItemViewTypePosition)
            if (curItemViewType == itemViewType || itemViewType == AssemblyItemTypes.COM_SUB_TITLE) {
                outRect.top = 0
            } else {
                outRect.top = dp_12
            }
        } else {
            outRect.top = dp_12
        }
    }

    /**
     * Pulls ranking-page items outward by 12dp on one side, chosen by adapter-position parity on
     * phones, with the side mirrored for RTL.
     */
    private fun setMargins(
        isPhone: Boolean,
        outRect: Rect,
        itemDecorationObject: GridMainAssemblyDecoration,
        isRtl: Boolean,
        childAdapterPosition: Int,
    ) {
        // Phone parity: in LTR an odd position loses its right inset and an even one its left; RTL
        // swaps the sides.
        if (isPhone) {
            if (childAdapterPosition % 2 == 1) {
                if (isRtl) {
                    outRect.left = itemDecorationObject.dp_12_
                } else {
                    outRect.right = itemDecorationObject.dp_12_
                }
            } else {
                if (isRtl) {
                    outRect.right = itemDecorationObject.dp_12_
                } else {
                    outRect.left = itemDecorationObject.dp_12_
                }
            }
        } else {
            // On non-phone layouts margins are set only when the column type is 2; other column
            // types leave outRect unchanged. Position % 3: 0 is the leading edge, 1 the trailing
            // edge, 2 both.
            if (UIColumnHelper.getColumnType() == 2) {
                when (childAdapterPosition % 3) {
                    0 -> {
                        if (isRtl) {
                            outRect.right = itemDecorationObject.dp_12_
                        } else {
                            outRect.left = itemDecorationObject.dp_12_
                        }
                    }

                    1 -> {
                        if (isRtl) {
                            outRect.left = itemDecorationObject.dp_12_
                        } else {
                            outRect.right = itemDecorationObject.dp_12_
                        }
                    }

                    2 -> {
                        outRect.right = itemDecorationObject.dp_12_
                        outRect.left = itemDecorationObject.dp_12_
                    }
                }
            }
        }
    }

    /**
     * 获取下一列的个数
     * @param itemPosition Int
     * @return Int
     */
    private fun getNextColumnNum(itemPosition: Int): Int = when (UIColumnHelper.getCommCount()) {
        // Gives the number of items from itemPosition to the end of its row under the shared
        // column count. Example with 3 columns: itemPosition 4 gives 3 - 1 = 2, meaning positions
        // 4 and 5. A count other than 1 to 3 gives 0.
        1 -> {
            1
        }

        2 -> {
            2 - itemPosition % 2
        }

        3 -> {
            3 - itemPosition % 3
        }

        else -> {
            0
        }
    }

    /**
     * Every parameter has a default, so omitted arguments reset their fields to 0 or -1 rather
     * than keeping old values; spanCount -1 disables the span-based helpers.
     */
    fun initParam(middleHorizontalSpacing: Int = 0,
        middleVerticalSpacing: Int = 0,
        topSpacing: Int = 0,
        lastSpacing: Int = 0,
        spanCount: Int = -1,) {
        this.middleHorizontalSpacing = middleHorizontalSpacing
        this.middleVerticalSpacing = middleVerticalSpacing
        this.topSpacing = topSpacing
        this.lastSpacing = lastSpacing
        this.spanCount = spanCount
    }

    /**
     * 判断首条是否全宽占位的provider
     * @param adapter MainPageAssembliesProviderMultiAdapter
     * @return Boolean
     */
    private fun isFirstFullProvider(adapter: MainPageAssembliesProviderMultiAdapter): Boolean {
        // Returns false when the adapter's list has no GridLayoutManager or no span lookup;
        // otherwise it checks whether item 0 spans PHONE_GRID_NUM spans.
        val layoutManager = adapter.recyclerView.layoutManager as? GridLayoutManager
        val fistSpanSize = layoutManager?.spanSizeLookup?.getSpanSize(0)
        return fistSpanSize != null && fistSpanSize == PHONE_GRID_NUM
    }

    private fun isSignLine(itemViewType: Int): Boolean {
        // These three view types count as single-line rows for the top and bottom gap rules.
        return itemViewType == AssemblyItemTypes.SINGLE_LINE || itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE || itemViewType == AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE
    }

    /**
     * @param adapter MainPageAssembliesProviderMultiAdapter specify adapter
     * @param adapterPosition Int   adapter position
     * @param itemPosition Int      header view not participate
     * @param curItemViewType Int
     */
    private fun lastPositionBottom(
        outRect: Rect,
        adapter: MainPageAssembliesProviderMultiAdapter,
        adapterPosition: Int,
        itemPosition: Int,
        curItemViewType: Int,
    ) {
        // 取出后一个信息流itemType
        val appAssId = adapter.getItemOrNull(adapterPosition)?.assId
        // First adapter position after the current row. The loop scans forward from there, keeps
        // the latest positive view type it sees and stops at the first item from a different
        // assembly (assId differs). If no other assembly follows, the last positive type found is
        // kept. Example: current row ends at 5, item 6 has the same assId and type 5, item 7 has
        // another assId and type 20; the scan records 5, then 20, then stops.
        val nextPosition = getNextColumnNum(itemPosition) + adapterPosition
        val itemCount = adapter.itemCount
        var nextItemViewType = -1
        for (index in 0..itemCount) {
            if (nextPosition + index < adapter.itemCount) {
                val nextItem = adapter.getItemOrNull(nextPosition + index)
                if (nextItem != null) {
                    val viewType = nextItem.itemViewType
                    if (viewType > 0) {
                        nextItemViewType = viewType
                    }
                }
                if (nextItemViewType != -1 && appAssId != nextItem?.assId) break
            }
        }
        // Once an item has been given dp_12 below, its flag is true. On later layout passes the
        // "not single-line and not yet set" clause then fails, so it keeps dp_12 unless the next
        // type equals its own. The flag also lets setAssemblyItemTopDecoration skip a second gap
        // above the next item.
        val isSetBottomMargin = adapter.getItemOrNull(adapterPosition)?.isSetBottomMargin
        // 后续组件与当前类型相同，或既非分割行也未设置过底部间距时，不加底部间距
        if (nextItemViewType != -1 && nextItemViewType != 131 && nextItemViewType != 128 &&
            (curItemViewType == nextItemViewType || !isSignLine(nextItemViewType) && isSetBottomMargin != true)
        ) {
            outRect.bottom = 0
        } else {
            // View types 131 and 128, no following type (-1), or a single-line follower without a
            // matching type all land here.
            outRect.bottom = dp_12
            adapter.getItemOrNull(adapterPosition)?.isSetBottomMargin = true
        }
    }

    private fun setAssemblyItemTopDecoration(
        outRect: Rect,
        adapter: MainPageAssembliesProviderMultiAdapter,
        adapterPosition: Int,
    ) {
        // Walks backward from the previous position, skipping items whose view type is -1. It
        // stops at the first real type, at the list start (position -1, type stays -1) or after
        // itemCount steps.
        var preItemViewType = -1
        var preItemViewTypePosition = -1
        for (i in 1..(adapter.itemCount)) {
            preItemViewTypePosition = adapterPosition - i
            if(preItemViewTypePosition < 0) {
                preItemViewTypePosition = -1
            } else {
                preItemViewType = adapter.getItemViewType(preItemViewTypePosition)
            }
            if(preItemViewTypePosition==-1||preItemViewType!=-1||i==adapter.itemCount)
                break
        }
        val curAssemblyInfoBean = adapter.getItemOrNull(preItemViewTypePosition)
        val isSetBottomMargin = curAssemblyInfoBean?.isSetBottomMargin
        // The item below a single-line row gets dp_12 on top only if that row has not already been
        // given its own bottom margin, so the gap is never doubled; with no earlier real item the
        // type is -1 and top is 0.
        if (isSignLine(preItemViewType) && isSetBottomMargin != true) {
            outRect.top = dp_12
        } else {
            outRect.top = 0
        }
    }

    fun setLoadMoreEnd(loadMoreEnd: Boolean? = true) {
        // Only true, which is also the default, keeps the flag set; false and null both clear it.
        isLoadMoreEnd = loadMoreEnd == true
    }

    /**
     * Side insets for view type 55, keyed by the ad's itemShowPosition. PAD_PORT_GRID_NUM
     * alternates 4/12 and 12/4 by parity. PAD_LAND_GRID_NUM cycles by % 3: 4/12, then 12/4, then
     * 4/4 (LTR left/right), with RTL mirroring the first two. Example: position 5 in the 3-column
     * case gives 5 % 3 = 2, so 4dp on both sides.
     */
    private fun setNewGameZoneDivider(outRect: Rect, itemPosition: Int) {
        when (spanCount) {
            PHONE_GRID_NUM -> {
                outRect.right = dp_12
                outRect.left = dp_12
            }

            PAD_PORT_GRID_NUM -> {
                if (itemPosition % 2 == 0) {
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        outRect.right = dp_4
                        outRect.left = dp_12
                    } else {
                        outRect.left = dp_4
                        outRect.right = dp_12
                    }
                } else {
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        outRect.right = dp_12
                        outRect.left = dp_4
                    } else {
                        outRect.left = dp_12
                        outRect.right = dp_4
                    }
                }
            }

            PAD_LAND_GRID_NUM -> {
                when (itemPosition % 3) {
                    0 -> {
                        if (LayoutHelper.isRtl(AppContext.appContext)) {
                            outRect.left = dp_12
                            outRect.right = dp_4
                        } else {
                            outRect.left = dp_4
                            outRect.right = dp_12
                        }
                    }

                    1 -> {
                        if (LayoutHelper.isRtl(AppContext.appContext)) {
                            outRect.right = dp_12
                            outRect.left = dp_4
                        } else {
                            outRect.left = dp_12
                            outRect.right = dp_4
                        }
                    }

                    2 -> {
                        outRect.right = dp_4
                        outRect.left = dp_4
                    }
                }
            }
        }
    }

    /**
     * 设置推荐单行
     */
    private fun setNewRecommendSingleLineFirstItemRect(curItemViewType: Int, outRect: Rect, curAppInfo: AppInfoBean) {
        // Type 128 gets 12dp on both sides on phone columns and 12dp on the leading side
        // otherwise. Type 132 gets 12dp on the trailing side.
        if (curItemViewType == 128) {
            if (UIColumnHelper.isPhoneColumn()) {
                outRect.right = dp_12
                outRect.left = dp_12
            } else {
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    outRect.right = dp_12
                } else {
                    outRect.left = dp_12
                }
            }
        } else if (curItemViewType == 132) {
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                outRect.left = dp_12
            } else {
                outRect.right = dp_12
            }
        }
        // An item with no child items ends its block, so it gets a 12dp bottom gap; otherwise the
        // bottom is 0.
        if (curAppInfo.childItemCount == 0) {
            outRect.bottom = dp_12
        } else {
            outRect.bottom = 0
        }
    }

    private fun setRankTopCardLineDiver(outRect: Rect, itemPosition: Int) {
        // Positions 1 to 3 get leading 12dp, 6dp leading with 8dp trailing, and trailing 12dp; any
        // other position keeps its insets.
        when (itemPosition) {
            1 -> {
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    outRect.right = dp_12
                } else {
                    outRect.left = dp_12
                }
            }

            2 -> {
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    outRect.left = dp_8
                    outRect.right = dp_6
                } else {
                    outRect.left = dp_6
                    outRect.right = dp_8
                }
            }

            3 -> {
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    outRect.left = dp_12
                } else {
                    outRect.right = dp_12
                }
            }
        }
    }

    private fun setRecommendSingleLineDivider(
        outRect: Rect,
        itemPosition: Int,
        childItemCount: Int,
        adapter: MainPageAssembliesProviderMultiAdapter,
        curItemViewType: Int,
        adapterPosition: Int,
    ) {
        // itemPosition is the item's index within its assembly (itemDecorationPosition, else
        // itemShowPosition) and childItemCount is that assembly's size. spanCount -1 or any value
        // other than 6, 3 or 2 leaves the insets untouched.
        when (spanCount) {
            PHONE_GRID_NUM -> {
                outRect.right = dp_12
                outRect.left = dp_12
                // Only adapter position 0 enters here, with preceding position -1, so
                // firstPositionTop gives dp_12 and no bottom is set for it.
                if (adapterPosition < 1) {
                    val preItemViewTypePosition = adapterPosition - 1
                    firstPositionTop(outRect, adapter, curItemViewType, preItemViewTypePosition)
                } else {
                    // The last index qualifies. Example: childItemCount 5 and itemPosition 4 gives
                    // 5 - 4 = 1 <= 1, so the bottom is chosen by lastPositionBottom; earlier items
                    // get 0.
                    if (isLoadMoreEnd && childItemCount - itemPosition <= 1) {
                        lastPositionBottom(outRect, adapter, adapterPosition, itemPosition, curItemViewType)
                    } else {
                        outRect.bottom = 0
                    }
                }
            }

            PAD_PORT_GRID_NUM -> {
                val diff = itemPosition % 2
                // Even indices get 12dp on the leading side and odd indices on the trailing side,
                // which mirrors under RTL.
                if (diff == 0) {
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        outRect.right = dp_12
                    } else {
                        outRect.left = dp_12
                    }
                } else {
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        outRect.left = dp_12
                    } else {
                        outRect.right = dp_12
                    }
                }
                if (adapterPosition < 2) {
                    // True only when the assembly starts at adapter position 0, so its first items
                    // are the top row of the list. The preceding position works out to -1 for
                    // both, giving dp_12 on top, and the return skips the bottom rule.
                    if (adapterPosition == itemPosition) {
                        val preItemViewTypePosition = adapterPosition - (diff + 1)
                        firstPositionTop(outRect, adapter, curItemViewType, preItemViewTypePosition)
                        return
                    }
                }
                // The final two indices qualify. Example: childItemCount 5 lets itemPosition 3 and
                // 4 through (5 - 3 = 2).
                if (isLoadMoreEnd && childItemCount - itemPosition <= 2) {
                    lastPositionBottom(outRect, adapter, adapterPosition, itemPosition, curItemViewType)
                } else {
                    outRect.bottom = 0
                }
            }

            PAD_LAND_GRID_NUM -> {
                val diff = itemPosition % 3
                // Index % 3 of 0 gets a leading 12dp and 2 a trailing 12dp; the middle item (1)
                // gets no side inset.
                when (diff) {
                    0 -> {
                        if (LayoutHelper.isRtl(AppContext.appContext)) {
                            outRect.right = dp_12
                        } else {
                            outRect.left = dp_12
                        }
                    }

                    2 -> {
                        if (LayoutHelper.isRtl(AppContext.appContext)) {
                            outRect.left = dp_12
                        } else {
                            outRect.right = dp_12
                        }
                    }
                }
                if (adapterPosition < 3) {
                    if (adapterPosition == itemPosition) {
                        val preItemViewTypePosition = adapterPosition - (diff + 1)
                        firstPositionTop(outRect, adapter, curItemViewType, preItemViewTypePosition)
                        return
                    }
                }
                // The final three indices qualify, with the same first-row exception as above for
                // adapter positions below 3.
                if (isLoadMoreEnd && childItemCount - itemPosition <= 3) {
                    lastPositionBottom(outRect, adapter, adapterPosition, itemPosition, curItemViewType)
                } else {
                    outRect.bottom = 0
                }
            }
        }
    }

    private fun setRecyclerViewBottomSpacing(
        parent: RecyclerView,
        outRect: Rect,
        position: Int,
        adapter: MainPageAssembliesProviderMultiAdapter,
    ) {
        // Last adapter index, clamped to 0 for an empty adapter.
        val count = adapter.itemCount
        var itemCount = count - 1
        if (itemCount < 0) {
            itemCount = 0
        }
        var occupySpanSize = 0
        if (parent.layoutManager is GridLayoutManager) {
            val gridManager = parent.layoutManager as? GridLayoutManager ?: return
            // This local span count comes from the layout manager and shadows the spanCount field.
            val spanCount = gridManager.spanCount
            val spanSizeLookup = gridManager.spanSizeLookup
            occupySpanSize = if (spanSizeLookup == null) {
                spanCount
            } else {
                spanSizeLookup.getSpanSize(itemCount)
            }
            // Items that fit in the last row: span count divided by the last item's span size.
            // Example: 6 spans and a last item of size 2 gives 3, so with 20 items positions above
            // 19 - 3 = 16 (17, 18, 19) get lastSpacing.
            occupySpanSize = spanCount / occupySpanSize
        }
        // Without a GridLayoutManager, occupySpanSize stays 0, so no position exceeds the last
        // index and the bottom becomes 0. Either branch overwrites any bottom set earlier.
        if (isLoadMoreEnd && position > itemCount - occupySpanSize) {
            outRect.bottom = lastSpacing
        } else {
            outRect.bottom = 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 获取position及对应Item类型，方便设置特殊的间距
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position, or a list without an adapter, gets no offsets.
        if (parent.adapter == null || childAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // 获取adapter
        val adapter = parent.adapter as? MainPageAssembliesProviderMultiAdapter ?: return

        /*
        * 设置不同的ItemViewType相应的间距，需注意多种ItemViewType需一一对应
        */
        val curItemViewType = adapter.getItemViewType(childAdapterPosition)
        // Each view type sets its own insets. A missing bean in the branches using ?: return exits
        // getItemOffsets, which also skips the ranking and list-wide spacing stages.
        when (curItemViewType) {
            // View type 55 is laid out by the ad app's itemShowPosition instead of its adapter
            // position.
            55 -> {
                val imageAssInfoBean = adapter.getItem(childAdapterPosition).imageAssInfoBean ?: return
                val adAppInfo = imageAssInfoBean.adAppInfo ?: return
                setNewGameZoneDivider(outRect, adAppInfo.itemShowPosition)
            }

            129 -> {
                val curAppInfo = adapter.getItem(childAdapterPosition).appInfo ?: return
                setRankTopCardLineDiver(outRect, curAppInfo.itemShowPosition)
            }

            // On a ranking page these types get no divider here; they are handled only by the
            // later ranking and bottom-spacing stages.
            5, 37, 131 -> if (!isRankingPage) {
                val curAppInfo = adapter.getItem(childAdapterPosition).appInfo ?: return
                setRecommendSingleLineDivider(
                    outRect,
                    curAppInfo.itemDecorationPosition ?: curAppInfo.itemShowPosition,
                    curAppInfo.childItemCount,
                    adapter,
                    curItemViewType,
                    childAdapterPosition,
                )
            }

            128, 132 -> {
                val curAppInfo = adapter.getItem(childAdapterPosition).appInfo ?: return
                setNewRecommendSingleLineFirstItemRect(curItemViewType, outRect, curAppInfo)
            }

            -1 -> {
                // 无效类型不设置间距
            }

            else -> {
                // Every other view type gets only a top gap, decided from the nearest earlier item
                // with a real view type.
                setAssemblyItemTopDecoration(outRect, adapter, childAdapterPosition)
            }
        }
        if (isRankingPage) {
            // The first ranking item keeps its per-type insets and also skips the list-wide top
            // and bottom spacing.
            if (childAdapterPosition == 0) {
                return
            }
            // 判断第二个item是否为直通车
            var isFristRankTopCard = false
            // Position 1 exists here because this item's position is at least 1, so the adapter
            // holds at least two items.
            val secondItemViewType = adapter.getItemViewType(1)
            if (secondItemViewType == 129) {
                isFristRankTopCard = true
            }
            val isPhone = UIColumnHelper.getColumnType() == 1
            val isRtl = LayoutHelper.isRtl(AppContext.appContext)
            when {
                !isFristRankTopCard -> {
                    // Without a top card at position 1, all ranking items use setMargins' parity.
                    setMargins(isPhone, outRect, this, isRtl, childAdapterPosition)
                }

                curItemViewType != 129 && curItemViewType != -1 -> {
                    // 根据实际排位设置左右边距
                    if (isPhone) {
                        if (childAdapterPosition % 2 == 1) {
                            if (isRtl) {
                                outRect.right = dp_12_
                            } else {
                                outRect.left = dp_12_
                            }
                        } else {
                            if (isRtl) {
                                outRect.left = dp_12_
                            } else {
                                outRect.right = dp_12_
                            }
                        }
                    } else {
                        setMargins(isPhone, outRect, this, isRtl, childAdapterPosition)
                    }
                }
            }
        }
        // 设置RecyclerView的全局顶部及底部间距
        if (topSpacing > 0) {
            // Runs last among the top rules, so for first-row items it overwrites the top set by
            // the per-type helpers.
            setRecyclerViewTopSpacing(outRect, childAdapterPosition, adapter)
        }
        if (lastSpacing > 0) {
            // Outside ranking pages, types 5, 37 and 131 keep the bottom from
            // setRecommendSingleLineDivider. All other types, and every type on ranking pages,
            // have their bottom rewritten here.
            if (curItemViewType != 5 && curItemViewType != 37 && curItemViewType != 131) {
                setRecyclerViewBottomSpacing(parent, outRect, childAdapterPosition, adapter)
            } else if (isRankingPage) {
                setRecyclerViewBottomSpacing(parent, outRect, childAdapterPosition, adapter)
            }
        }
    }

    /**
     * 获取最后一行的项数
     * @param parent RecyclerView?
     * @return Int
     */
    fun getLastRowItemCount(parent: RecyclerView?): Int {
        // Returns -1 when there is no list, no adapter or no GridLayoutManager. Otherwise it
        // returns the layout manager's span count divided by the last item's span size. Example: 6
        // spans and a last item of size 3 gives 2.
        var occupySpanSize = -1
        if (parent == null) {
            return occupySpanSize
        }
        if (parent.layoutManager is GridLayoutManager) {
            val itemCount = parent.adapter?.itemCount?.minus(1)?.coerceAtLeast(0) ?: return occupySpanSize
            val gridManager = parent.layoutManager as? GridLayoutManager ?: return occupySpanSize
            val spanCount = gridManager.spanCount
            val spanSizeLookup = gridManager.spanSizeLookup
            occupySpanSize = if (spanSizeLookup == null) {
                spanCount
            } else {
                spanSizeLookup.getSpanSize(itemCount)
            }
            //最后一行的个数：spanCount / span
            occupySpanSize = spanCount / occupySpanSize
        }
        return occupySpanSize
    }

    fun setBottomSpacing(bottomSpacing: Int) {
        // Same field as lastSpacing; only a positive value turns on the list-wide bottom spacing
        // in getItemOffsets.
        this.lastSpacing = bottomSpacing
    }
}
