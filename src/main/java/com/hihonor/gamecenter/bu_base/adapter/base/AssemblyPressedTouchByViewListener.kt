/*
 * Forwards each touch to a PressedTouchListener that holds the given layout weakly, with zoom on
 * and consumeEvent true but no onClick lambda; whatever the delegate returns decides whether the
 * view's own onTouchEvent runs.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import unnamed.MiscHelperUtils
import java.lang.ref.WeakReference

/**
 * 使用时候对需要触摸响应的控件绑定此监听。
 */
class AssemblyPressedTouchByViewListener(
    private val layout: View
): OnTouchListener {

    /**
     * The private layout property still holds the view strongly, so this reference stays set as
     * long as the listener is reachable.
     */
    private val weakLayoutRef: WeakReference<View?> = WeakReference(layout)
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        incomingLayout = weakLayoutRef,
        useLayoutZoom = true,
        consumeEvent = true,
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger("PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action, TAG)
        return assemblyPressedOnTouchListener.onTouch(view,event)
    }

    companion object{
        private const val TAG = "AssemblyPressedTouchByViewListener"
    }
}
