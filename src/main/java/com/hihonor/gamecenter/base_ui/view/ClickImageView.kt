/*
 * Shows an image that darkens while pressed and can be clipped to rounded corners chosen from a
 * table of icon widths, with an optional vertical gradient border. A touch listener installed at
 * construction applies and clears a colour filter. onDraw caches the radius, clips the canvas,
 * draws the drawable and strokes the border. refreshBorderColor sets or removes the border
 * colours.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ClickImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwImageView(context, attrs, defStyleAttr) {

    private var mBorderColor: IntArray? = null
    private var mCornerSize = 0
    private val CORNER_SIZE_16 = 16
    private val CORNER_SIZE_12 = 12
    private val CORNER_SIZE_10 = 10
    private val CORNER_SIZE_8 = 8
    private val ICO_WIDTH_40 = 40
    private val ICO_WIDTH_48 = 48
    private val ICO_WIDTH_56 = 56
    private val ICO_WIDTH_72 = 72
    private val ICO_WIDTH_80 = 80
    private var mPath = Path()
    private var mRectF = RectF()
    private var changeAlpha: Boolean = true
    private val isAnimatedImageRoundCorner: Boolean

    // 按下时压暗图片，抬起或取消时恢复
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (changeAlpha) {
                    changeAlpha()
                }
            }
            // Up and cancel clear whatever colour filter is set, even when changeAlpha is false
            // and nothing was applied on press.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                colorFilter = null
            }
        }
        // The event still goes to the base onTouchEvent, whose result is returned, so clicks and
        // pressed state keep working.
        super.onTouchEvent(event)
    }

    private fun changeAlpha() {
        val cMatrix = ColorMatrix()
        // Keeps alpha and shifts each of red, green and blue by -12.8, which darkens every pixel
        // by the same amount.
        cMatrix.set(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, -0.8f * 16, 0.0f, 1.0f, 0.0f, 0.0f, -0.8f * 16, 0.0f, 0.0f, 1.0f, 0.0f, -0.8f * 16,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f))
        colorFilter = ColorMatrixColorFilter(cMatrix)
    }

    /**
     * Installing the listener here works only because onTouchListener is declared above this
     * block, as initializers run in source order.
     */
    init {
        init()
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClickImageView)
        isAnimatedImageRoundCorner = a.getBoolean(R.styleable.ClickImageView_isAnimatedImageRoundCorner, true)
        changeAlpha = a.getBoolean(R.styleable.ClickImageView_changeAlpha, true)
        a.recycle()
    }

    private fun drawGradientBorder(
        canvas: Canvas,
        rectF: RectF,
        cornerSize: Int,
        borderColor: IntArray
    ) {
        // Stroke width in px from density: density 3 gives 3 × 3 + 0.5 = 9.5 px.
        val dp = AppContext.appContext.resources.displayMetrics.density * 3f + 0.5f
        val shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            borderColor,
            null,
            Shader.TileMode.CLAMP
        )
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dp
            this.shader = shader
            isAntiAlias = true
        }
        val path = Path().apply { addRoundRect(rectF, cornerSize.toFloat(), cornerSize.toFloat(), Path.Direction.CW) }
        // Drawn after clipPath on the same rectangle, so only the inner half of the stroke is
        // visible.
        canvas.drawPath(path, paint)
    }

    private fun getCornerSize(): Int {
        // The dp width must match exactly: 56 or 72 dp give a 12 dp radius in px, and any unlisted
        // width gives 0.
        return when (SizeHelper.px2dp(context, width)) {
            ICO_WIDTH_80 -> {
                SizeHelper.dp2px(CORNER_SIZE_16)
            }

            ICO_WIDTH_40 -> {
                SizeHelper.dp2px(CORNER_SIZE_8)
            }

            ICO_WIDTH_48 -> {
                SizeHelper.dp2px(CORNER_SIZE_10)
            }

            ICO_WIDTH_56, ICO_WIDTH_72 -> {
                SizeHelper.dp2px(CORNER_SIZE_12)
            }
            else -> {
                0
            }
        }
    }

    private fun init() {
        setOnTouchListener(onTouchListener)
    }

    override fun onDraw(canvas: Canvas) {
        if (!isAnimatedImageRoundCorner) {
            super.onDraw(canvas)
            return
        }
        val drawable = drawable
        if (drawable != null) {
            if (mCornerSize == 0) {
                mCornerSize = getCornerSize()
                if (mCornerSize == 0) {
                    super.onDraw(canvas)
                    return
                }
            }
            // Inset by 1 px on each side, so the clip and border sit just inside the view edges.
            mRectF.set(1f, 1f, (width - 1).toFloat(), (height - 1).toFloat())
            mPath.reset()
            mPath.addRoundRect(mRectF, mCornerSize.toFloat(), mCornerSize.toFloat(), Path.Direction.CW)
            canvas.clipPath(mPath)
            // Drawn at the full view size without super.onDraw, so scale type and padding don't
            // apply to rounded images.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            mBorderColor?.let { drawGradientBorder(canvas, mRectF, mCornerSize, it) }
        } else {
            super.onDraw(canvas)
        }
    }

    fun refreshBorderColor(borderColor: IntArray?) {
        mBorderColor = borderColor
        invalidate()
    }
}
