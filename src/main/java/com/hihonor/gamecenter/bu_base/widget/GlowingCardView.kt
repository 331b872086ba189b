/*
 * Draws a soft band of light that sweeps from left to right across the view and loops forever. A
 * ValueAnimator fraction from 0 to 1 sets the band's right edge and invalidates the view, and
 * onDraw fills a rectangle ending at that edge with a horizontal gradient. The update listener is
 * added on attach and removed on detach, so startGlowing redraws only while the view is attached.
 * Detaching also cancels the animation.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GlowingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Half opacity is applied on top of the gradient colors.
     */
    private val paint = Paint().apply {
        alpha = 128
    }

    private var glowPosition = 0f
    private var glowWidth = 600f
    /**
     * The outer values have no alpha byte, so they are fully transparent and only the middle color
     * is opaque.
     */
    var colors = intArrayOf(0xF2F3F6, 0xFFF2F3F6.toInt(), 0xF2F3F6)//定义渐变颜色
    var mDuration = 1500L

    fun isDarkMode(context: Context): Boolean {
        val mode = context.resources.configuration.uiMode
        return (mode and Configuration.UI_MODE_NIGHT_YES) != 0
    }

    private fun getGradient(): LinearGradient {
        val right = glowPosition
        val left = right - glowWidth
        val top = 0f
        val bottom = 0f
        return LinearGradient(left, top, right, bottom, colors, null, Shader.TileMode.CLAMP)
    }

    private fun updateGlow(animation: ValueAnimator) {
        // The band travels width + glowWidth, so it starts fully off the left side and ends with
        // its left edge at the right side. With width 400, fraction 0.5 puts the right edge at 500
        // and the left edge at -100.
        glowPosition = (width + glowWidth) * (animation.animatedValue as Float)
        invalidate()
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { updateGlow(it) }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        // mDuration is read only once, here, so changing it later does not alter the running
        // animator.
        duration = mDuration
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        if (isDarkMode(context)) {
            colors = intArrayOf(0x00000000, 0x99000000.toInt(), 0x00000000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.addUpdateListener(updateListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.removeAllUpdateListeners()
        stopGlowing()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader = getGradient()
        val left = glowPosition - glowWidth
        if (left < width) {
            canvas.drawRect(left, 0f, glowPosition, height.toFloat(), paint)
        }
    }

    // 开始发光动效
    fun startGlowing() {
        animator.start()
    }

    // 停止发光动效
    fun stopGlowing() {
        animator.cancel()
    }
}
