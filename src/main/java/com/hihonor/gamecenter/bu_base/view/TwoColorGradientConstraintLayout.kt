/*
 * Draws a two-color linear gradient, clipped to a rounded rectangle, as the background of a
 * ConstraintLayout. A caller picks a direction through one of the two setters; each resolves the
 * colors, stores the corner radii and a direction flag, and then builds the shader from the
 * current width or height. The shader spans the view's size, so onSizeChanged rebuilds it using
 * the stored flag. onDraw clips to the rounded path, fills the bounds with the shader, and then
 * calls the superclass.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

/**
 * 支持左右 上下 线性渐变
 */
class TwoColorGradientConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "TwoColorGradientConstraintLayout"
    }

    /**
     * Resolved ARGB colors, not resource ids; these stay null until a setter succeeds, and no
     * gradient is built before then.
     */
    private var mColors: IntArray? = null
    private val mPaint = Paint()
    private val mPath = Path()
    /**
     * Holds eight values, an x and a y radius for each corner, going clockwise from top-left as
     * Path.addRoundRect expects.
     */
    private var mCornerRadius: FloatArray? = null
    private var mGradient: LinearGradient? = null
    private var mGradientMode = Shader.TileMode.CLAMP
    /**
     * Only the value 1 selects vertical in onSizeChanged; any other value rebuilds the horizontal
     * gradient.
     */
    private var mGradientDirection = 1  //1是竖向，0是横向

    init {
        // A ViewGroup skips onDraw by default, so without this call the gradient would never be
        // painted.
        setWillNotDraw(false)
    }

    /**
     * 设置渐变色，左,右
     */
    fun setHorizontalTwoColorGradient(
        colors: IntArray?,
        leftTopCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        rightTopCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        rightBottomCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        leftBottomCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        gradientMode: Shader.TileMode = Shader.TileMode.CLAMP,
    ) {
        // Anything other than exactly two entries is ignored, and the previous gradient and
        // corners stay in place.
        if (colors == null || colors.size != 2) {
            return
        }
        // Each entry is treated as a color resource id and resolved through the application
        // context.
        mColors = intArrayOf(
            ContextCompat.getColor(AppContext.appContext, colors[0]),
            ContextCompat.getColor(AppContext.appContext, colors[1])
        )
        this.mGradientMode = gradientMode
        this.mGradientDirection = 0
        mCornerRadius = floatArrayOf(
            leftTopCorner, leftTopCorner,
            rightTopCorner, rightTopCorner,
            rightBottomCorner, rightBottomCorner,
            leftBottomCorner, leftBottomCorner
        )
        updateHorizontalGradient()
    }

    /**
     * 设置渐变色，上 下
     */
    fun setVerticalTwoColorGradient(
        colors: IntArray?,
        leftTopCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        rightTopCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        rightBottomCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        leftBottomCorner: Float = resources.getDimension(R.dimen.magic_corner_radius_small),
        gradientMode: Shader.TileMode = Shader.TileMode.CLAMP
    ) {
        if (colors == null || colors.size != 2) {
            GCLog.i(TAG, "setVerticalTwoColorGradient type is not supported")
            return
        }
        // In dark mode both ends resolve to the same card color, so the fill is flat whatever
        // colors were passed.
        val dark = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        mColors = intArrayOf(
            //深色模式下两端都使用卡片背景色
            ContextCompat.getColor(
                AppContext.appContext,
                if (dark) R.color.magic_card_bg_2 else colors[0]
            ),
            ContextCompat.getColor(
                AppContext.appContext,
                if (dark) R.color.magic_card_bg_2 else colors[1]
            )
        )
        this.mGradientMode = gradientMode
        this.mGradientDirection = 1
        mCornerRadius = floatArrayOf(
            leftTopCorner, leftTopCorner,
            rightTopCorner, rightTopCorner,
            rightBottomCorner, rightBottomCorner,
            leftBottomCorner, leftBottomCorner
        )
        updateVerticalGradient()
    }

    /**
     * 更新渐变
     */
    private fun updateHorizontalGradient() {
        // The shader uses the current width, which is 0 before layout, so the gradient has zero
        // length until onSizeChanged rebuilds it.
        mColors?.let {
            mGradient = LinearGradient(
                if (LayoutHelper.isRtl()) width.toFloat() else 0f, 0f,
                if (LayoutHelper.isRtl()) 0f else width.toFloat(),
                0f, it, null, mGradientMode
            )
        }
        invalidate()
    }

    private fun updateVerticalGradient() {
        mColors?.let {
            mGradient = LinearGradient(0f, 0f, 0f, height.toFloat(), it, null, mGradientMode)
        }
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Copying the field into a local val lets Kotlin smart-cast it to non-null.
        val radii = mCornerRadius
        if (radii != null) {
            mPath.reset()
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            mPath.addRoundRect(rect, radii, Path.Direction.CW)
            // The clip comes before the fill, so the gradient rectangle is cut to the rounded
            // corners.
            canvas.clipPath(mPath)
            mPath.close()
            canvas.save()
        }
        mGradient?.let {
            mPaint.shader = it
            mPaint.isAntiAlias = true
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
            canvas.save()
        }
        // super.onDraw runs after the fill, so anything it draws appears on top of the gradient.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This rebuilds the shader for the new size so that it spans the full width or height
        // again.
        if (mGradientDirection == 1) {
            updateVerticalGradient()
        } else {
            updateHorizontalGradient()
        }
    }
}
