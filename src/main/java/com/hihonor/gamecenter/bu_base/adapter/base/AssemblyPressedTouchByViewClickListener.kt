/*
 * Binds a PressedTouchListener to the given layout with zoom on and consumeEvent true, and
 * supplies an onClick that calls performClick on that same layout. onTouch logs the action, which
 * is null for a null event, and returns the delegate's result unchanged.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

class AssemblyPressedTouchByViewClickListener(
    private val layout: View
): OnTouchListener {

    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    /**
     * The onClick lambda reads the layout back through the weak reference and skips performClick
     * if get() yields null.
     */
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        useLayoutZoom = true,
        consumeEvent = true,
        onClick = {
            val view = weakLayoutRef.get()
            view?.performClick()
        }
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedOnTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedTouchByViewClickListener"
    }
}
