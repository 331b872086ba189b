/*
 * A one-second shimmer effect for a view: a translucent white linear gradient is drawn over a
 * fixed shape and slid diagonally across it. onSizeChanged builds the gradient, paint mode and
 * translation matrix once the view has a size. startSweep runs a 0-to-1 animator whose frames move
 * the matrix through updateGradientMatrix and redraw, and it posts stopSweep to clear the effect
 * after the same duration. onDraw paints only while the running flag is set.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class LightningView : View {
    /**
     * Used both as the animator duration and as the delay before stopSweep, so the sweep and its
     * stop stay in step.
     */
    private val duration = 1000L
    private var paint: Paint? = null

    //作用于gradient的渐变
    private var matrix: Matrix? = null

    //渐变效果
    private var shader: LinearGradient? = null

    //获取view的宽和高
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * True only between startSweep and stopSweep; onDraw draws nothing while it is false.
     */
    private var running = false
    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        LayoutHelper.rotationLayoutFromIsRtl(this)
        paint = Paint()
        // Each frame's 0-to-1 fraction is turned into a gradient offset by updateGradientMatrix.
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.duration = duration
        animator?.addUpdateListener { animation: ValueAnimator -> updateGradientMatrix(this, animation) }
    }

    fun startSweep() {
        if (!running && animator != null) {
            running = true
            animator?.start()
        }
        // The stop is posted on every call, including calls made while running was already true.
        postDelayed({ stopSweep(this) }, duration)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // matrix stays null until onSizeChanged sees a nonzero width, so nothing is drawn before
        // the gradient exists.
        if (running && matrix != null) {
            val radius = SizeHelper.dp2px(20.0f).toFloat()
            val spaceExtra = SizeHelper.dp2px(60.0f)
            val realWidth = width
            val realHeight = height
            val vertialMiddle = spaceExtra.toFloat()
            val bottomEndX = (realWidth - spaceExtra).toFloat()
            val endHeight = realHeight.toFloat()
            val topRight = RectF(0f, 0f, bottomEndX, endHeight)
            val bottomLeft = RectF(0f, vertialMiddle, realWidth.toFloat(), endHeight)
            val lp = Path().apply {
                addRoundRect(topRight, radius, radius, Path.Direction.CCW)
            }
            val cp = Path().apply {
                addCircle(bottomEndX, vertialMiddle, spaceExtra.toFloat(), Path.Direction.CCW)
            }
            val lp0 = Path().apply {
                addRoundRect(bottomLeft, radius, radius, Path.Direction.CCW)
            }
            // The union has a 60dp-radius rounded top-right corner from the circle, centred at
            // (width - 60dp, 60dp), and 20dp corners elsewhere from the two rectangles.
            lp.op(cp, Path.Op.UNION)
            lp.op(lp0, Path.Op.UNION)
            // The paint carries the shader and LIGHTEN mode, so only the translucent band
            // brightens what is already drawn.
            canvas.drawPath(lp, paint!!)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Setup runs once. A first call with zero width leaves viewWidth at 0, so a later call
        // retries. After that, further size changes keep the original gradient and matrix.
        if (viewWidth == 0) {
            viewWidth = width
            viewHeight = height
            if (viewWidth > 0) {
                //设置线性渐变
                val gradientColorList = intArrayOf(0x00ffffff, 0x53ffffff, 0x00ffffff)
                //渐变颜色比例
                val colorStopList = floatArrayOf(0.65f, 0.85f, 1f)
                //创建线性渐变
                shader =
                    LinearGradient(
                        0f,
                        0f,
                        (viewWidth / 2).toFloat(),
                        (viewHeight / 3 * 2).toFloat(),
                        gradientColorList,
                        colorStopList,
                        Shader.TileMode.CLAMP
                    )
                //给画笔设置shader
                paint!!.shader = shader
                //LIGHTEN视图重叠区域，取较亮的颜色
                paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
                //matrix水平平移的距离为= -2 * viewWidth，垂直平移viewHeight
                matrix = Matrix()
                // This places the band off to the left and down before any animation frame runs.
                matrix!!.setTranslate((-2 * viewWidth).toFloat(), viewHeight.toFloat())
                shader!!.setLocalMatrix(matrix)
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateGradientMatrix(view: LightningView, animation: ValueAnimator) {
            // A fraction of 0 gives offset (-w, 0) and 1 gives (w, h). For a 300x100 view, 0.5
            // gives (0, 50), so the band moves right and down over one duration.
            val value = animation.animatedValue as Float
            val translateX = (2 * value * view.viewWidth - view.viewWidth)
            val translateY = view.viewHeight * value
            view.matrix?.setTranslate(translateX, translateY)
            view.shader?.setLocalMatrix(view.matrix)
            view.invalidate()
        }

        @JvmStatic
        fun stopSweep(view: LightningView) {
            // Clearing running before invalidating makes the next onDraw draw nothing, so the band
            // disappears.
            view.running = false
            view.animator?.cancel()
            view.invalidate()
        }
    }
}
