/*
 * Lets touches on one layout click a second view: the layout goes to PressedTouchListener as
 * incomingLayout and mView as incomingLayout2, with zoom on and consumeEvent true. onClick targets
 * mView, not the layout, and does nothing once mView can no longer be read from its weak
 * reference.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

class AssemblyTouchPerformSpecialViewClickListener(
    private val layout: View, private val mView: View
): OnTouchListener {

    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    /**
     * Both constructor views are also kept as strong properties, so neither weak reference is
     * cleared while this listener is reachable.
     */
    private val weakLayoutRef2: WeakReference<View?> = WeakReference(mView)
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        incomingLayout2 = weakLayoutRef2,
        useLayoutZoom = true,
        consumeEvent = true,
        onClick = {
            // 点击落在指定的控件上，而非整个布局
            val view = weakLayoutRef2.get()
            view?.performClick()
        }
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyTouchPerformSpecialViewClickListener"
    }
}
