/*
 * Snaps a horizontally dragged staggered grid to whole pages of width fullSize and keeps a
 * HwSubTabWidget's selected tab in step. attach installs a scroll listener that sums horizontal
 * movement into totalDx. When a drag ends and scrolling goes idle, the listener first derives a
 * page from the last completely visible item and, if that differs from the tab, selects it and
 * stops. Otherwise a nonzero totalDx goes to snapToTargetExistingView. setFullSize should come
 * first, as both sizes start at zero.
 */
package com.hihonor.gamecenter.bu_base.widget.snap

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwsubtab.widget.HwSubTabWidget

import kotlin.math.absoluteValue

class FullPagerSnapHelper {

    private var recyclerView: RecyclerView? = null
    private var layoutManager: WrapStaggeredGridLayoutManager? = null
    private var subTabWidget: HwSubTabWidget? = null
    /**
     * Page width in pixels; with zero as the threshold below, every drag counts as reaching it.
     */
    private var fullSize = 0
    private var snapThreshold = 0
    /**
     * Only a user drag sets this, so the settling scroll from smoothScrollBy reaching idle does
     * not snap again.
     */
    private var isDragging = false
    private val tag = "FullPagerSnapHelper"

    fun attach(recyclerView: HwRecyclerView, subTabWidget: HwSubTabWidget) {
        // Drops the listener from the previous view so one helper never listens to two lists.
        if (this.recyclerView != null) {
            detach()
        }
        this.recyclerView = recyclerView
        this.subTabWidget = subTabWidget
        // A different layout manager leaves this null, and the idle handler then snaps only from
        // totalDx.
        this.layoutManager = recyclerView.layoutManager as? WrapStaggeredGridLayoutManager
        this.recyclerView?.addOnScrollListener(mScrollListener)
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(mScrollListener)
    }

    fun setFullSize(size: Int) {
        this.fullSize = size
        // For example, a size of 1080 gives a threshold of 180 pixels.
        snapThreshold = size / 6
        GCLog.d(tag, "full: $fullSize ,half: $snapThreshold")
    }

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        // Sum of dx over one gesture, cleared at each idle state.
        private var totalDx = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isDragging = true
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isDragging) {
                    isDragging = false
                    // Passing null lets the layout manager allocate one entry per span, and only
                    // the first entry is read.
                    val positions = layoutManager?.findLastCompletelyVisibleItemPositions(null)
                    if (positions != null) {
                        val firstItemPosition = positions.getOrNull(0) ?: return
                        if (firstItemPosition >= 0) {
                            val spanCount = RankingSingleLineChildItemProvider.getRankingPageCounts()
                            // Items per page act as the divisor: item 7 with 3 per page gives page
                            // 2.
                            val newIndex = firstItemPosition / spanCount
                            if (newIndex != subTabWidget?.selectedSubTabPostion) {
                                subTabWidget?.setSubTabSelected(newIndex)
                                GCLog.d(tag, "setSubTabSelected newIndex:$newIndex")
                                totalDx = 0
                                return
                            }
                        }
                    }
                    // Reached when no position is available, no item is fully visible, or the page
                    // already matches the tab.
                    if (kotlin.math.abs(totalDx) > 0) {
                        snapToTargetExistingView(totalDx)
                    }
                }
                totalDx = 0
            }

        }


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalDx += dx
        }

    }

    // Scrolls on to the neighbouring page once the drag reaches the threshold, otherwise back.
    private fun snapToTargetExistingView(dx: Int) {
        // Falls back to tab 0 when no widget is attached.
        var currentIndex = subTabWidget?.selectedSubTabPostion ?: 0
        val v = dx.absoluteValue
        val snap = v >= snapThreshold
        var toPosition = dx
        if (snap) {
            if (dx > 0) {
                // Scrolls the rest of the page: with fullSize 1080 and dx 300 it moves 780 more.
                toPosition = fullSize - dx
                // In right-to-left layouts a positive dx leads to the previous page.
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    currentIndex--
                } else {
                    currentIndex++
                }
            } else {
                // With dx -300 this gives -780, finishing the page in the other direction.
                toPosition = -fullSize - dx
                if (LayoutHelper.isRtl(AppContext.appContext).not()) {
                    currentIndex--
                } else {
                    currentIndex++
                }
            }
            recyclerView?.smoothScrollBy(toPosition, 0)
            GCLog.d(tag, "snapToTargetExistingView: $toPosition  dx:$dx")
        } else {
            // Below the threshold the drag is undone and the index stays as it was.
            recyclerView?.smoothScrollBy(-dx, 0)
        }
        // Runs on both paths, so the tab is re-selected even when no page change happened.
        subTabWidget?.setSubTabSelected(currentIndex)
        GCLog.d(tag, "snapToTargetExistingView setSubTabSelected: $currentIndex")
    }

}
