/*
 * Snaps a RecyclerView banner so that, after a scroll or fling, one item lines up with the list's
 * start edge or its center. The choice depends on UIColumnHelper.getColumnType() and on
 * LayoutHelper.isRtl(). SnapHelper drives the flow: findSnapView picks the item to settle on when
 * scrolling stops, findTargetSnapPosition picks the adapter position for a fling, and
 * calculateDistanceToFinalSnap turns the chosen view into the x and y pixels still to scroll. Edge
 * positions are read through OrientationHelper instances, which are cached in the two fields and
 * rebuilt when a different layout manager is passed in.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

class PagerBannerSnapHelper : SnapHelper() {

    /**
     * Built lazily by getVerticalHelper and replaced whenever it belongs to another layout
     * manager; the horizontal field below works the same way through getHorizontalHelper.
     */
    private var mVerticalHelper: OrientationHelper? = null

    private var mHorizontalHelper: OrientationHelper? = null

    /**
     * Returns {dx, dy}. An axis the layout manager cannot scroll gets 0, so SnapHelper only moves
     * along the scrollable axis. Each value comes from findLeftOrCenter, so a positive number
     * means the view still sits past its target edge.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = findLeftOrCenter(targetView, layoutManager, true)
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = findLeftOrCenter(targetView, layoutManager, false)
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * When the column type is not 0, only a LinearLayoutManager gets a snap view, found with
     * findCenterView on its scroll axis. For column type 0 the vertical axis is tried before the
     * horizontal one. Returning null tells SnapHelper not to snap.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (UIColumnHelper.getColumnType() != 0) {
            when (layoutManager) {
                is LinearLayoutManager -> {
                    if (layoutManager.canScrollHorizontally()) {
                        findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                    } else {
                        findCenterView(layoutManager, getVerticalHelper(layoutManager))
                    }
                }

                else -> {
                    null
                }
            }
        } else {
            if (layoutManager.canScrollVertically()) {
                findStartView(layoutManager, getVerticalHelper(layoutManager))
            } else if (layoutManager.canScrollHorizontally()) {
                findStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else
                null
        }
    }

    /**
     * Chooses the adapter position a fling should end on from the children currently laid out,
     * using only the sign of the velocity, not its size. Returns NO_POSITION for an empty list or
     * for a layout manager that scrolls in neither direction.
     */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        var tagPosition = RecyclerView.NO_POSITION
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return tagPosition
        }
        val orientationHelper = getOrientationHelper(layoutManager) ?: return tagPosition

        var closestDistanceToLeft = Int.MAX_VALUE
        var closestDistanceToCenter = -Int.MAX_VALUE
        var closestDistanceViewCenter: View? = null
        var closestDistanceViewLeft: View? = null
        val visibleChildCount = layoutManager.childCount
        for (i in 0 until visibleChildCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Signed distance of the child from the reference line. Example: children at -120, 30
            // and 300 leave the before-line child at -120 and the after-line child at 30.
            val distance = distanceToCenter(child, orientationHelper)
            // Track the closest child at or before the center and the closest child at or after it
            if (distance in (closestDistanceToCenter + 1) until 1) {
                closestDistanceToCenter = distance
                closestDistanceViewCenter = child
            }
            if (distance in 0..<closestDistanceToLeft) {
                closestDistanceToLeft = distance
                closestDistanceViewLeft = child
            }
        }
        // A forward fling lands on the nearest child at or after the line, and a backward fling on
        // the nearest one at or before it. With the example above, forward gives the position of
        // the child at 30 and backward gives the child at -120.
        val forwardDirection: Boolean = isForwardFling(layoutManager, velocityX, velocityY)

        if (forwardDirection && closestDistanceViewLeft != null) {
            return layoutManager.getPosition(closestDistanceViewLeft)
        } else if (!forwardDirection && closestDistanceViewCenter != null) {
            return layoutManager.getPosition(closestDistanceViewCenter)
        }

        // fall back to the neighbour of the remaining closest child
        val centerClosest = if (forwardDirection) closestDistanceViewCenter else closestDistanceViewLeft
        centerClosest?.let {
            val centerPosition = layoutManager.getPosition(it)
            // Steps one item beyond the remaining child in the fling direction, flipped for a
            // reversed layout. A forward fling in a normal layout from position 4 targets 5, which
            // is kept only if it is below itemCount.
            val offset = if (isReverseLayout(layoutManager) == forwardDirection) -1 else 1
            val targetPosition = centerPosition + offset
            // keep valid range
            return if (targetPosition in 0 until itemCount) {
                targetPosition
            } else {
                RecyclerView.NO_POSITION
            }
        }

        return RecyclerView.NO_POSITION
    }

    /**
     * For either column type the value returned here is a start-edge distance: column type 0 uses
     * distanceToStart, and any other type reaches the start-edge branch of distanceToCenter.
     */
    private fun findLeftOrCenter(
        targetView: View,
        layoutManager: RecyclerView.LayoutManager,
        horizontal: Boolean
    ): Int {
        return if (horizontal) {
            if (UIColumnHelper.getColumnType() != 0) {
                distanceToCenter(targetView, getHorizontalHelper(layoutManager))
            } else {
                distanceToStart(targetView, getHorizontalHelper(layoutManager))
            }
        } else {
            if (UIColumnHelper.getColumnType() != 0) {
                distanceToCenter(targetView, getVerticalHelper(layoutManager))
            } else {
                distanceToStart(targetView, getVerticalHelper(layoutManager))
            }
        }
    }

    // Distance between the left border of the targetView and the left/right border of the layoutManager
    private fun distanceToStart(
        targetView: View,
        helper: OrientationHelper
    ): Int {
        // In RTL the start is the right side, so the child's decorated end is compared with the
        // end after padding. Example in LTR: a child starting at 40 with 16 px of start padding
        // gives 24 px still to scroll.
        return if (LayoutHelper.isRtl()) {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        } else {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
    }

    // For column type 0 the distance between the center of the target view and the center of the
    // layout manager, otherwise the distance to the start border
    private fun distanceToCenter(
        targetView: View,
        helper: OrientationHelper
    ): Int {
        // Example: a child starting at 100 and measuring 200 has its center at 200; with 0 start
        // padding and a total space of 360 the container center is 180, so the result is 20.
        return if (UIColumnHelper.getColumnType() == 0) {
            val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(
                targetView
            ) / 2
            val containerCenter = helper.startAfterPadding + helper.totalSpace / 2
            childCenter - containerCenter
        } else {
            return if (LayoutHelper.isRtl()) {
                helper.getDecoratedEnd(targetView) - helper.endAfterPadding
            } else {
                helper.getDecoratedStart(targetView) - helper.startAfterPadding
            }
        }
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        // Returns null when nothing is visible or when the last item is completely visible, so no
        // snap happens once the end of the list is fully shown.
        if (layoutManager !is LinearLayoutManager) return null
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // 如果是最后一个 Item 全显可见，那么返回空
        val isLastItemCompletelyVisible = lastVisibleItemPosition == layoutManager.itemCount - 1
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItemCompletelyVisible) {
            return null
        }

        // 获取第一个可见 Item 的中点
        val firstChild = layoutManager.findViewByPosition(firstVisibleItemPosition)
        // Half of the first child's size along the scroll axis. In LTR the first child is kept
        // while its decorated end reaches at least this far from the origin. Example: a size of
        // 300 gives 150, so an end at 160 keeps the first child and an end at 140 moves on to the
        // next item.
        val firstChildCenterX = helper.getDecoratedMeasurement(firstChild) / 2
        val isFirstChildCenterVisible = if (LayoutHelper.isRtl()) {
            // The RTL test mirrors the same check against the layout manager's width.
            helper.getDecoratedStart(firstChild) <= layoutManager.width - firstChildCenterX
        } else {
            helper.getDecoratedEnd(firstChild) >= firstChildCenterX
        }
        return if (isFirstChildCenterVisible) {
            firstChild
        } else {
            // 如果是最后一个 Item 部分可见，那么就返回下一个 Item
            val isLastItem = lastVisibleItemPosition == layoutManager.itemCount - 1
            if (isLastItem) null else layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
        }
    }

    /**
     * Applies the same rules as findCenterView: null when nothing is visible or the last item is
     * fully shown, otherwise the first visible child or the one after it, chosen by the half-size
     * test.
     */
    private fun findStartView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager !is LinearLayoutManager) return null
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // 如果是最后一个 Item 全显可见，那么返回空
        val isLastItemCompletelyVisible = lastVisibleItemPosition == layoutManager.itemCount - 1
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItemCompletelyVisible) {
            return null
        }

        // 获取第一个可见 Item 的中点
        val firstChild = layoutManager.findViewByPosition(firstVisibleItemPosition)
        val firstChildCenterX = helper.getDecoratedMeasurement(firstChild) / 2
        val isFirstChildCenterVisible = if (LayoutHelper.isRtl()) {
            helper.getDecoratedStart(firstChild) <= layoutManager.width - firstChildCenterX
        } else {
            helper.getDecoratedEnd(firstChild) >= firstChildCenterX
        }
        return if (isFirstChildCenterVisible) {
            firstChild
        } else {
            // 如果是最后一个 Item 部分可见，那么就返回下一个 Item
            val isLastItem = lastVisibleItemPosition == layoutManager.itemCount - 1
            if (isLastItem) null else layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
        }
    }

    /**
     * Vertical wins when both axes scroll. A null result makes findTargetSnapPosition return
     * NO_POSITION.
     */
    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return if (layoutManager.canScrollVertically()) {
            getVerticalHelper(layoutManager)
        } else if (layoutManager.canScrollHorizontally()) {
            getHorizontalHelper(layoutManager)
        } else {
            null
        }
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Compares by identity, so a helper built for another layout manager is never reused.
        if (mVerticalHelper == null || mVerticalHelper?.layoutManager !== layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null || mHorizontalHelper?.layoutManager !== layoutManager) {
            mHorizontalHelper =
                OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    /**
     * Only the velocity of the scrollable axis counts, and a velocity of zero counts as backward.
     */
    private fun isForwardFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Boolean {
        return if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else velocityY > 0

    }

    /**
     * Asks for the scroll vector toward the last item. A negative component means higher positions
     * lie toward the start, which is how a reversed layout shows up. Layout managers without
     * ScrollVectorProvider count as not reversed. The only caller reaches this after checking that
     * itemCount is non-zero.
     */
    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val vectorProvider = layoutManager
            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }
}
