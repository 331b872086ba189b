/*
 * Adds press handling from PressedTouchListener to a layout with zoom on and consumeEvent false,
 * plus an onClick that calls performClick on the layout if the weak reference still yields it.
 * onTouch logs the action and passes the delegate's boolean straight back to Android.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

class AssemblyPressedTouchPerformClickListener(
    private val layout: View
): OnTouchListener {

    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    /**
     * Unlike AssemblyPressedTouchByViewClickListener, consumeEvent is false here even though
     * onClick is supplied.
     */
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        useLayoutZoom = true,
        consumeEvent = false,
        onClick = {
            val view = weakLayoutRef.get()
            view?.performClick()
        }
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedTouchPerformClickListener"
    }
}
