/*
 * Gives a touched view a press effect: on down it shrinks a view with a short scale animation, and
 * on up or cancel it grows it back. onTouch picks which view to scale, either the touched view or
 * the layout held by the weak reference. It then calls applyScale or resetScale, and each of these
 * builds an X and Y animator pair and plays them together. On up it also runs either that view's
 * own click or the onClick callback. The returned consumeEvent decides whether the touch stops at
 * this listener.
 */
package com.hihonor.gamecenter.bu_base.adapter.base.animator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

import java.lang.ref.WeakReference

import unnamed.MiscHelperUtils

/**
 * 1.点击动画
 * 2.默认统一点击动画，也可自己新增
 */
class PressedTouchListener(
    private val incomingLayout: WeakReference<View?>,
    private val incomingLayout2: WeakReference<View?>? = null,
    private val scaleFactor: Float = 0.98f,
    private val scaleDuration: Long = 100L,
    private val normalScale: Float = 1f,
    private val onClick: (() -> Unit)? = null,
    private val consumeEvent: Boolean = false,
    private val useLayoutZoom: Boolean = false, // 缩放 incomingLayout 而不是被触摸的 view
    private val useCurrentViewClick: Boolean = false // 松开时触发被触摸 view 的点击，而不是 onClick
) : View.OnTouchListener {

    companion object {
        private const val TAG = "PressedTouchListener"
    }

    /**
     * Animates both axes from normalScale to scaleFactor, and always starts at normalScale rather
     * than the current scale; with the defaults that is 1.0 to 0.98 over 100 ms.
     */
    private fun applyScale(view: View) {
        val scaleX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            normalScale,
            scaleFactor
        ).apply {
            duration = scaleDuration
            interpolator = getInterpolatorLocal()
        }
        val scaleY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            normalScale,
            scaleFactor
        ).apply {
            duration = scaleDuration
            interpolator = getInterpolatorLocal()
        }
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    /**
     * Loads the cubic bezier interpolator from resources on each call, and uses
     * FadeInAndOutInterpolator if loading returns null or throws.
     */
    private fun getInterpolatorLocal(): Interpolator {
        return try {
            AnimationUtils.loadInterpolator(
                AppContext.appContext,
                R.anim.hnscrollbarview_cubic_bezier_interpolator_type_33_33
            ) ?: FadeInAndOutInterpolator()
        } catch (e: Exception) {
            GCLog.w(TAG, "getInterpolatorLocal but has Exception: ${e.message}")
            FadeInAndOutInterpolator()
        }
    }

    /**
     * Mirror of applyScale: it animates from scaleFactor back to normalScale, so with the defaults
     * an up after a down runs 0.98 to 1.0.
     */
    private fun resetScale(view: View) {
        val scaleX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            scaleFactor,
            normalScale,
        ).apply {
            duration = scaleDuration
            interpolator = getInterpolatorLocal()
        }
        val scaleY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            scaleFactor,
            normalScale
        ).apply {
            duration = scaleDuration
            interpolator = getInterpolatorLocal()
        }
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        MiscHelperUtils.logInfoInteger(
            "PressedTouchListener() onTouchEvent MotionEvent is: ",
            event?.action,
            TAG
        )
        val viewTarget = incomingLayout.get()
        // Only a zoom on the layout needs the referenced view; when that view has been collected,
        // the event is dropped before any animation or click.
        if (viewTarget == null && useLayoutZoom) {
            GCLog.w(TAG, "Target view is null, skipping touch event.")
            return consumeEvent
        }
        val targetView = if (useLayoutZoom) viewTarget else v
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时应用缩放
                targetView?.let { applyScale(it) }
            }
            MotionEvent.ACTION_UP -> {
                // 松开时恢复缩放并执行点击动作
                targetView?.let { resetScale(it) }
                // With useLayoutZoom also set, performClick goes to the layout and not to the
                // touched view.
                if (useCurrentViewClick) {
                    targetView?.performClick()
                } else {
                    onClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // 触摸取消时恢复缩放
                targetView?.let { resetScale(it) }
            }
        }
        // With false, the view's own onTouchEvent still receives the event.
        return consumeEvent
    }
}
