/*
 * A FrameLayout that decides, for each gesture, whether ancestors may take over the touch stream.
 * A down event records its start point and blocks parent interception. A move event past the touch
 * slop hands control back to the parent when the drag is mainly vertical.
 */
package com.hihonor.gamecenter.base_ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import kotlin.math.abs

class NestedScrollableHostInViewPagerNode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX: Float = 0.0f
    private var downY: Float = 0.0f
    private var touchSlop = 0

    init {
        val configuration = ViewConfiguration.get(context)
        // The scaled touch slop is the minimum pixel movement before a drag counts as a scroll.
        touchSlop = configuration.scaledTouchSlop
    }

    private val child get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewGroup?
        get() {
            // Walks up from the direct parent until it finds a ViewPager or HwViewPager, and
            // yields null when it reaches a parent that is not a View.
            var v = parent as? View
            while (v != null && v !is ViewPager && v !is HwViewPager) {
                v = v.parent as? View
            }
            return if (v is ViewGroup) {
                v
            } else {
                null
            }
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val config: Int?
        val diffX: Float?
        val diffY: Float?
        // result is not used
        Math.signum(-1.0f)
        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            this.parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (e.action == MotionEvent.ACTION_MOVE) {
            diffX = e.x - downX
            diffY = e.y - downY
            // X is halved, so the gesture stays here only if |dx| exceeds twice |dy|. For example,
            // slop 8, dx 20 and dy 12 give 10 against 12, so the parent may intercept.
            val absX = abs(diffX) * 0.5f
            val absY = abs(diffY) * 1.0f
            config = touchSlop
            if (absX > config.toFloat() || absY > config.toFloat()) {
                if (absY > absX) {
                    this.parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
