/*
 * Popup list window built on HwListPopupWindow. On devices that DeviceUtils reports as non-Honor,
 * every constructor swaps in an app drawable background and an end-aligned drop-down. Callers pass
 * their items through setDataAdapter, which installs the adapter and sizes the popup to its widest
 * row, clamped to the column system's bounds, with wrap-content height. show() then tunes the list
 * view the parent created, turning off its divider, scroll bar and fast-scroll thumb.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow

class GcListPopupWindow : HwListPopupWindow {//非荣耀设备使用自定义背景并靠尾部对齐
    constructor(context: Context) : super(context) {
        if (!DeviceUtils.isHonorDevice()) {
            // The drawable is resolved through the application context; on Honor devices the
            // parent's own background and gravity are kept.
            setBackgroundDrawable(ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_popop_window_background))
            setDropDownGravity(Gravity.END)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!DeviceUtils.isHonorDevice()) {
            setBackgroundDrawable(ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_popop_window_background))
            setDropDownGravity(Gravity.END)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!DeviceUtils.isHonorDevice()) {
            setBackgroundDrawable(ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_popop_window_background))
            setDropDownGravity(Gravity.END)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        if (!DeviceUtils.isHonorDevice()) {
            setBackgroundDrawable(ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_popop_window_background))
            setDropDownGravity(Gravity.END)
        }
    }

    /**
     * Measures every adapter row with unspecified specs, reusing one view as convertView, and
     * clamps the widest to [minColumnWidth, maxColumnWidth]. For example, bounds 200..400 with a
     * widest row of 450 give 400, a widest row of 150 gives 200, and an empty adapter gives 200.
     */
    private fun measureIndividualMenuWidth(adapter: ListAdapter, parent: ViewGroup?): Int {
        val columnSystem = HwColumnSystem(AppContext.appContext)
        columnSystem.columnType = 10
        val minWidth = columnSystem.minColumnWidth
        val maxWidth = columnSystem.maxColumnWidth
        var itemWidth = 0
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var itemView: View? = null
        val itemCount = adapter.count
        for (i in 0 until itemCount) {
            itemView = adapter.getView(i, itemView, parent)
            itemView!!.measure(widthMeasureSpec, heightMeasureSpec)
            itemWidth = Math.max(itemWidth, itemView.measuredWidth)
        }
        return Math.max(minWidth, Math.min(itemWidth, maxWidth))
    }

    fun setDataAdapter(dataAdapter: ListAdapter) {
        this.setAdapter(dataAdapter)
        this.setContentWidth(measureIndividualMenuWidth(dataAdapter, null))
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the rows.
        this.height = -2
    }

    override fun show() {
        super.show()
        // listView is read only after super.show() and is null-checked, since the parent may not
        // have created one.
        val listView = this.listView
        listView?.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        listView?.isVerticalScrollBarEnabled = false
        listView?.isFastScrollEnabled = false
        listView?.isFastScrollAlwaysVisible = false
        // postShow() runs only when the divider actually changed, so later shows with a zero
        // divider skip it.
        if (listView != null && listView.dividerHeight != 0) {
            listView.dividerHeight = 0;
            postShow()
        }
    }
}
