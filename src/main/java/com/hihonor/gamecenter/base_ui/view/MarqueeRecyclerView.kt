/*
 * Makes a RecyclerView whose own touch handling consumes nothing, and which records in `visible`
 * whether its window is currently visible.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @Desc 默认无法点击 无法滑动的recycleView
 */
class MarqueeRecyclerView : RecyclerView {

    var visible = false
    /**
     * Returning false means this view's touch handling consumes nothing, so drags do not scroll it
     * here.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // True only for VISIBLE. INVISIBLE and GONE both give false.
        visible = visibility == View.VISIBLE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
