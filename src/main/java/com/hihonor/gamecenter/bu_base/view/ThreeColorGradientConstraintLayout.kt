/*
 * Paints a rounded-corner background made of three colors behind a ConstraintLayout.
 * setThreeGradientColor resolves three color resources and builds two vertical linear gradients.
 * The first runs from the top down to mFixedHeight, and the second from there down to the bottom;
 * the middle color is shared at the boundary. The second gradient depends on the view height, so
 * onSizeChanged rebuilds both. onDraw clips to the rounded rectangle, fills the area with the
 * middle color, then draws the two gradient bands.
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

class ThreeColorGradientConstraintLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        const val TAG = "ThreeColorGradientConstraintLayout"
    }

    private var mFirstColors: IntArray? = null
    private var mSecondColors: IntArray? = null
    private var mCornerRadius: Float? = null
    private val mPath = Path()
    private val mFirstPaint = Paint()
    private val mSecondPaint = Paint()
    private var mFirstGradient: LinearGradient? = null
    private var mSecondGradient: LinearGradient? = null
    // This is the boundary between the two gradients, measured from the top. It comes from a
    // dimension resource, not from the view's own height.
    private var mFixedHeight = resources.getDimension(R.dimen.compat_width_height_100dp)
    private var mGradientMode = Shader.TileMode.CLAMP

    init {
        // ViewGroups skip onDraw by default, so without this call the background would never be
        // painted.
        setWillNotDraw(false)
        mFirstPaint.isAntiAlias = true
        mSecondPaint.isAntiAlias = true
    }

    private fun updateGradient() {
        mFirstColors?.run {
            mFirstGradient =
                LinearGradient(0f, 0f, 0f, mFixedHeight, this, null, mGradientMode)
            mFirstPaint.shader = mFirstGradient
        }
        mSecondColors?.run {
            mSecondGradient =
                LinearGradient(0f, mFixedHeight, 0f, height.toFloat(), this, null, mGradientMode)
            mSecondPaint.shader = mSecondGradient
        }
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        mCornerRadius?.let {
            mPath.reset()
            mPath.addRoundRect(RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ), it, it, Path.Direction.CW)
            // The clip is applied before any fill, so all three layers below keep the rounded
            // corners.
            canvas.clipPath(mPath)
        }
        // Fills the whole area with the middle color, which shows through wherever the gradients
        // are transparent.
        mSecondColors?.getOrNull(0)?.let {
            val paint = Paint()
            paint.color = it
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }
        mFirstGradient?.let {
            mFirstPaint.shader = it
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                mFixedHeight,
                mFirstPaint
            )
        }
        mSecondGradient?.let {
            mSecondPaint.shader = it
            canvas.drawRect(
                0f,
                mFixedHeight,
                width.toFloat(),
                height.toFloat(),
                mSecondPaint
            )
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    fun setThreeGradientColor(
        colors: IntArray?,
        radius: Float = resources.getDimension(R.dimen.magic_corner_radius_mediums),
        gradientMode: Shader.TileMode = Shader.TileMode.CLAMP
    ) {
        // Any input other than exactly three entries is logged and ignored, which leaves the
        // previous colors and radius in place.
        if (colors == null || colors.size != 3) {
            GCLog.i(TAG, "setThreeGradientColor type is not supported")
            return
        }
        mCornerRadius = radius
        mGradientMode = gradientMode
        // The entries are color resource IDs, resolved here. For [a, b, c] with mFixedHeight at
        // 100 px on a 300 px view, the top 100 px fade from a to b and the remaining 200 px fade
        // from b to c.
        mFirstColors = intArrayOf(
            ContextCompat.getColor(AppContext.appContext, colors[0]),
            ContextCompat.getColor(AppContext.appContext, colors[1])
        )
        mSecondColors = intArrayOf(
            ContextCompat.getColor(AppContext.appContext, colors[1]),
            ContextCompat.getColor(AppContext.appContext, colors[2])
        )
        updateGradient()
    }
}
