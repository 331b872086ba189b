/*
 * Hands touch events to a PressedTouchListener configured with zoom on, consumeEvent true and no
 * onClick lambda, logging the action first and returning the delegate's result to Android.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

class AssemblyPressedTouchPerformByViewClickListener(layout: View): OnTouchListener {

    /**
     * layout is a plain constructor parameter, not a property, so this weak reference is the only
     * link the listener keeps to the view, and it may be cleared while the listener is still
     * alive.
     */
    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    /**
     * Among these listeners, only this one passes useCurrentViewClick = true.
     */
    private val assemblyPressedOnTouchListener = PressedTouchListener(incomingLayout = weakLayoutRef,
        useLayoutZoom = true, consumeEvent = true, useCurrentViewClick = true
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedTouchPerformByViewClickListener"
    }
}
