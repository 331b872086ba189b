/*
 * A RecyclerView that, on every touch event it dispatches, tells its parent whether it may
 * intercept, using disallowIntercept; the default false leaves interception allowed.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ChildRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var disallowIntercept = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(ev)
    }
}
