/*
 * Wraps HwRadioButton's performClick so that one registered listener is told just before and just
 * after the click runs. DefaultPerformClickListener uses these calls to hold a flag up for that
 * span.
 */
package com.hihonor.gamecenter.bu_mine.refund.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton

/**
 * 用于监听 当前点击是不是调用 performClick方法操作的
 */
class MonitorPerformClickRadioButton constructor(
    context: Context, attrs: AttributeSet? = null
) : HwRadioButton(context, attrs) {

    private var performClickListener: PerformClickListener? = null

    override fun performClick(): Boolean {
        performClickListener?.onPerformClickStart(this)
        // The toggle, and with it any OnCheckedChangeListener call, happens inside
        // super.performClick. That is why the start and end callbacks bracket this call.
        val result = super.performClick()
        performClickListener?.onPerformClickEnd(this)
        return result
    }


    /**
     * Only one listener is held, so a new one replaces the old, and null removes it.
     */
    fun setOnPerformClickListener(performClickListener: PerformClickListener?) {
        this.performClickListener = performClickListener
    }

    /**
     * 监听 在点击时是不是 触发了  performClick
     */
    interface PerformClickListener {
        /**
         * 在 performClick  开始时回调
         */
        fun onPerformClickStart(view: View)

        /**
         * 在 performClick 结束时回调
         */
        fun onPerformClickEnd(view: View)
    }
}
