/*
 * Grid position helpers for item decorations, plus shared dp pixel sizes and padding constants.
 * Positions are zero-based adapter positions laid out row by row in spanCount columns. Row counts
 * round up, so a partial last row still counts as a row. spanCount must be non-zero, or the
 * integer divisions and modulo throw.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.com_utils.utils.SizeHelper

object ItemDecorationUtils {
    /**
     * These values are converted once, when the object is first used.
     */
    val dp4 = SizeHelper.dp2px(4f)
    val dp8 = SizeHelper.dp2px(8f)
    val dp12 = SizeHelper.dp2px(12f)
    val dp16 = SizeHelper.dp2px(16f)
    private fun isTopLeftCorner(position: Int): Boolean = position == 0

    private fun isTopRightCorner(position: Int, spanCount: Int): Boolean =
        position == spanCount - 1

    private fun isBottomLeftCorner(position: Int, spanCount: Int, itemCount: Int): Boolean =
        position == ((itemCount + spanCount - 1) / spanCount - 1) * spanCount

    private fun isBottomRightCorner(position: Int, spanCount: Int, itemCount: Int): Boolean {
        // This is the end of the last row if it were full, clipped to the last item: 7 items in 3
        // columns give 8, which is clipped to 6.
        val index = (itemCount + spanCount - 1) / spanCount * spanCount - 1
        val lastIndex = itemCount - 1
        return position == if (index > lastIndex) {
            lastIndex
        } else {
            index
        }
    }

    enum class CornerType {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, NONE
    }

    /**
     * @param spanCount 网格布局列数
     * @param itemCount 总项目数
     */
    fun isCorner(position: Int, spanCount: Int, itemCount: Int): CornerType = when {
        // The checks run in this order, so a position matching two corners gets the first. With 7
        // items in 3 columns, position 6 is BOTTOM_LEFT; with one column, position 0 is TOP_LEFT.
        isTopLeftCorner(position) -> CornerType.TOP_LEFT
        isTopRightCorner(position, spanCount) -> CornerType.TOP_RIGHT
        isBottomLeftCorner(position, spanCount, itemCount) -> CornerType.BOTTOM_LEFT
        isBottomRightCorner(position, spanCount, itemCount) -> CornerType.BOTTOM_RIGHT
        else -> CornerType.NONE
    }

    /**
     * 判断是否是第一行
     * @param position 项目位置
     * @param spanCount 每行的列数
     */
    fun isFirstRow(position: Int, spanCount: Int): Boolean {
        return position < spanCount
    }

    /**
     * 判断是否是第一列
     * @param position 项目位置
     * @param spanCount 每行的列数
     */
    fun isFirstColumn(position: Int, spanCount: Int): Boolean {
        return position % spanCount == 0
    }

    /**
     * 判断是否是最后一行
     * @param position 项目位置
     * @param spanCount 每行的列数
     * @param itemCount 总项目数
     */
    fun isLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
        val totalRows = (itemCount + spanCount - 1) / spanCount
        val currentRow = position / spanCount
        // For example, position 6 of 7 items in 3 columns is in row 2 of 3 rows, so this returns
        // true.
        return (currentRow + 1) == totalRows
    }

    /**
     * 判断是否是最后一列
     * @param position 项目位置
     * @param spanCount 每行的列数
     */
    fun isLastColumn(position: Int, spanCount: Int): Boolean {
        // With spanCount 3 this is true for positions 2, 5, 8 and so on, whatever the item count.
        return (position + 1) % spanCount == 0
    }
    const val POST_COMMENT_PADDING_SMALL_4 = 4f
    const val POST_COMMENT_PADDING_SMALL_8 = 8f
    const val POST_COMMENT_PADDING_MIDDLE_12 = 12f
    const val POST_COMMENT_PADDING_MIDDLE_16 = 16f
    const val POST_COMMENT_PADDING_MIDDLE_24 = 24f
}
