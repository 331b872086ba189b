/*
 * Stateless helpers built around a RecyclerView's layout manager. They read which adapter
 * positions are visible or fully visible, send adapter change notifications without running into a
 * layout pass in progress, and scroll to a position either instantly or with a custom
 * LinearSmoothScroller. The visibility readers branch on the manager type (Flexbox,
 * LinearLayoutManager and its grid subclass, StaggeredGrid). They normalise the first and last
 * positions, expand them into a contiguous array and, for staggered grids, filter that array by
 * each view's on-screen rectangle. The scroll extensions do nothing when no layout manager is set.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.base_logger.GCLog
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

object RecyclerViewHelper {
    private const val TAG = "RecyclerViewUtils"

    /**
     * 更新adapter 数据安全性检查
     */
    private fun safeNotifyDatasetChanged(adapter: RecyclerView.Adapter<*>) {
        // Called only from the runnable posted by notifyDatasetChangedSafely, so no caller exists
        // to catch an exception when it runs; any failure is logged instead of thrown.
        runCatching {
            adapter.notifyDataSetChanged()
        }.onFailure {
            GCLog.e(TAG, "notify dataset changed error")
        }
    }

    /**
     * 更新adapter 数据安全性检查
     */
    private fun safeNotifyItemChanged(adapter: RecyclerView.Adapter<*>, position: Int) {
        // Called only from the runnable posted by notifyItemChanged; it logs the same message text
        // as the dataset variant.
        runCatching {
            adapter.notifyItemChanged(position)
        }.onFailure {
            GCLog.e(TAG, "notify dataset changed error")
        }
    }

    /**
     * 获取Recyclerview 全部可见item的位置
     * @param existHeadView 是否存在 HeaderView. 存在为true，否则为false
     * */
    fun getVisibleItem(recyclerView: RecyclerView?, existHeadView: Boolean): IntArray? {
        // check Param
        recyclerView ?: return null

        // The lambda is inline, so each return inside it exits getVisibleItem directly; only a
        // thrown exception falls through to the trailing null.
        runCatching {
            // Active: 获取所有曝光区域
            var firstItemPosition: Int
            val lastItemPosition: Int
            val lm = recyclerView.layoutManager
            when (lm) {
                is FlexboxLayoutManager -> {
                    firstItemPosition = lm.findFirstVisibleItemPosition()
                    lastItemPosition = lm.findLastVisibleItemPosition()
                }

                is LinearLayoutManager -> { // 列表/网格 类型
                    firstItemPosition = lm.findFirstVisibleItemPosition()
                    lastItemPosition = lm.findLastVisibleItemPosition()
                }

                is StaggeredGridLayoutManager -> { // 瀑布流类型
                    // For staggered grids, the first position comes from the first span's entry
                    // and the last is the maximum across all spans, because spans end at different
                    // positions.
                    firstItemPosition = lm.findFirstVisibleItemPositions(null)[0]
                    lastItemPosition = lm.findLastVisibleItemPositions(null)
                        .maxOrNull() ?: -1
                }

                else -> {
                    firstItemPosition = -1
                    lastItemPosition = -1
                }
            }

            // A negative first position, from an empty list or an unsupported manager, is clamped
            // to 0 so the checks below decide the result.
            if (firstItemPosition <= -1) {
                GCLog.e(TAG, "getVisibleItem: firstItemPosition <= -1")
                firstItemPosition = 0
            }
            // Worked cases: first -1 and last -1 become 0 and -1, which returns null; first 0 and
            // last 0 means one visible item at position 0, which returns [0].
            if (lastItemPosition <= 0) {
                return if (firstItemPosition == 0 && lastItemPosition == 0) {
                    intArrayOf(0)
                } else {
                    null
                }
            }
            if (firstItemPosition > lastItemPosition) {
                GCLog.e(TAG, "getVisibleItem: firstItemPosition > lastItemPosition, return")
                return null
            }

            //  Active: 存在headView时，修改第一个可见位置
            if (existHeadView) {
                // This skips the header's position. For example, first 3 and last 7 give
                // [4,5,6,7]. If first equals last, count becomes 0 and an empty array is returned.
                firstItemPosition++
            }
            val intList = ArrayList<Int>()
            val count = lastItemPosition - firstItemPosition + 1
            val arr = IntArray(count)
            for (i in 0 until count) {
                arr[i] = firstItemPosition++
            }

            //  瀑布流时, 过滤掉不可见的Item
            return if (lm is StaggeredGridLayoutManager) {
                // getGlobalVisibleRect is true when any part of the view is on screen. Positions
                // with no laid-out view are dropped, so the result can be shorter than the
                // computed range.
                val rect = Rect()
                for (i in arr.indices) {
                    val view = lm.findViewByPosition(arr[i])
                    if (view != null && view.getGlobalVisibleRect(rect)) {
                        intList.add(arr[i])
                    }
                }
                intList.toIntArray()
            } else {
                arr
            }
        }.onFailure {
            // Logs only when unwrapResultException yields a non-null throwable, otherwise the
            // failure is silent; in both cases the method then returns null.
            val result = MiscHelperUtils.unwrapResultException(it)?: return@onFailure
            LogRegistryHelper.logError("getVisibleItem onFailure:",
                result.message,
                TAG)
        }
        return null
    }

    /**
     * 获取Recyclerview 全部完整可见item的位置
     * @param recyclerView recyclerView
     * @param existHeadView true-有Head View
     * */
    fun getCompleteVisibleItem(recyclerView: RecyclerView, existHeadView: Boolean): IntArray? {
        // Same pipeline as getVisibleItem, with the same clamping, header shift and worked cases,
        // but using the completely-visible finders, so only unclipped items form the range.
        runCatching {
            var firstItemPosition: Int
            val lastItemPosition: Int
            val lm = recyclerView.layoutManager
            when (lm) {
                is FlexboxLayoutManager -> {
                    firstItemPosition = lm.findFirstCompletelyVisibleItemPosition()
                    lastItemPosition = lm.findLastCompletelyVisibleItemPosition()
                }

                is LinearLayoutManager -> {
                    firstItemPosition = lm.findFirstCompletelyVisibleItemPosition()
                    lastItemPosition = lm.findLastCompletelyVisibleItemPosition()
                }

                is StaggeredGridLayoutManager -> {
                    firstItemPosition = lm.findFirstCompletelyVisibleItemPositions(null)[0]
                    lastItemPosition =
                        lm.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: -1
                }

                else -> {
                    firstItemPosition = -1
                    lastItemPosition = -1
                }
            }

            if (firstItemPosition <= -1) {
                GCLog.e(TAG, "getVisibleItem: firstItemPosition <= -1")
                firstItemPosition = 0
            }
            if (lastItemPosition <= 0) {
                return if (firstItemPosition == 0 && lastItemPosition == 0) {
                    intArrayOf(0)
                } else {
                    null
                }
            }
            if (firstItemPosition > lastItemPosition) {
                GCLog.e(TAG, "getVisibleItem: firstItemPosition > lastItemPosition, return")
                return null
            }

            //  Active: 存在headView时，修改第一个可见位置
            if (existHeadView) {
                firstItemPosition++
            }
            val count = lastItemPosition - firstItemPosition + 1
            val arr = IntArray(count)
            for (i in 0 until count) {
                arr[i] = firstItemPosition++
            }

            //  瀑布流时, 过滤掉不可见的Item
            return if (lm is StaggeredGridLayoutManager) {
                val intList = ArrayList<Int>()
                val rect = Rect()
                for (i in arr.indices) {
                    val view = lm.findViewByPosition(arr[i])
                    if (view != null && view.getGlobalVisibleRect(rect)) {
                        // Fully visible means the visible rectangle matches the view's own size.
                        // For example, a 300x400 view clipped to 300x250 is excluded.
                        if (rect.width() == view.width && rect.height() == view.height) {
                            intList.add(arr[i])
                        }
                    }
                }
                intList.toIntArray()
            } else {
                arr
            }
        }.onFailure {
            val result = MiscHelperUtils.unwrapResultException(it)?: return@onFailure
            LogRegistryHelper.logError("getVisibleItem onFailure:",
                result.message, TAG)
        }
        return null
    }

    /**
     * @param layoutManager RecyclerView的Manager
     * Active: 获取完整显示在屏幕内的第一个和最后一个Item的位置
     * */
    fun getVisibleItemPosition(layoutManager: RecyclerView.LayoutManager?): IntArray {
        // Unlike the two methods above, there is no clamping, header shift or range expansion. The
        // result is always [first, last], and both stay -1 for a null or unsupported manager.
        var firstItemPosition = -1
        var lastItemPosition = -1
        val list = ArrayList<Int>()
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Takes the first span's first position and the largest last position across
                // spans, mirroring getCompleteVisibleItem.
                firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPositions(null)[0]
                lastItemPosition = layoutManager.findLastCompletelyVisibleItemPositions(null)
                    .maxOrNull() ?: -1
            }

            is LinearLayoutManager -> {
                firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            }

            is FlexboxLayoutManager -> {
                firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            }

            else -> {
                // Nothing
            }
        }
        list.add(firstItemPosition)
        list.add(lastItemPosition)
        return list.toIntArray()
    }

    /**
     * recyclerView正在计算布局时延后刷新
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDatasetChangedSafely(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>) {
        if (recyclerView == null) {
            GCLog.e(TAG,"recyclerView is null when call notifyDatasetChanged")
        } else {
            // RecyclerView throws IllegalStateException for notifications during a layout
            // computation, so in that case the call is posted to run after the current pass. The
            // immediate branch is not wrapped in runCatching.
            if (recyclerView.isComputingLayout) {
                recyclerView.post { safeNotifyDatasetChanged(adapter) }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * recyclerView为空时不刷新，正在计算布局时延后刷新
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged(
        recyclerView: RecyclerView?,
        adapter: RecyclerView.Adapter<*>,
        index: Int
    ) {
        if (recyclerView == null) {
            GCLog.e(TAG,"recyclerView is null when call notifyItemChanged")
        } else {
            // Same deferral rule as notifyDatasetChangedSafely; index is passed through without
            // range checks.
            if (recyclerView.isComputingLayout) {
                recyclerView.post { safeNotifyItemChanged(adapter, index) }
            } else {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 横滑Recyclerview,选中position而置中
     * */
    fun recyclerViewItemCenter(recyclerView: RecyclerView, position: Int) {
        runCatching {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager !is LinearLayoutManager) {
                return
            }
            // Child indices are derived from these positions. For example, first 2, last 6 and
            // position 3 take child 1 and child 3. With lefts of 100 and 300, rightMove is
            // (100-300)/2 = -100.
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastItemPosition = layoutManager.findLastVisibleItemPosition()

            //获取该View距离开始位置的距离(即position等于第一个可见item position，说明是列表第一个item了)
            val leftItemView = recyclerView.getChildAt(position - firstItemPosition)
                ?: return

            //右侧
            val rightItemView = recyclerView.getChildAt(lastItemPosition - position)
                ?: return

            //移动距离
            val rightMove = (leftItemView.left - rightItemView.left) / 2
            // Positive dx scrolls toward the end of the row, and negative dx scrolls back toward
            // the start.
            recyclerView.smoothScrollBy(rightMove, 0)
        }.onFailure{
            LogRegistryHelper.logError("recyclerViewItemCenter onFailure:",
                it.message, TAG)
        }
    }

    /**
     * 滚动到指定的Position项
     * */
    fun recyclerViewItemShow(recyclerView: RecyclerView, position: Int){
        runCatching {
            val lm = recyclerView.layoutManager
            if (lm != null) {
                // Jumps without animation; a null layout manager makes this a no-op. Failures are
                // logged under the recyclerViewItemCenter label.
                lm.scrollToPosition(position)
            }
        }.onFailure {
            LogRegistryHelper.logError("recyclerViewItemCenter onFailure:",
                it.message,
                TAG)
        }
    }

    /**
     *  平滑滑动到指定item居中
     * */
    fun RecyclerView.smoothScrollHItemToCenter(
        position: Int,
        speedPerPixel: Float = 1f,
        snap: Int = LinearSmoothScroller.SNAP_TO_START
    ) {
        // moveX is known only when the target view is already laid out. Otherwise it stays 0, and
        // the scroll just aligns the item to the start edge.
        var moveX = 0
        layoutManager?.findViewByPosition(position)?.also {
            moveX = (width - it.width) / 2
        }

        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                entryViewStart: Int,
                entryViewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                val baseDt = super.calculateDtToFit(
                    entryViewStart,
                    entryViewEnd,
                    boxStart,
                    boxEnd,
                    snapPreference
                )
                // For SNAP_TO_START the base offset puts the item's start on the box start, and
                // moveX shifts it to the middle. For example, width 1000, item 200 and item start
                // 300 give base -300 + 400 = 100, so the item ends at 400..600. Any other snap
                // gets no centering offset.
                return if (snapPreference == SNAP_TO_START) {
                    baseDt + moveX
                } else {
                    baseDt
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The base value is milliseconds per pixel, so a multiplier above 1 slows the
                // scroll and one below 1 speeds it up.
                return super.calculateSpeedPerPixel(displayMetrics) * speedPerPixel
            }

            // Only the horizontal preference is overridden, so the centering offset applies only
            // to horizontal lists.
            override fun getHorizontalSnapPreference() = snap
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * @param position 目标Item的Position
     * */
    fun RecyclerView.smoothScrollHItemToTop(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // Aligns the target item's start edge with the list's start edge horizontally, with
            // default speed and no offset.
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * 竖向置顶
     * @param position 目标Item的Position
     * */
    fun RecyclerView.smoothScrollItemToTop(
        position: Int,
        speedPerPixel: Float = 1f,
        fitRange: Int = 0,
        snap: Int = LinearSmoothScroller.SNAP_TO_START
    ) {

        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                entryViewStart: Int,
                entryViewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                val baseDt = super.calculateDtToFit(
                    entryViewStart,
                    entryViewEnd,
                    boxStart,
                    boxEnd,
                    snapPreference
                )
                // fitRange pushes the item past the top edge by that many pixels. For example,
                // fitRange 100 leaves the item's top 100 px below the list's top. It is ignored
                // for non-start snaps.
                return if (snapPreference == SNAP_TO_START) {
                    baseDt + fitRange
                } else {
                    baseDt
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * speedPerPixel
            }

            override fun getVerticalSnapPreference() = snap
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }
}
