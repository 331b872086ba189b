/*
 * Notifies a one-shot listener when the list finishes a draw pass: a callback registered through
 * setDrawCallback fires once, after super.onDraw, and is then dropped.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class AssListRecyclerView : HwRecyclerView {

    interface DrawCallback {
        fun onDrawEnd()
    }

    private var mDrawCallback: DrawCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    private fun removeDrawCallback() {
        mDrawCallback = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared right after firing, so later redraws stay silent until setDrawCallback is called
        // again.
        this.mDrawCallback?.let {
            it.onDrawEnd()
            removeDrawCallback()
        }
    }

    fun setDrawCallback(callback: DrawCallback) {
        this.mDrawCallback = callback
    }
}
