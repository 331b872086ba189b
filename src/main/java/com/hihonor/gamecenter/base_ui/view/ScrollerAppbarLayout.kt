/*
 * Supplies an AppBarLayout behavior that keeps the normal intercept logic. When it also sees a
 * cancel event at (0, 0) with no meta state, it stops any unfinished scroller animation. The
 * OverScroller is read by reflection from a field named scroller and cached in mScroller on the
 * layout, so every behavior returned by getBehavior uses the first scroller found.
 */
package com.hihonor.gamecenter.base_ui.view

import com.hihonor.base_logger.GCLog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ScrollerAppbarLayout : AppBarLayout {
    /**
     * Stays null until a matching cancel event succeeds in reading the field; a failed read leaves
     * it null, so the next such event tries again.
     */
    var mScroller: OverScroller? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        // A new behavior object is created on each call.
        return object : BaseBehavior<AppBarLayout>() {
            override fun onInterceptTouchEvent(
                parent: CoordinatorLayout,
                child: AppBarLayout,
                ev: MotionEvent
            ): Boolean {
                val intercept = super.onInterceptTouchEvent(parent, child, ev)
                if (ev.action == MotionEvent.ACTION_CANCEL) {
                    if (ev.x == 0.0f && ev.y == 0.0f && ev.metaState == 0) {
                        if (mScroller == null) {
                            try {
                                // The lookup starts at the superclass of BaseBehavior, two levels
                                // above this anonymous class.
                                val superField = this.javaClass.superclass?.superclass
                                val declaredField = superField?.getDeclaredField("scroller")
                                declaredField?.isAccessible = true
                                mScroller = declaredField?.get(this) as? OverScroller
                            } catch (e: Throwable) {
                                // A missing or inaccessible field is only logged, and the
                                // intercept result is still returned.
                                GCLog.e("getBehavior(), getParentScroller error message:" + e.message)
                            }
                        }
                        if (mScroller != null && !mScroller!!.isFinished()) {
                            mScroller?.abortAnimation()
                        }
                    }
                }
                // Aborting the scroller does not change interception; the superclass decision is
                // returned as is.
                return intercept
            }
        }
    }
}
