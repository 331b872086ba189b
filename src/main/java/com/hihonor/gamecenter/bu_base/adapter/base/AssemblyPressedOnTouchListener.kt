/*
 * Wraps a PressedTouchListener built with an empty weak reference, zoom off and consumeEvent
 * false, and forwards each touch to it after logging the action. Because the reference is created
 * with null, the delegate never receives a layout view through it.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

class AssemblyPressedOnTouchListener: OnTouchListener {

    private val weakLayoutRef: WeakReference<View?> = WeakReference(null)
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        useLayoutZoom = false,
        consumeEvent = false,
    )

    /**
     * A true result from the delegate tells Android the event is consumed, so the view's own
     * onTouchEvent is skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedOnTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedOnTouchListener"
    }
}
