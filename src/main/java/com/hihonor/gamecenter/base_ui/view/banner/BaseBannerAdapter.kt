/*
 * Drives an auto-rotating banner that appears endless: with two or more data items the adapter
 * reports Int.MAX_VALUE items and maps each adapter position back to a data index by modulo.
 * bindingRecyclerView wires the list to a horizontal BannerLayoutManager, a snap helper that
 * records the snapped position, a scroll listener, and an accessibility delegate. The scroll
 * listener stops the timer while the list moves and restarts it when idle; the delegate pauses or
 * resumes. setData resets position to 0 and starts a self-reposting runnable that calls pageDown
 * every duration milliseconds. The shared position field feeds onPage callbacks, which callers can
 * pass to switchToPoint to update the dots.
 */
package com.hihonor.gamecenter.base_ui.view.banner

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * Subclasses supply the item layout, how many items fit on one screen, and how to bind one data
 * item.
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseBannerAdapter.ViewHolder>() {
    private val TAG = "BaseBannerAdapter"
    /**
     * Open so subclasses can change the spacing that setLayoutParams uses.
     */
    open val dp8 = SizeHelper.dp2px(8f)
    open val dp24 = SizeHelper.dp2px(24f)
    open val dp12 = SizeHelper.dp2px(12f)
    private var data: List<T>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Delay in milliseconds between automatic page turns, read each time the runnable is posted.
     */
    private var duration = 5000
    /**
     * Current virtual adapter position, not a data index; toCenterPage, pageDown, the snap helper
     * and setData all write it.
     */
    var position = 0
        private set

    private var runnable: Runnable? = null
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onPageChangeListener: OnPageChangeListener? = null
    /**
     * Starts true, so startTimer posts nothing until setData or onResume clears it.
     */
    private var isPause = true

//////////////////////////////////////////////// 对外接口 //////////////////////////////////////////////////////////

    /**
     * 根据[page]计算数据中的实际下标
     */
    open fun computePage(page: Int) = page % (data?.size ?: 1)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.onPageChangeListener = onPageChangeListener
    }

    protected fun getRecyclerView() = recyclerView

    protected fun setRecyclerView(recyclerview: RecyclerView?) {
        this.recyclerView = recyclerview
    }

    /**
     * 设置数据并重新开始轮播
     */
    fun setData(data: List<T>?) {
        // The flag is cleared before startTimer, which returns early while paused.
        isPause = false
        this.data = data
        position = 0
        notifyDataSetChanged()
        GCLog.d(TAG, "dataSize: " + data?.size)
        // Posts only if a RecyclerView is bound and there are at least two items.
        startTimer()
        onPageChangeListener?.onPage(data?.size ?: 0, 0)
    }

    fun getData() = data

    /**
     * 当前位置对应的数据下标
     */
    fun getRealPosition(): Int = position % (data?.size ?: 1)

    /**
     * 滚动到靠近中间、与首项对齐的位置
     */
    fun toCenterPage() {
        val size = getTrueItemCount()
        if (size <= 1) {
            recyclerView?.scrollToPosition(0)
        } else {
            // Picks a multiple of the data size at or below Int.MAX_VALUE / 2, so the page maps to
            // data index 0 and can scroll either way; e.g. with 4 items, 1073741823 % 4 = 3 gives
            // 1073741820.
            val targetPosition =
                if (Int.MAX_VALUE / 2 % (data?.size ?: 0) > 0) Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % (data?.size
                    ?: 1) else Int.MAX_VALUE / 2
            // position changes only when a RecyclerView is bound.
            recyclerView?.let {
                position = targetPosition
                it.scrollToPosition(position)
            }
        }
    }

    /**
     * 初始化指示灯
     */
    fun initPoint(dataSize: Int, pointView: LinearLayout) {
        // Dots show only with one item per screen, but they are rebuilt in every case.
        val visibleCount = getVisibleItemCount()
        if (visibleCount == 1) {
            pointView.visibility = View.VISIBLE
        } else {
            pointView.visibility = View.GONE
        }
        pointView.removeAllViews()
        if (dataSize <= 1) {
            return
        }
        val margin = SizeHelper.dp2px(3f)
        // One LayoutParams object is shared by all dots.
        val pointLayoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pointLayoutParam.gravity = Gravity.CENTER_VERTICAL
        pointLayoutParam.setMargins(margin, 0, margin, 0)
        for (i in 0 until dataSize) {
            HwImageView(pointView.context).run {
                layoutParams = pointLayoutParam
                setImageResource(R.drawable.banner_indicator_unfocused)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                pointView.addView(this)
            }
        }
    }

    /**
     * 切换指示灯
     */
    fun switchToPoint(currentPoint: Int, pointView: LinearLayout) {
        // currentPoint is a data index; a value outside the child range leaves every dot
        // unfocused.
        pointView.run {
            val count = childCount
            for (i in 0 until count) {
                (getChildAt(i) as HwImageView).setImageResource(
                    if (i == currentPoint) {
                        R.drawable.banner_indicator_focused
                    } else {
                        R.drawable.banner_indicator_unfocused
                    }
                )
                getChildAt(i).requestLayout()
            }
        }
    }


    /**
     * 子类实现的方法
     */
    protected open fun onCreateViewHolder(viewType: Int, viewHolder: ViewHolder) {}
    protected abstract fun createLayout(): Int

    /**
     * 多少个子项一屏
     */
    abstract fun getVisibleItemCount(): Int
    protected abstract fun bindViewData(holder: ViewHolder, data: T, position: Int)

//////////////////////////////////////////////// 实现逻辑 //////////////////////////////////////////////////////////

    /**
     * 设置间距
     */
    open fun setLayoutParams(itemView: View) {
        // With 2 per screen and sample values width 1080, dp12 36, dp8 24, each item is (1080 - 72
        // - 24) / 2 = 492 px; the 4dp-per-side margins below make the 8dp gaps.
        val width = SizeHelper.getScreenWidth(itemView.context)
        val visibleItemCount = getVisibleItemCount()
        val itemWidth = when (visibleItemCount) {
            2 -> {
                (width - dp12 * 2 - dp8) / 2
            }

            3 -> {
                (width - dp12 * 2 - dp8 - dp8) / 3
            }

            else -> {
                width - dp12 * 2
            }
        }
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        (layoutParams as? RecyclerView.LayoutParams)?.let {
            // A single item gets 4dp at the start and 12dp at the end instead of equal half-gaps.
            if (visibleItemCount > 1) {
                it.marginStart = dp8 / 2
                it.marginEnd = dp8 / 2
            } else {
                it.marginStart = SizeHelper.dp2px(4f)
                it.marginEnd = dp12
            }
        }
        itemView.layoutParams = layoutParams
    }

    /**
     * 开启轮播
     */
    private fun startTimer() {
        // Removing first leaves at most one pending post when this is called repeatedly.
        recyclerView?.removeCallbacks(runnable)
        if (isPause) {
            return
        }
        if (getTrueItemCount() <= 1) {
            return
        }
        // Created once and reused; it re-checks isPause when run and reposts itself after each
        // pageDown, looping until onPause or a scroll removes it.
        if (runnable == null) {
            runnable = Runnable {
                if (recyclerView != null && runnable != null && !isPause) {
                    pageDown()
                    recyclerView?.postDelayed(runnable, duration.toLong())
                }
            }
        }
        runnable?.let {
            recyclerView?.postDelayed(it, duration.toLong())
        }
    }

    /**
     * Gives 0 for null or empty data and 1 for a single item, so neither case loops; any larger
     * list becomes Int.MAX_VALUE.
     */
    private fun getTrueItemCount(): Int {
        val size = data?.size ?: 0
        if (size == 0) {
            return 0
        }
        return if (size > 1) Int.MAX_VALUE else size
    }

    //自动轮播时，触发翻页效果
    private fun pageDown() {
        // Pre-increment moves position before scrolling; the scroll it starts cancels the pending
        // post, and startTimer reposts it on idle.
        recyclerView?.smoothScrollToPosition(++position)
        if (onPageChangeListener != null) {
            // E.g. position 1073741821 with 4 items reports page 1.
            val realpoint = position % (data?.size ?: 1)
            onPageChangeListener?.onPage(data?.size ?: 0, realpoint)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(createLayout(), parent, false)
        val holder = ViewHolder(view)
        onCreateViewHolder(viewType, holder)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        // Runs before the null check, so every bound view gets its width and margins.
        setLayoutParams(view)
        if (data == null) {
            return
        }
        // Turns the virtual adapter position into a data index through the overridable
        // computePage.
        val realPosition = computePage(position)
        // realPosition is fixed at bind time; the range is checked again on click because the data
        // may have changed.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null && realPosition in 0 until (data?.size ?: 0)) {
                onItemClickListener?.onItemClick(data?.getOrNull(realPosition), realPosition)
            }
        }
        if (realPosition in 0 until (data?.size ?: 0)) {
            // bindViewData receives the data index, not the adapter position.
            bindViewData(holder, data!![realPosition], realPosition)
        }
    }

    override fun getItemCount(): Int {
        return getTrueItemCount()
    }

    /**
     * 绑定 RecyclerView，设置布局、吸附、滚动监听和无障碍代理
     */
    fun bindingRecyclerView(recyclerView: RecyclerView) {
        GCLog.d(TAG, "bindingRecyclerView")
        this.recyclerView = recyclerView
        recyclerView.adapter = this
        val layoutManager = BannerLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val snapHelper = object : BannerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                // A fling or drag stores the snap target as position, so the next pageDown
                // continues from there.
                position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                val realPoint = position % (data?.size ?: 1)
                if (onPageChangeListener != null) {
                    onPageChangeListener?.onPage(data?.size ?: 0, realPoint)
                }
                return position
            }
        }
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or settling cancels the pending auto page; idle restarts it through
                // startTimer, which still respects isPause.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeCallbacks(runnable)
                } else {
                    startTimer()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItem: IntArray = RecyclerViewHelper.getVisibleItem(recyclerView, false)
                    ?: return
                // Fires on every scroll callback while the current page is data index 0 and
                // visible, so listeners may get it many times.
                if (visibleItem.contains(position) &&
                    position % (data?.size ?: 1) == 0
                ) {//第一张图
                    onPageChangeListener?.firstViewisVisable()
                }
            }
        })
        ViewCompat.setAccessibilityDelegate(
            recyclerView,
            object : AccessibilityDelegateCompat() {
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
                ): Boolean {
                    // Hover and accessibility focus pause auto-play, child scroll events are
                    // dropped by returning false, and every other event resumes it.
                    return when (event.eventType) {
                        AccessibilityEvent.TYPE_VIEW_HOVER_ENTER, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT -> {
                            onPause()
                            super.onRequestSendAccessibilityEvent(host, child, event)
                        }

                        AccessibilityEvent.TYPE_VIEW_SCROLLED -> {
                            false
                        }

                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                            onPause()
                            super.onRequestSendAccessibilityEvent(host, child, event)
                        }

                        else -> {
                            onResume()
                            super.onRequestSendAccessibilityEvent(host, child, event)
                        }
                    }
                }
            })
    }

    /**
     * Acts only when paused, so repeated calls don't reset a running timer.
     */
    open fun onResume() {
        if (isPause) {
            isPause = false
            startTimer()
        }
    }

    /**
     * Besides removing the pending post, the flag stops a runnable that is already running from
     * reposting.
     */
    fun onPause() {
        isPause = true
        recyclerView?.removeCallbacks(runnable)
    }

    /**
     * The pending post keeps its old delay; the new value applies from the next post.
     */
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * V is inferred from the caller's expected type.
         */
        fun <V : View> findView(@IdRes id: Int): V {
            return view.findViewById(id)
        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(data: T?, position: Int)
    }

    interface OnPageChangeListener {
        /**
         * 翻到了首页
         */
        fun firstViewisVisable(page: Int = 0)
        /**
         * sum is the data size and page is a data index.
         */
        fun onPage(sum: Int, page: Int)
    }
}
