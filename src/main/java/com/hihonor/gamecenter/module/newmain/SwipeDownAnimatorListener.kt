/*
 * Plays a touch gesture in step with an animation. On start, the stored down event goes to
 * startView. On end or cancel, a synthetic up event goes to endView or cancelView at the view's
 * horizontal centre, shifted down by the given distance.
 */
package com.hihonor.gamecenter.module.newmain

import android.animation.Animator
import android.view.MotionEvent
import android.view.View

class SwipeDownAnimatorListener(
    private val endView: View,
    private val endMoveDistance: Int,
    private val cancelView: View,
    private val cancelMoveDistance: Int,
    private val startView: View,
    private val downEvent: MotionEvent
) : Animator.AnimatorListener {

    /**
     * Android calls onAnimationEnd after onAnimationCancel too, and this flag stops a cancelled
     * run from also sending the end view's up event.
     */
    private var cancelled = false

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
        val currentTimeMillis = System.currentTimeMillis()
        val currentTimeMillis2 = System.currentTimeMillis()
        val width = cancelView.width / 2
        // For a 100x200 view with cancelMoveDistance 30, the up event lands at (50, 130) in the
        // view's own coordinates.
        val height = cancelView.height / 2 + cancelMoveDistance
        val upEvent = MotionEvent.obtain(
            currentTimeMillis,
            currentTimeMillis2,
            MotionEvent.ACTION_UP,
            width.toFloat(),
            height.toFloat(),
            0
        )
        cancelView.onTouchEvent(upEvent)
        // Events from MotionEvent.obtain come from a pool, so each is recycled once it has been
        // delivered.
        upEvent.recycle()
    }

    override fun onAnimationEnd(animator: Animator) {
        if (cancelled) return
        val currentTimeMillis = System.currentTimeMillis()
        val currentTimeMillis2 = System.currentTimeMillis()
        val width = endView.width / 2
        val height = endView.height / 2 + endMoveDistance
        val upEvent = MotionEvent.obtain(
            currentTimeMillis,
            currentTimeMillis2,
            MotionEvent.ACTION_UP,
            width.toFloat(),
            height.toFloat(),
            0
        )
        endView.onTouchEvent(upEvent)
        upEvent.recycle()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // The flag is reset here so that a restarted animator delivers its end event again.
        cancelled = false
        // The same downEvent is sent on every start; it is neither copied nor recycled here.
        startView.onTouchEvent(downEvent)
    }
}
