/*
 * Snaps a horizontal RecyclerView so that the child nearest the start edge lines up with the start
 * padding plus an extra mPadding, with the edges mirrored when the app is RTL. findSnapView picks
 * that child, and calculateDistanceToFinalSnap gives the pixels to scroll to it. The smooth
 * scroller from createScroller uses the same distance with a decelerating animation. No snap view
 * is returned once the last item is fully visible (or the first, for a reversed layout).
 * attachToRecyclerView must run before the others, because it sets the RTL flag, the view and the
 * context they use.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import kotlin.math.abs
import kotlin.math.max

class StartSnapHelper : LinearSnapHelper() {
    private var recyclerView: RecyclerView? = null
    /**
     * At 480 dpi each pixel takes 100 / 480, or about 0.21 ms.
     */
    private val MILLISECONDS_PER_INCH = 100f
    private var isRtl = false
    private var context: Context? = null
    /**
     * Extra pixels between the start edge and the snapped child, set through setPadding.
     */
    private var mPadding = 0

    /**
     * Returns a dx and a dy that is always 0; there is no movement for vertical scrolling or for
     * layout managers that are not linear.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager, targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager !is LinearLayoutManager) {
            return out
        }
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager)!!)
        } else {
            out[0] = 0
        }
        return out
    }

    /**
     * For left-to-right layouts, a child starting at 120 with a start padding of 16 and mPadding
     * of 8 needs 96 px of scroll. For RTL layouts the end edges are compared and mPadding is
     * added.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return if (!isRtl) {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding - mPadding
        } else {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding + mPadding
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        // Keeps the cached helper until a different layout manager is passed in.
        if (horizontalHelper == null || horizontalHelper?.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        return findView(lm, getHorizontalHelper(lm)!!)
    }

    private var horizontalHelper: OrientationHelper? = null

    /**
     * Picks the child whose start edge (end edge for RTL) is closest to the padded edge, without
     * mPadding. It returns null for an empty list, a layout manager that is not linear, or a list
     * at its end.
     */
    private fun findView(
        layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper
    ): View? {
        if (layoutManager.childCount == 0) {
            return null
        }
        if (layoutManager !is LinearLayoutManager) {
            return null
        }
        val linearLayoutManager = layoutManager
        if (isAtEdgeOfList(linearLayoutManager)) {
            return null
        }
        var referenceChild: View? = null
        val centerPosition: Int
        if (layoutManager.getClipToPadding()) {
            val startAfterPadding = helper.startAfterPadding
            centerPosition = startAfterPadding + helper.totalSpace / 2
        } else {
            centerPosition = helper.end / 2
        }
        val center = centerPosition

        val childCount = linearLayoutManager.childCount
        var center0 = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val currentView = layoutManager.getChildAt(i)
            val currentViewDistance = if (!isRtl) {
                abs(helper.startAfterPadding - helper.getDecoratedStart(currentView))
            } else if (isRtl) {
                abs(helper.endAfterPadding - helper.getDecoratedEnd(currentView))
            } else {
                abs(helper.getDecoratedStart(currentView) + helper.getDecoratedMeasurement(currentView) / 2 - center)
            }
            if (currentViewDistance < center0) {
                center0 = currentViewDistance
                referenceChild = currentView
            }
        }
        return referenceChild
    }

    /**
     * For example, with 10 items the list is at its edge when position 9 is fully visible.
     */
    private fun isAtEdgeOfList(lm: LinearLayoutManager): Boolean {
        return if (!lm.reverseLayout) {
            lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1
        } else {
            lm.findFirstCompletelyVisibleItemPosition() == 0
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            // Clears any existing fling listener so the setup in the superclass, which rejects a
            // view that already has one, can go ahead.
            recyclerView.onFlingListener = null
            isRtl = LayoutHelper.isRtl(AppContext.appContext)
            this.recyclerView = recyclerView
            context = recyclerView.context
        } else {
            this.recyclerView = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Returning null means no smooth snap scroll is made when there is no scroll vector
        // provider or no attached view.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider || recyclerView == null) {
            null
        } else object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            /**
             * Replaces the remaining scroll with the snap distance once the target is laid out;
             * the duration comes from the larger axis, and a zero time leaves the action
             * unchanged.
             */
            override fun onTargetFound(
                targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action
            ) {
                if (recyclerView == null || recyclerView!!.layoutManager == null) {
                    return
                }
                val snapDistances = calculateDistanceToFinalSnap(
                    recyclerView!!.layoutManager!!, targetView
                )
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                val time = calculateTimeForDeceleration(
                    max(
                        abs(dx), abs(dy)
                    )
                )
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }
        }
    }

    /**
     * Takes effect in distanceToStart on the next snap calculation.
     */
    fun setPadding(padding: Int) {
        mPadding = padding
    }
}
