package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

/**
 * Like AssemblyPressedTouchByViewListener but with useClickAction false, so no click action is
 * requested, and the event is not consumed: the view's own click still runs.
 */
class AssemblyPressedTouchByViewListenerNoIntercept(
    private val layout: View
): OnTouchListener {
    /**
     * Stays set while this listener lives, as layout is also kept as a property.
     */
    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        useLayoutZoom = false,
        consumeEvent = false,
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedTouchByViewListenerNoIntercept"
    }
}
