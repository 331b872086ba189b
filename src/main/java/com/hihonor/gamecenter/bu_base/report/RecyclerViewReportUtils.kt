/*
 * Decides which RecyclerView items count as exposed for reporting and sends out exposure
 * callbacks. reportChildRvExposure walks the visible rows of an outer list and picks each row's
 * nested RecyclerView; for a row holding a ViewPager2 it takes the list inside the current page.
 * It tags that nested list with the blur container and the outer list, then hands it to an
 * RvChildReportListener. isRectVisible and isAppDetailRectVisible pass a view only when at least
 * half its area is visible, also clipping by top and bottom bars when a blur pattern is given.
 * RecyclerScrollListener calls reportRv when scrolling settles, or when a zero-delta scroll event
 * arrives while the page is visible.
 */
package com.hihonor.gamecenter.bu_base.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.ext.getChildAtOrNull
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import unnamed.LogRegistryHelper

object RecyclerViewReportUtils {

    const val TAG = "RecyclerViewReportUtils"
    const val ON_CHANGED_EXPOSURE_TIME_DELAY = 600L
    const val EXPROSURE_TIME_DELAY = 500L

    fun reportSingleItem(
        recyclerView: RecyclerView, blurBasePattern: HnBlurBasePattern? = null
    ) {
        // Either the current page type, compared as the string form of the topic code, or the
        // first page code can mark a topic page; both helpers then report the same list with the
        // same flag.
        val isTopic =
            XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        MainAssReportHelper.reportSingleItem(recyclerView, isTopic, blurBasePattern)
        XMainAssReportHelper.reportSingleItem(recyclerView, isTopic, blurBasePattern)
    }

    /**
     * ViewPager2 hosts its pages in an internal RecyclerView as its first child. The page view is
     * looked up at currentItem, and null is returned when that child is missing or the page's view
     * holder is not laid out.
     */
    fun getCurrentView(viewPager2: ViewPager2): View? {
        val recyclerView = viewPager2.getChildAtOrNull(0) as? RecyclerView ?: return null
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(viewPager2.currentItem)
        return viewHolder?.itemView
    }


    /**
     * 给可见子项中的子RecyclerView设置标签并回调上报
     */
    fun reportChildRvExposure(
        recyclerView: RecyclerView,
        listener: RvChildReportListener,
        blurBasePattern: HnBlurBasePattern? = null,
        childRvId: Int = R.id.recycler_view_child,
        needCheck: Boolean = true
    ) {
        // The outer list is tagged before the visibility lookup, so it carries the blur container
        // even when no row gets reported.
        recyclerView.setTag(R.id.tag_rv_target_blur_container, blurBasePattern)
        try {
            // A null result ends the call without any callback.
            val childPositions = RecyclerViewHelper.getVisibleItem(
                recyclerView, false
            ) ?: return
            // Positions whose view is not laid out, and rows with no nested list, are skipped
            // without a callback.
            for (index in childPositions) {
                val layoutManager = recyclerView.layoutManager
                val itemView = layoutManager?.findViewByPosition(index) ?: continue
                val viewPager = itemView.findViewById<ViewPager2>(R.id.view_pager2_child)
                // 轮播取当前页的子RecyclerView
                val assView = if (viewPager != null) {
                    val currentView = getCurrentView(viewPager) ?: continue
                    currentView.findViewById<RecyclerView>(R.id.recycler_view_child)
                        ?: continue
                } else {
                    itemView.findViewById<RecyclerView>(childRvId) ?: continue
                }
                // These tags let code that holds only the nested list get the blur container and
                // the outer list it belongs to.
                assView.setTag(R.id.tag_rv_target_blur_container, blurBasePattern)
                assView.setTag(R.id.tag_child_rv_target_parent_rv_container, recyclerView)
                listener.reportChildRv(assView, index)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("reportChildRvExposure ", e.message, TAG)
        }
    }

    /**
     * The view passes when at least half of its area is on screen. With a blur pattern, the part
     * hidden behind the top and bottom bars is also left out.
     */
    fun isRectVisible(
        view: View,
        index: Int?,
        blurBasePattern: HnBlurBasePattern? = null,
        parentRv: RecyclerView? = null
    ): Boolean {
        val rect = Rect()
        // A false result means the view is fully clipped, so it is not visible.
        if (!view.getLocalVisibleRect(rect)) {
            return false
        }

        val isHalf = isHalf(rect.width(), rect.height(), view)
        // The bar check can only turn a passing result into a failing one; without a blur pattern,
        // or below half already, isHalf is returned as is.
        if (blurBasePattern != null && isHalf) {
            val viewTopInWindow = IntArray(2)
            view.getLocationOnScreen(viewTopInWindow)
            val viewTop = viewTopInWindow[1]
            val containerTop: Int
            val containerBottom: Int
            // A given parentRv's top and bottom padding stand in for the bar heights; otherwise
            // the blur pattern's container heights are used.
            if (parentRv != null) {
                containerTop = parentRv.paddingTop
                containerBottom = parentRv.paddingBottom
            } else {
                containerTop = blurBasePattern.topContainerHeight
                containerBottom = blurBasePattern.bottomContainerHeight
            }
            val deviceHeight = HonorDeviceUtils.getScreenHeight(AppContext.appContext)
            // Lower edge of the usable area in screen coordinates, e.g. screen 2400 with a 200
            // bottom bar gives 2200.
            val appRectHeight = deviceHeight - containerBottom
            val topVisible = viewTop >= containerTop
            val bottomVisible = viewTop + view.measuredHeight <= appRectHeight
            // Example: viewTop 2000 and height 400 end at 2400, past 2200, so the second branch
            // measures 200 visible rows: 200/400 = 0.5, which passes at full width. With a top bar
            // of 300 and viewTop 200, the third branch keeps 200+400-300 = 300 rows. Any other
            // overlap with the band keeps the earlier isHalf, and no overlap gives false.
            return when {
                topVisible && bottomVisible -> true
                viewTop + 1 <= appRectHeight && appRectHeight <= viewTop + view.measuredHeight -> {
                    val height = appRectHeight - viewTop
                    isHalf(rect.width(), height, view)
                }

                viewTop + 1 <= containerTop && containerTop < viewTop + view.measuredHeight -> {
                    val height = viewTop + view.measuredHeight - containerTop
                    isHalf(rect.width(), height, view)
                }

                !(viewTop + view.measuredHeight <= containerTop || viewTop >= appRectHeight) -> isHalf
                else -> false
            }
        }

        return isHalf
    }

    /**
     * The ratio is visible area over view area, with the view's height capped at the screen height
     * so taller views can still pass. Example: a 1080x3000 view on a 2400 screen divides by
     * 1080*2400, so 1080x1200 visible gives 0.5 and passes. If the measured area is zero, the
     * float division gives NaN (false) for zero visible area and Infinity (true) otherwise.
     */
    private fun isHalf(visibleWidth: Int, visibleHeight: Int, view: View): Boolean {
        val visibleWHeight = visibleWidth * visibleHeight
        val itemWHeight: Int = if (view.measuredHeight > HonorDeviceUtils.getScreenHeight(AppContext.appContext)) {
            val screenHeight = HonorDeviceUtils.getScreenHeight(AppContext.appContext)
            view.measuredWidth * screenHeight
        } else {
            view.measuredWidth * view.measuredHeight
        }
        val visPer = visibleWHeight / itemWHeight.toFloat()
        return visPer >= 0.5
    }

    /**
     * Same test as isRectVisible, except that the bottom limit also leaves out a strip the height
     * of compat_width_height_44dp.
     */
    fun isAppDetailRectVisible(
        view: View,
        index: Int?,
        blurBasePattern: HnBlurBasePattern? = null,
        parentRv: RecyclerView? = null
    ): Boolean {
        val rect = Rect()
        if (!view.getLocalVisibleRect(rect)) {
            return false
        }

        val isHalf = isHalf(rect.width(), rect.height(), view)
        if (blurBasePattern != null && isHalf) {
            val viewTopInWindow = IntArray(2)
            view.getLocationOnScreen(viewTopInWindow)
            val viewTop = viewTopInWindow[1]
            val containerTop: Int
            val containerBottom: Int
            if (parentRv != null) {
                containerTop = parentRv.paddingTop
                containerBottom = parentRv.paddingBottom
            } else {
                containerTop = blurBasePattern.topContainerHeight
                containerBottom = blurBasePattern.bottomContainerHeight
            }
            val deviceHeight = HonorDeviceUtils.getScreenHeight(AppContext.appContext)
            // Example: screen 2400, bottom bar 200 and a 44dp strip of 132px at 3x density give a
            // limit of 2068.
            val appRectHeight =
                deviceHeight - containerBottom - SizeHelper.getPxFromDp(R.dimen.compat_width_height_44dp)


            val topVisible = viewTop >= containerTop
            val bottomVisible = viewTop + view.measuredHeight <= appRectHeight
            return when {
                topVisible && bottomVisible -> true
                viewTop + 1 <= appRectHeight && appRectHeight <= viewTop + view.measuredHeight -> {
                    val height = appRectHeight - viewTop
                    isHalf(rect.width(), height, view)
                }

                viewTop + 1 <= containerTop && containerTop < viewTop + view.measuredHeight -> {
                    val height = viewTop + view.measuredHeight - containerTop
                    isHalf(rect.width(), height, view)
                }

                !(viewTop + view.measuredHeight <= containerTop || viewTop >= appRectHeight) -> {
                    isHalf
                }

                else -> false
            }
        }

        return isHalf
    }

    /**
     * Subclasses supply reportRv. The owner keeps mIsPageVisible current, because it gates the
     * reports from onScrolled.
     */
    abstract class RecyclerScrollListener(var mIsPageVisible: Boolean) : RecyclerView.OnScrollListener(),
        RvReportListener {

        /**
         * Holds the previous scroll state, so a drag that ends in idle still reports even if no
         * movement was recorded.
         */
        private var lastNewState = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // On idle, the list is reported if the last onScrolled delta was not zero or
                    // if a drag just ended.
                    if (dx != 0 || dy != 0 || lastNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        reportRv(recyclerView)
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // The deltas are cleared when a drag starts, so an idle check after the drag
                    // sees only movement from that gesture.
                    this.dx = 0
                    this.dy = 0
                }
            }
            lastNewState = newState
        }

        /**
         * Deltas from the most recent onScrolled call only; each call overwrites them.
         */
        private var dx = 0
        private var dy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            this.dx = dx
            this.dy = dy
            // RecyclerView sends onScrolled with zero deltas after a layout changes the visible
            // range. That case reports with isOnScrolled true, and only while the page is visible.
            if (dx == 0 && dy == 0 && mIsPageVisible) {
                reportRv(recyclerView, true)
            }
        }
    }

    interface RvReportListener {
        /**
         * isOnScrolled is true only when the report comes from a zero-delta onScrolled event.
         */
        fun reportRv(rv: RecyclerView, isOnScrolled: Boolean = false)
    }

    interface RvChildReportListener {
        /**
         * assPos is the outer list's adapter position of the row that holds rvChild.
         */
        fun reportChildRv(rvChild: RecyclerView, assPos: Int)
    }
}
