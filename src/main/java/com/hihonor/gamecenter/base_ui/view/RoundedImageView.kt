/*
 * Draws an image view with four separately sized rounded corners and, in right-to-left layouts, an
 * optional horizontal mirror. Radii come from XML in the constructor or from the setCornerRadius
 * overloads, which store them and invalidate. onDraw then builds a rounded-rectangle path from the
 * current size and radii and clips the canvas to it. The superclass then draws the image inside
 * that clip, flipped when mirroring applies.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

open class RoundedImageView : HwImageView {
    private var mTopLeftRadius = 0f//左上角半径
    private var mTopRightRadius = 0f//右上角半径
    private var mBottomRightRadius = 0f//右下角半径
    private var mBottomLeftRadius = 0f//左下角半径
    private var paint: Paint? = Paint()
    private var path: Path? = null
    private var isMirror = false//是否需要镜像

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint?.isAntiAlias = true
        path = Path()
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        // This shared radius is the default that each per-corner attribute falls back to, and it
        // falls back to 0 itself, so with no attributes set the corners are square.
        val radius = a.getDimension(R.styleable.RoundedImageView_corner_radius, 0f)
        mTopLeftRadius =
            a.getDimension(R.styleable.RoundedImageView_corner_radius_top_left, radius)
        mTopRightRadius =
            a.getDimension(R.styleable.RoundedImageView_corner_radius_top_right, radius)
        mBottomRightRadius =
            a.getDimension(R.styleable.RoundedImageView_corner_radius_bottom_right, radius)
        mBottomLeftRadius =
            a.getDimension(R.styleable.RoundedImageView_corner_radius_bottom_left, radius)
        isMirror = a.getBoolean(R.styleable.RoundedImageView_is_mirror, false)
        a.recycle()
    }

    fun setCornerRadius(radius: Float) {
        mTopLeftRadius = radius
        mTopRightRadius = radius
        mBottomRightRadius = radius
        mBottomLeftRadius = radius
        invalidate()
    }

    /**
     * A null argument resets that corner to 0 rather than keeping its current radius.
     */
    fun setCornerRadius(
        topLeftRadius: Float?,
        topRightRadius: Float?,
        bottomRightRadius: Float?,
        bottomLeftRadius: Float?
    ) {
        mTopLeftRadius = topLeftRadius ?: 0f
        mTopRightRadius = topRightRadius ?: 0f
        mBottomRightRadius = bottomRightRadius ?: 0f
        mBottomLeftRadius = bottomLeftRadius ?: 0f
        invalidate()
    }

   override fun onDraw(canvas: Canvas) {
        path?.let { mPath ->
            val radius = FloatArray(8)
            if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                radius[0] = mTopLeftRadius
                radius[1] = mTopLeftRadius
                radius[2] = mTopRightRadius
                radius[3] = mTopRightRadius
                radius[4] = mBottomRightRadius
                radius[5] = mBottomRightRadius
                radius[6] = mBottomLeftRadius
                radius[7] = mBottomLeftRadius
            } else {
                radius[0] = mTopRightRadius
                radius[1] = mTopRightRadius
                radius[2] = mTopLeftRadius
                radius[3] = mTopLeftRadius
                radius[4] = mBottomLeftRadius
                radius[5] = mBottomLeftRadius
                radius[6] = mBottomRightRadius
                radius[7] = mBottomRightRadius
            }
            // The same path is reused on every draw, so reset clears the previous shape before it
            // is rebuilt at the current width and height.
            mPath.reset()
            mPath.addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                radius,
                Path.Direction.CW
            )
            // The clip is applied before save, so the mirrored drawing below is still cut by the
            // unflipped path.
            canvas.clipPath(mPath)
        }
        val doMatrix = isMirror && (layoutDirection == LAYOUT_DIRECTION_RTL)
        if (doMatrix) {
            // preScale(-1, 1) flips x around 0 and postTranslate shifts the image back into view,
            // mapping x to width minus x: with width 100, a pixel at x 10 is drawn at 90.
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            matrix.postTranslate(width.toFloat(), 0f)
            // save and restore limit the flip to the superclass drawing.
            canvas.save()
            canvas.concat(matrix)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
