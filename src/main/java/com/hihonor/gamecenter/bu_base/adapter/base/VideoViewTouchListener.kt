/*
 * Touch listener for a video view that logs each touch action and hands the event to a
 * PressedTouchListener built over that view, with layout zoom on and current-view click off; the
 * delegate's result decides whether the touch is consumed.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener

import java.lang.ref.WeakReference

import unnamed.MiscHelperUtils

class VideoViewTouchListener(
    private val imageView: View
) : View.OnTouchListener {

    private val weakLayoutRef: WeakReference<View?> = WeakReference(imageView)
    private val assemblyPressedOnTouchListener = PressedTouchListener(
        weakLayoutRef,
        useCurrentViewClick = false,
        useLayoutZoom = true
    )

    /**
     * The lint check is suppressed because performClick is never called here; click handling is
     * left to the delegate.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        MiscHelperUtils.logInfoInteger(
            "PressedTouchListener() onTouchEvent MotionEvent is: ", event?.action,
            TAG
        )
        return assemblyPressedOnTouchListener.onTouch(view, event)
    }

    companion object {
        private const val TAG = "VideoViewTouchListener"
    }
}
