/*
 * Drives a looping horizontal banner on a RecyclerView. Subclasses supply the layout, the bind
 * step and visibleItemCount. The base reports Int.MAX_VALUE items for two or more entries and maps
 * each adapter position back to a data index with modulo. bindingRecyclerView attaches the
 * adapter, layout manager, snap helper and listeners, and toCenterPage then jumps to a middle
 * position that maps to index 0. The data setter, snap helper, pageDown and toCenterPage all
 * update position, and page changes go out through OnPageChangeListener.
 */
package com.hihonor.bu_community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.MiscHelperUtils

@NBSInstrumented
/**
 * Banner Adapter
 * */
abstract class BasePostDetailBannerAdapter<T> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = BasePostDetailBannerAdapter::class.java.simpleName

    /**
     * Raw adapter position of the current page, not a data index. After toCenterPage it sits near
     * Int.MAX_VALUE / 2, so take it modulo the data size, as realPosition does, to get the index.
     */
    var position = 0
        private set
    private var onPageChangeListener: OnPageChangeListener? = null
    protected var recyclerView: RecyclerView? = null
    /**
     * Assigning data resets position to 0, rebinds every item and reports the new size with page 0
     * to the page listener. A null list reports size 0.
     */
    var data: List<T>? = null
        set(value) {
            field = value
            position = 0
            notifyDataSetChanged()
            MiscHelperUtils.logDebugInteger("dataSize: ", value?.size, TAG)
            onPageChangeListener?.onPage(value?.size ?: 0, 0)
        }
    private var onItemClickListener: OnItemClickListener<T>? = null

    protected abstract fun bindViewData(holder: ViewHolder, data: T, position: Int)
    protected abstract fun createLayout(): Int

    protected open fun onCreateViewHolder(viewType: Int, viewHolder: ViewHolder) {
    }

    /**
     * Picks the width formula in setLayoutParams: 2 or 3 split the screen, and any other value
     * gives one near full-width item.
     */
    abstract val visibleItemCount: Int

    open val dp24: Int = SizeHelper.dp2px(24F)

    open val dp12: Int = SizeHelper.dp2px(12F)

    open val dp8: Int = SizeHelper.dp2px(8F)

    /**
     * Maps an adapter position to a data index. With 3 items, position 1073741824 gives page 1.
     */
    open fun computePage(page: Int) = page % (data?.size ?: 1)

    val realPosition: Int get() = position % (data?.size ?: 1)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.onPageChangeListener = onPageChangeListener
    }

    interface OnPageChangeListener {

        /**
         * @param sum 总数量
         * @param page 选中的目标页
         * */
        fun onPage(sum: Int, page: Int)

        fun onSelectedVisibleView(page: Int = 0)
    }

    interface OnItemClickListener<T> {
        /**
         * item 点击事件
         * */
        fun onItemClick(view: View, data: T?, position: Int)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun <V : View> findView(@IdRes id: Int) = view.findViewById<V>(id)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this class's ViewHolder. The call
     * then forwards to the open overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, i)
        onBindViewHolder(holder as BasePostDetailBannerAdapter.ViewHolder, i)
    }

    open fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val itemView = holder.itemView
        setLayoutParams(itemView)
        if (data == null) return
        val page = computePage(position)
        // The click listener is attached before the bounds check, and onItemViewClick checks the
        // page again before calling the item listener.
        holder.itemView.setOnClickListener { onItemViewClick(this, page, it) }
        if (page < 0 || page >= data?.size ?: 0) return
        bindViewData(holder, data!![page], page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LayoutInflater.from(parent.context).inflate(createLayout(), parent, false).run {
            return ViewHolder(this).apply {
                onCreateViewHolder(viewType, this)
            }
        }
    }

    override fun getItemCount(): Int = getTrueItemCount()

    /**
     * Int.MAX_VALUE for two or more items so the banner can loop; otherwise the data size, or 0
     * for null or empty data.
     */
    private fun getTrueItemCount(): Int {
        val dataCount: Int = data?.size ?: 0
        if (dataCount == 0) {
            return 0
        }
        return if (dataCount > 1) Int.MAX_VALUE else dataCount
    }

    fun bindingRecyclerView(recyclerView: RecyclerView) {
        GCLog.d(TAG, "bindingRecyclerView")
        this@BasePostDetailBannerAdapter.recyclerView = recyclerView
        recyclerView.adapter = this@BasePostDetailBannerAdapter
        recyclerView.layoutManager = BannerLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper runs where a fling or drag settles. Its target becomes the new position,
        // and the listener gets the matching data index.
        object : BannerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                val page = position % (data?.size ?: 1)
                onPageChangeListener?.onPage(data?.size ?: 0, page)
                return position
            }
        }.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If no visible range comes back, nothing is reported. Otherwise
                // onSelectedVisibleView fires on every scroll callback while the current position
                // is visible and maps to index 0.
                val range = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
               if(range.contains(position)) {
                   val throwPos = position % (data?.size ?: 1)
                   if (throwPos == 0) {
                       onPageChangeListener?.onSelectedVisibleView()
                   }
               }
            }
        })

        //屏蔽recycleView区域的滚动无障碍事件
        ViewCompat.setAccessibilityDelegate(
            recyclerView,
            object : AccessibilityDelegateCompat() {
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
                ): Boolean {
                    // Returning false keeps scroll events from child views away from accessibility
                    // services. Every other event type passes through unchanged.
                    return if (event.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                        false
                    } else {
                        super.onRequestSendAccessibilityEvent(host, child, event)
                    }
                }
            })
    }


    /**
     * 向下滑动一个
     * */
    private fun pageDown() {
        // The prefix increment moves position forward before the scroll, so both the target and
        // the reported page are the next item.
        recyclerView?.smoothScrollToPosition(++position)
        onPageChangeListener?.apply {
            onPage(data?.size ?: 0, position % (data?.size ?: 1))
        }
    }


    open fun setLayoutParams(itemView: View) {
        // Example with dp12 = 36 px and dp8 = 24 px on a 1080 px screen: 2 visible items give
        // (1080 - 72 - 24) / 2 = 492, 3 give (1080 - 72 - 48) / 3 = 320, and any other count gives
        // 1008.
        val screenWidth = SizeHelper.getScreenWidth(itemView.context)
        val width = when (visibleItemCount) {
            2 -> {
                (screenWidth - dp12 * 2 - dp8) / 2
            }
            3 -> {
                (screenWidth - dp12 * 2 - dp8 - dp8) / 3
            }
            else -> (screenWidth - dp12 * 2)
        }
        itemView.layoutParams.apply {
            this.width = width
            this.also {
                if (it is RecyclerView.LayoutParams) {
                    // Several items get half of dp8 on each side. A single item gets 4 dp at the
                    // start and dp12 at the end.
                    if (visibleItemCount > 1) {
                        it.marginStart = dp8 / 2
                        it.marginEnd = dp8 / 2
                    } else {
                        it.marginStart = SizeHelper.dp2px(4F)
                        it.marginEnd = dp12
                    }
                }
            }
        }.let {
            itemView.layoutParams = it
        }
    }

    fun toCenterPage() {
        val itemCount = getTrueItemCount()
        // Null, empty or single-item data does not loop, so position 0 is used. This also keeps
        // the modulo below from dividing by zero.
        if (itemCount <= 1) {
            recyclerView?.scrollToPosition(0)
            return
        }

        var targetPosition = 0
        // 取Int.MAX_VALUE / 2附近且为数据量整数倍的位置，使起始页为第0页
        var offset: Int = (Int.MAX_VALUE / 2 % (data?.size ?: 0))
        // Rounds Int.MAX_VALUE / 2 = 1073741823 down to a multiple of the data size so that the
        // page is 0. With 2 items the remainder is 1 and the target is 1073741822. With 3 items
        // the remainder is 0 and 1073741823 is used as is.
        offset = if (offset > 0) {
            val itemCount = data?.size ?: 1
            (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2 % itemCount)
        } else {
            Int.MAX_VALUE / 2
        }
        targetPosition = offset
        recyclerView?.apply {
            // position changes only when a RecyclerView is bound. It is set with the scroll so
            // that the snap helper, pageDown and scroll listener count on from the new middle.
            this@BasePostDetailBannerAdapter.position = targetPosition
            scrollToPosition(targetPosition)
        }
    }

    companion object {

        private fun <T> onItemViewClick(
            adapter: BasePostDetailBannerAdapter<T>,
            page: Int,
            view: View
        ) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // Bounds are checked against the current data, so a click on a view bound before the
            // data shrank does nothing.
            if (adapter.onItemClickListener != null && page >= 0 && page < (adapter.data?.size ?: 0)) {
                adapter.onItemClickListener?.onItemClick(view, adapter.data?.getOrNull(page), page)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
