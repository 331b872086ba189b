/*
 * Helpers for RecyclerView positions. One reads which adapter positions are on screen for linear,
 * staggered-grid and flexbox layouts; the others jump or smooth-scroll to a position, with a
 * LinearSmoothScroller whose snap side, speed and end offset come from the caller.
 * getVisibleItemPositions, centerItemHorizontally and scrollToItem catch any Throwable and log it.
 * smoothScrollItemToTop has no catch.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.graphics.Rect
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

import unnamed.LogRegistryHelper

object RecyclerViewUtils {

    /**
     * 获取RecyclerView可见的Item索引数组
     * @param excludeFirst 是否排除第一项
     */
    fun getVisibleItemPositions(
        recyclerView: RecyclerView?,
        excludeFirst: Boolean
    ): IntArray? {
        if (recyclerView == null) {
            return null
        }
        return try {
            val layoutManager = recyclerView.layoutManager
            // 获取第一个可见位置和最后一个可见位置
            val firstItem = when (layoutManager) {
                is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null)[0]
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is FlexboxLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                else -> -1
            }
            val lastItem = when (layoutManager) {
                is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null)
                    .maxOrNull() ?: -1

                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is FlexboxLayoutManager -> layoutManager.findLastVisibleItemPosition()
                else -> -1
            }

            // A missing first position is logged and clamped to 0 instead of failing.
            val finalFirst = if (firstItem <= -1) {
                GCLog.e("RecyclerViewUtils", "getVisibleItem: firstItemPosition <= -1")
                0
            } else firstItem

            // 处理特殊情况
            if (lastItem <= 0) {
                // Here lastItem is 0 or less. Only first and last both being 0 gives [0], and
                // excludeFirst is not applied in that case. A last of -1 returns null.
                return if (finalFirst == 0 && lastItem == 0) {
                    intArrayOf(0)
                } else {
                    null
                }
            }
            if (finalFirst > lastItem) {
                GCLog.e("RecyclerViewUtils", "getVisibleItem: firstItemPosition > lastItemPosition, return")
                return null
            }

            // 构建索引数组
            val start = if (excludeFirst) finalFirst + 1 else finalFirst
            // First 3 and last 7 give [3,4,5,6,7], or [4,5,6,7] with excludeFirst. If first equals
            // last and excludeFirst is set, the array is empty.
            val array = IntArray(lastItem - start + 1) { index -> start + index }

            // 处理瀑布流布局
            if (layoutManager is StaggeredGridLayoutManager) {
                val visibleList = mutableListOf<Int>()
                val rect = Rect()
                array.forEach { position ->
                    val view = layoutManager.findViewByPosition(position)
                    // A staggered position is kept only when its view is attached and
                    // getGlobalVisibleRect reports some part of it on screen.
                    if (view?.getGlobalVisibleRect(rect) == true) {
                        visibleList.add(position)
                    }
                }
                visibleList.toIntArray()
            } else {
                array
            }
        } catch (e: Throwable) {
            // Failures are turned into null, so callers must handle null as well as an empty
            // array.
            LogRegistryHelper.logError("getVisibleItem onFailure:", e.message, "RecyclerViewUtils")
            null
        }
    }

    /**
     * The horizontal snap of 0 is SNAP_TO_ANY, which moves the list only as far as needed to bring
     * the target into view.
     */
    class SmoothScrollHItemToCenter protected constructor() : LinearSmoothScroller(null) {

        override fun getHorizontalSnapPreference(): Int {
            return 0
        }

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int
        ): Int {
            val calculateDtToFit = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
            return when (snapPreference) {
                -1 -> throw NullPointerException()
                else -> calculateDtToFit
            }
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics) * 0.00F
        }
    }

    /**
     * The horizontal snap of -1 is SNAP_TO_START, which aligns the target's start edge with the
     * list's start.
     */
    class SmoothScrollHItemToTop protected constructor() : LinearSmoothScroller(null) {
        override fun getHorizontalSnapPreference(): Int {
            return -1
        }
    }

    /**
     * 居中选中item
     */
    fun centerItemHorizontally(index: Int, recyclerView: RecyclerView) {
        try {
            // Only linear layouts are handled; any other layout manager makes this a no-op.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            // 安全获取视图引用
            val firstView = recyclerView.getChildAt(index - firstVisiblePos) ?: return
            val lastView = recyclerView.getChildAt(lastVisiblePos - index) ?: return
            // 计算居中偏移量
            val offset = (firstView.left - lastView.left) / 2
            recyclerView.smoothScrollBy(offset, 0)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("recyclerViewItemCenter onFailure:", e.message, "RecyclerViewUtils")
        }
    }


    /**
     * 选中item
     */
    fun scrollToItem(position: Int, recyclerView: HwRecyclerView) {
        try {
            // This jumps without animation; a missing layout manager makes it a no-op.
            recyclerView.layoutManager?.scrollToPosition(position)
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("recyclerViewItemCenter onFailure:", throwable.message, "RecyclerViewUtils")
        }
    }

    fun smoothScrollItemToTop(
        recyclerView: HwRecyclerView,
        position: Int, scrollSpeedScale: Float = 1.0f,
        extraDtOffset: Int = 0, verticalSnapPreference: Int = -1
    ) {
        // A new scroller is built on each call and captures the arguments, so each scroll has its
        // own snap, speed and offset.
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            /**
             * 滚动定位
             *
             * 取值如下
             * SNAP_TO_ANY 任意位置
             * SNAP_TO_START item item到起始位置定位
             * SNAP_TO_END item item到终点位置定位
             *
             */
            override fun getVerticalSnapPreference(): Int {
                return verticalSnapPreference
            }

            /**
             * 滚动速度
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The base value is milliseconds per pixel, so a scale of 2.0 makes the scroll
                // take twice as long and 0.5 half as long.
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeedScale
            }

            /**
             * 计算滚动高度偏差
             *
             * @param viewStart 滚动控件距离起始像素值（old）
             * @param viewEnd 滚动控件距离终点像素值（old）
             * @param boxStart 界面（底部tab是有大小的）起始像素值或滚动控件距离起始像素值
             * @param boxEnd   界面（底部tab是有大小的）终点像素值或滚动控件距离终点像素值
             * @param snapPreference 吸附方式
             */
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                val dtToFit = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
                // 吸顶定位时叠加额外偏移
                when (snapPreference) {
                    SNAP_TO_START -> {
                        // For SNAP_TO_START the base dt is boxStart - viewStart. With the view at
                        // 300 px, the box at 0 and extraDtOffset 50, dt is -250, so the item stops
                        // 50 px below the top.
                        return dtToFit + extraDtOffset
                    }
                }
                return dtToFit
            }
        }
        // targetPosition must be set before startSmoothScroll. If no layout manager is attached,
        // the scroll is skipped without error.
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
