/*
 * Forwards each scroll of the bridge web view to one optional listener. Before onScrollChanged, it
 * raises onPageTop when the vertical offset is zero, or else onPageEnd when the visible bottom
 * edge reaches the vertical scroll range.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import com.hihonor.gamecenter.base_h5.jsbridge.BridgeWebView

/**
 * The app's bridge web view: tells its listener of each scroll, and whether the page now sits at
 * its top or its end.
 */
open class XWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BridgeWebView(context, attrs) {

    private var mOnScrollChangeListener: OnScrollChangeListener? = null

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        mOnScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no listener set, the method stops after the platform's own scroll handling.
        val listener = mOnScrollChangeListener ?: return
        when {
            // Top is checked first, so a page no taller than the view (t stays 0) only gets
            // onPageTop. Example: height 800, range 2000 and t 1200 give 2000 ≥ 2000, so onPageEnd
            // fires.
            t == 0 -> listener.onPageTop(l, t, oldl, oldt)
            t + height >= computeVerticalScrollRange() -> listener.onPageEnd(l, t, oldl, oldt)
        }
        listener.onScrollChanged(l, t, oldl, oldt)
    }

    interface OnScrollChangeListener {
        fun onPageEnd(totalX: Int, totalY: Int, oldl: Int, oldt: Int)

        fun onPageTop(totalX: Int, totalY: Int, oldl: Int, oldt: Int)

        fun onScrollChanged(totalX: Int, totalY: Int, oldl: Int, oldt: Int)
    }
}
