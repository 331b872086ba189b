/*
 * Drives an endlessly looping, auto-advancing horizontal banner on a RecyclerView. With more than
 * one item, the item count is reported as Int.MAX_VALUE and each adapter position maps to a data
 * index by modulo. bindingRecyclerView must run first, because the timer, scrolling and visibility
 * reports all go through the stored recyclerView. A single Runnable posted on that view advances
 * one page per tick. The isPause flag gates it, scrolling cancels it and an idle scroll state
 * restarts it. Visibility reports keep the pages seen at the previous check in oldVisiblePages, so
 * listeners hear only about pages that newly appear.
 */
package com.hihonor.gamecenter.base_ui.view.banner

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

abstract class BaseBannerV2Adapter<T> : RecyclerView.Adapter<BaseBannerV2Adapter.ViewHolder>() {

    companion object {
        private const val TAG = "BaseBannerV2Adapter"
    }

    /**
     * Created once in startTimer and reused, so removeCallbacks with this same instance cancels
     * any pending tick.
     */
    private var runnable: Runnable? = null

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private var duration: Int = 5000

    /**
     * Starts true, so no timer runs until setData or onResume clears it.
     */
    private var isPause: Boolean = true

    private var data: List<T>? = null
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onPageChangeListener: OnItemVisibleListener? = null
    /**
     * Adapter position of the current page, not a data index. The snap helper, pageDown and
     * toCenterPage set it, and setData resets it to 0 when given a different list instance.
     */
    var position: Int = 0
        private set
    protected var recyclerView: RecyclerView? = null
    /**
     * Data indices visible at the last check, compared against the next check to find newly shown
     * pages.
     */
    private var oldVisiblePages = ArrayList<Int>()
    /**
     * Minimum visible width in pixels for a page to count as seen; -1 means it is filled lazily
     * with 24dp on first use.
     */
    var minVisibleWidth: Int = -1

    fun getData(): List<T>? = data

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnPageChangeListener(onPageChangeListener: OnItemVisibleListener?) {
        this.onPageChangeListener = onPageChangeListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataTmp = data ?: return
        // Adapter positions can be very large, so they are folded back into the data range before
        // any lookup.
        val realPosition = computePage(position)

        // The listener captures this bind's list and index, so a click reports the item that was
        // bound rather than the current data.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null && realPosition in 0 until dataTmp.size) {
                onItemClickListener?.onItemClick(dataTmp.getOrNull(realPosition), realPosition)
            }
        }

        if (realPosition in 0 until dataTmp.size) {
            bindViewData(holder, dataTmp[realPosition], realPosition)
        }
    }

    protected abstract fun bindViewData(holder: ViewHolder, data: T, position: Int)

    protected abstract fun createLayout(): Int

    abstract fun getVisibleItemCount(): Int

    protected open fun onCreateViewHolder(viewType: Int, viewHolder: ViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(createLayout(), parent, false)
        return ViewHolder(view).apply {
            onCreateViewHolder(viewType, this)
        }
    }

    override fun getItemCount(): Int {
        return getTrueItemCount()
    }

    /**
     * Maps an adapter position to a data index, e.g. 3 items and page 7 give 1; with null data the
     * divisor is 1 and the result is 0.
     */
    open fun computePage(page: Int): Int {
        return page % (data?.size ?: 1)
    }

    fun bindingRecyclerView(recyclerView: RecyclerView) {
        GCLog.d(TAG, "bindingRecyclerView")
        this.recyclerView = recyclerView
        recyclerView.adapter = this
        recyclerView.layoutManager = BannerLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Records where a fling will land, so the next pageDown continues from the page the user
        // chose.
        object : BannerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                this@BaseBannerV2Adapter.position = snapPosition
                return this@BaseBannerV2Adapter.position
            }
        }.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerViewTmp: RecyclerView, newState: Int) {
                // A drag or settle cancels the pending tick. Returning to idle reports newly
                // visible pages and restarts the full countdown.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerViewTmp.removeCallbacks(runnable)
                } else {
                    reportOnScrolled(recyclerViewTmp)
                    startTimer()
                }
            }
        })
        // Pause auto-scrolling while accessibility services interact with the banner
        ViewCompat.setAccessibilityDelegate(recyclerView, object : AccessibilityDelegateCompat() {
            // Hover and accessibility focus pause the banner, while any other event type resumes
            // it. Scroll events are dropped by returning false, so they are not sent on.
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                when (event.eventType) {
                    AccessibilityEvent.TYPE_VIEW_HOVER_ENTER -> onPause()
                    AccessibilityEvent.TYPE_VIEW_HOVER_EXIT -> onPause()
                    AccessibilityEvent.TYPE_VIEW_SCROLLED -> return false
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> onPause()
                    else -> onResume()
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    /**
     * Data index of position, e.g. 4 items and position 10 give 2.
     */
    val realPosition: Int
        get() = position % (data?.size ?: 1)

    // More than one item is shown as an endless loop
    private fun getTrueItemCount(): Int {
        // Zero items give 0 and one item gives 1, so a single banner does not loop.
        var count = data?.size ?: 0
        if (count == 0) return 0
        if (count > 1) count = Int.MAX_VALUE
        return count
    }

    open fun onResume() {
        // The timer restarts only when coming out of a pause, but a first-visible report is
        // requested on every call.
        if (isPause) {
            isPause = false
            startTimer()
        }
        beginReport(data)
    }

    fun onPause() {
        isPause = true
        recyclerView?.removeCallbacks(runnable)
        // Clearing the history makes the next report treat every visible page as new.
        oldVisiblePages.clear()
    }

    private fun reportOnScrolled(recyclerViewIn: RecyclerView) {
        val itemsVisible = findNewVisiblePositions(recyclerViewIn, data)
        if (itemsVisible.isNotEmpty()) {
            onPageChangeListener?.onVisible(itemsVisible)
        }
    }

    private fun beginReport(dataIn: List<T>?) {
        recyclerView?.let { recyclerViewTmp ->
            recyclerViewTmp.post {
                if (onPageChangeListener != null) {
                    val itemsVisible = findNewVisiblePositions(recyclerViewTmp, dataIn)
                    if (itemsVisible.isNotEmpty()) {
                        onPageChangeListener?.onFirstVisiable(itemsVisible)
                    }
                }
            }
        }
    }

    /**
     * Example: 3 items, visible positions 5 and 6 give pages 2 and 0. If the last check saw [2],
     * only [0] is returned. The history is then replaced by all pages visible now.
     */
    private fun findNewVisiblePositions(recyclerViewIn: RecyclerView, dataIn: List<T>?): List<Int> {
        val dataSize = dataIn?.size ?: return emptyList()
        if (dataSize <= 0) return emptyList()
        if (minVisibleWidth < 0) {
            minVisibleWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_24dp)
        }
        val visible = RecyclerViewHelper.getVisibleItem(recyclerViewIn, false) ?: return emptyList()
        val itemsVisible = ArrayList<Int>()
        val pages = ArrayList<Int>()
        for (p in visible) {
            val viewHolder = recyclerViewIn.findViewHolderForAdapterPosition(p)
            // Views that are unbound, not VISIBLE, or narrower on screen than minVisibleWidth are
            // ignored.
            if (!isViewVisible(viewHolder?.itemView, minVisibleWidth)) continue
            val page = p % dataSize
            if (!oldVisiblePages.contains(page) && !itemsVisible.contains(page)) {
                itemsVisible.add(page)
            }
            pages.add(page)
        }
        oldVisiblePages = pages
        return itemsVisible
    }

    /**
     * A negative minimum skips that dimension's check. getGlobalVisibleRect returns false when the
     * view is entirely clipped.
     */
    private fun isViewVisible(view: View?, minWidth: Int, minHeight: Int = -1): Boolean {
        if (view == null || view.visibility != View.VISIBLE) {
            return false
        }
        val boundRect = Rect()
        if (!view.getGlobalVisibleRect(boundRect)) {
            return false
        }
        if (minWidth >= 0 && boundRect.width() < minWidth) {
            return false
        }
        if (minHeight >= 0 && boundRect.height() < minHeight) {
            return false
        }
        return true
    }

    fun toCenterPage() {
        // Covers zero or one item; reaching past here means at least 2 items, so the modulo below
        // never divides by zero.
        if (getTrueItemCount() <= 1) {
            recyclerView?.scrollToPosition(0)
            return
        }
        val layoutManager = recyclerView?.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            // A nonzero position is restored as is, keeping the current page.
            if (position > 0) {
                layoutManager.scrollToPositionWithOffset(position, 0)
            } else {
                val size = data?.size ?: 0
                // Starts mid-range so the user can scroll both ways, aligned to a multiple of the
                // size so data index 0 shows first. Example: 1073741823 with 4 items loses 3 and
                // becomes 1073741820.
                var tmp = Int.MAX_VALUE / 2
                if (tmp % size > 0) {
                    tmp -= tmp % (data?.size ?: 1)
                }
                position = tmp
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    fun setData(data: List<T>?) {
        // Unpauses before startTimer so new data begins auto-scrolling.
        isPause = false
        // Identity comparison: passing the same list instance again keeps the current page.
        if (this.data !== data) {
            position = 0
        }
        this.data = data
        notifyDataSetChanged()
        GCLog.d(TAG, "dataSize: ${data?.size}")
        startTimer()
        beginReport(data)
    }

    private fun startTimer() {
        // Always cancels first, so repeated calls never stack ticks.
        recyclerView?.removeCallbacks(runnable)
        if (isPause) {
            return
        }
        if (getTrueItemCount() <= 1) {
            return
        }
        if (runnable == null) {
            // The tick is bound to this adapter and reused for every later post.
            runnable = Runnable { autoScrollTick(this) }
        }
        runnable?.let {
            recyclerView?.postDelayed(it, duration.toLong())
        }
    }

    private fun autoScrollTick(adapter: BaseBannerV2Adapter<*>) {
        // Each tick advances one page and reposts itself, repeating until paused or cancelled by a
        // scroll.
        if (adapter.recyclerView != null && adapter.runnable != null && !adapter.isPause) {
            pageDown()
            adapter.recyclerView?.postDelayed(adapter.runnable, adapter.duration.toLong())
        }
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun <V : View> findView(@IdRes id: Int): V {
            return view.findViewById<V>(id)
        }
    }

    private fun pageDown() {
        recyclerView?.run {
            // Increments position before scrolling, so the target is the next adapter position.
            // The snap side follows the layout direction.
            val smoothScroller = TopSmoothScroller(LayoutHelper.isRtl() != false, recyclerView?.context)
            position += 1
            smoothScroller.targetPosition = position
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Aligns the target item with the leading edge, which is the end edge under right-to-left
     * layout, so each advance lands on a whole page.
     */
    class TopSmoothScroller(private val isRtl: Boolean, context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return if (isRtl) {
                SNAP_TO_END
            } else {
                SNAP_TO_START
            }
        }
    }

    fun interface OnItemClickListener<T> {
        /**
         * data is null only when the captured list has no element at position.
         */
        fun onItemClick(data: T?, position: Int)
    }

    interface OnItemVisibleListener {
        /**
         * Called with newly visible data indices after a scroll settles.
         */
        fun onVisible(items: List<Int>)
        /**
         * Called with newly visible data indices after setData or onResume.
         */
        fun onFirstVisiable(items: List<Int>)
    }
}
