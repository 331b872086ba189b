/*
 * Animates a preview between the thumbnail's rectangle and a full-width rectangle by resizing and
 * translating a content frame over a black backdrop whose alpha follows the same fraction.
 * setViewParams must run first to record the thumbnail rectangle in local coordinates and the
 * image's own size. changeRealScreenHeight must then fix the full-width target, which start never
 * computes itself. start runs the enter animator (kind 0) and afterwards lets the content fill the
 * whole view; backToMin recomputes the target and runs the exit animator (kind 1).
 */
package com.hihonor.gamecenter.bu_base.widget.magical

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.MagicalAnimatorListener

/**
 * Preview container: its content grows from the thumbnail's place and size to the full screen
 * width (start) and shrinks back onto the thumbnail (backToMin), while a black background fades in
 * and out.
 */
class XMagicalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Drawn behind the content; its alpha is the dimming that setBackgroundAlpha sets and reports.
     */
    private val backgroundView = View(context).apply { setBackgroundColor(Color.BLACK) }
    /**
     * Holds the caller's content; only this frame's size and translation change during the
     * animations.
     */
    private val contentLayout = FrameLayout(context)
    private var callback: OnMagicalViewCallback? = null
    /**
     * At most one animator is kept: runAnimator replaces it and release clears it.
     */
    private var animator: ValueAnimator? = null

    // 小图相对本View的位置与大小
    private var startX = 0
    private var startY = 0
    private var startWidth = 0
    private var startHeight = 0

    // 大图原始宽高
    private var realWidth = 0
    private var realHeight = 0

    // 大图铺满屏幕宽度时的位置与大小
    private var targetTop = 0
    private var targetWidth = 0
    private var targetHeight = 0

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMagicalContent(view: View?) {
        // Old content is removed first, so a null view just leaves the frame empty.
        contentLayout.removeAllViews()
        view ?: return
        contentLayout.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnMojitoViewCallback(callback: OnMagicalViewCallback?) {
        this.callback = callback
    }

    /**
     * left/top are screen coordinates of the thumbnail, as getLocationOnScreen gives them.
     */
    fun setViewParams(left: Int, top: Int, originWidth: Int, originHeight: Int, realWidth: Int, realHeight: Int) {
        // Subtracting this view's own screen position turns screen coordinates into local ones.
        // Example: a thumbnail at (100, 500) with this view at (0, 80) gives startX 100 and startY
        // 420.
        val location = intArrayOf(0, 0).also { getLocationOnScreen(it) }
        startX = left - location[0]
        startY = top - location[1]
        startWidth = originWidth
        startHeight = originHeight
        this.realWidth = realWidth
        this.realHeight = realHeight
    }

    /**
     * The image fills the screen width with its own aspect ratio (at most the screen height) and is
     * centred vertically; without a size it takes the whole screen.
     */
    fun changeRealScreenHeight(imageWidth: Int, imageHeight: Int, showImmediately: Boolean) {
        // Width and height are 0 before layout, so the display size is used instead.
        val screenWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val screenHeight = if (height > 0) height else resources.displayMetrics.heightPixels
        targetWidth = screenWidth
        targetHeight = if (imageWidth > 0 && imageHeight > 0) {
            // The product is taken as Long to avoid Int overflow. Example: a 1080 x 2340 view and
            // a 1000 x 500 image give height 540 and top 900; a 1000 x 4000 image gives 4320,
            // which is capped at 2340 with top 0.
            minOf(screenHeight, (screenWidth.toLong() * imageHeight / imageWidth).toInt())
        } else {
            screenHeight
        }
        targetTop = (screenHeight - targetHeight) / 2
        if (showImmediately) {
            showFrame(1f)
        }
    }

    fun start(showImmediately: Boolean) {
        visibility = VISIBLE
        if (showImmediately) {
            // Skips the animator: the content fills the view at once, and the callback is told
            // showImmediately is true.
            showFull()
            setBackgroundAlpha(1f)
            callback?.onBeginMagicalAnimComplete(this, true)
            return
        }
        // The thumbnail frame and a transparent backdrop are set before the animator starts, so
        // the first frame already sits on the thumbnail.
        showFrame(0f)
        runAnimator(0) {
            // At the end, the full-width frame is replaced by one that fills the whole view
            // without translation.
            showFull()
            callback?.onBeginMagicalAnimComplete(this, false)
        }
    }

    fun backToMin() {
        callback?.onBeginBackMinAnim()
        // Passing false only recomputes the target from the image's own size and draws nothing
        // here.
        changeRealScreenHeight(realWidth, realHeight, false)
        runAnimator(1) {
            // On the exit path isResetSize is always false, and onMagicalViewFinish follows it.
            callback?.onBeginBackMinMagicalFinish(false)
            callback?.onMagicalViewFinish()
        }
    }

    fun setBackgroundAlpha(alpha: Float) {
        backgroundView.alpha = alpha
        // Every showFrame step passes through here, so the callback hears each alpha between 0 and
        // 1.
        callback?.onBackgroundAlpha(alpha)
    }

    fun release() {
        callback = null
        // Listeners are removed before cancel because cancelling a running ValueAnimator also
        // calls onAnimationEnd, which would run the end action and its callbacks.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    private fun runAnimator(kind: Int, onEnd: () -> Unit) {
        // The old animator's end listener is dropped before it is cancelled, so its end action
        // does not run once a new animation begins.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIM_DURATION
            // The listener receives this view and the kind: 0 from start, 1 from backToMin.
            addUpdateListener(MagicalAnimatorListener(this@XMagicalView, kind))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * fraction 0 is the thumbnail, 1 the full-width image.
     */
    private fun showFrame(fraction: Float) {
        // Linear interpolation: start width 200, target 1080 and fraction 0.5 give 640. Setting
        // new LayoutParams makes the frame lay out again on each step.
        contentLayout.layoutParams = LayoutParams(
            (startWidth + (targetWidth - startWidth) * fraction).toInt(),
            (startHeight + (targetHeight - startHeight) * fraction).toInt()
        )
        // X moves to 0 because the full-width target begins at the left edge, while Y moves to
        // targetTop.
        contentLayout.translationX = startX * (1 - fraction)
        contentLayout.translationY = startY + (targetTop - startY) * fraction
        setBackgroundAlpha(fraction)
    }

    private fun showFull() {
        contentLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        contentLayout.translationX = 0f
        contentLayout.translationY = 0f
    }

    companion object {
        private const val ANIM_DURATION = 250L

        @JvmStatic
        fun onFirstAnimatorUpdate(view: XMagicalView, animator: ValueAnimator) {
            // The fraction runs from 0 to 1, taking the content from the thumbnail to full width.
            view.showFrame(animator.animatedFraction)
        }

        @JvmStatic
        fun onSecondAnimatorUpdate(view: XMagicalView, animator: ValueAnimator) {
            // The inverted fraction plays the same frames backwards, from full width to the
            // thumbnail.
            view.showFrame(1f - animator.animatedFraction)
        }
    }
}
