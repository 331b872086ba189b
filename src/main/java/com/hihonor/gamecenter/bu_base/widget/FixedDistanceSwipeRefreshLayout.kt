/*
 * A swipe-refresh layout whose pull is held at a fixed depth. While isFixedDistance is true,
 * further drag moves past that depth are consumed without reaching the parent logic.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class FixedDistanceSwipeRefreshLayout @JvmOverloads constructor
    (var mContext: Context?,
     attrs: AttributeSet? = null) : HwSwipeRefreshLayout(mContext, attrs) {

    // Pulling down makes scrollY negative. The limit is 400 pixels down.
    private val mFixedDistance = -400
    var isFixedDistance = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // For example, scrollY -450 is consumed, while -300 is passed on. Non-move actions such as
        // ACTION_UP always reach super, so a release is still handled.
        if (isFixedDistance && event != null && event.actionMasked == MotionEvent.ACTION_MOVE
            && scrollY < 0 && scrollY <= mFixedDistance) {
            return true
        }
        return super.onTouchEvent(event)
    }

}
