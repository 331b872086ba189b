/*
 * Draws only a rounded-rectangle outline sized to the view, with stroke width, colour and an
 * optional radius read from XML attributes. The constructor reads the attributes and builds one
 * stroke Paint. onDraw stretches the rectangle to the current size and picks the radius once: from
 * the XML value if one was given, otherwise from a table of icon widths. When no radius applies,
 * the view draws nothing of its own.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class BorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var borderPaint: Paint? = null
    private var mSetCornerSize = CORNER_SIZE_INVALID
    private var mCornerSize = 0
    /**
     * Built while width and height are still 0; onDraw sets right and bottom before each use.
     */
    private val mRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    private var mBorderWidth : Float = 0f
    private var mBorderColor : Int = 0

    /**
     * An XML radius of 0 or more wins. Otherwise the width in dp must match a table entry exactly:
     * 48 dp gives 10 dp converted to px, while 64 dp gives 0.
     */
    private fun getCornerSize(): Int{
        if (mSetCornerSize >= 0) {
            return mSetCornerSize.toInt()
        }
        return when (SizeHelper.px2dp(context, width)) {
            ICO_WIDTH_40 -> {
                SizeHelper.dp2px(CORNER_SIZE_8)
            }
            ICO_WIDTH_48 -> {
                SizeHelper.dp2px(CORNER_SIZE_10)
            }

            ICO_WIDTH_56, ICO_WIDTH_72 -> {
                SizeHelper.dp2px(CORNER_SIZE_12)
            }

            ICO_WIDTH_80 -> {
                SizeHelper.dp2px(CORNER_SIZE_16)
            }
            else -> {
                0
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.BorderView
        )
        mSetCornerSize = a.getDimension(R.styleable.BorderView_border_view_corner_radius,
            CORNER_SIZE_INVALID
        )
        mBorderWidth = a.getDimension(R.styleable.BorderView_border_view_width, 0f)
        mBorderColor = a.getColor(R.styleable.BorderView_border_view_color, 0)
        a.recycle()
        init()

    }

    private fun init() {

        val borderPaint = Paint()
        borderPaint.color = mBorderColor
        //描边
        borderPaint.style = Paint.Style.STROKE

        borderPaint.strokeWidth = mBorderWidth
        borderPaint.isAntiAlias = true
        this.borderPaint = borderPaint

    }

    override fun onDraw(canvas: Canvas) {
        mRectF.right = width.toFloat()
        mRectF.bottom = height.toFloat()

        // The radius is cached after the first nonzero result, so later size changes keep it; a
        // zero result is retried on every draw.
        if (mCornerSize == 0) {
            mCornerSize = getCornerSize()
            if (mCornerSize == 0) {
                super.onDraw(canvas)
                return
            }
        }
        borderPaint?.let {
            canvas.drawRoundRect(
                mRectF,
                mCornerSize.toFloat(),
                mCornerSize.toFloat(), it
            )
        }
    }

    companion object {
        const val TAG = "BorderedClickImageView"
        private const val ICO_WIDTH_80 = 80
        private const val ICO_WIDTH_48 = 48
        private const val ICO_WIDTH_72 = 72
        private const val ICO_WIDTH_56 = 56
        private const val ICO_WIDTH_40 = 40

        private const val CORNER_SIZE_16 = 16
        private const val CORNER_SIZE_12 = 12
        private const val CORNER_SIZE_10 = 10
        private const val CORNER_SIZE_8 = 8
        /**
         * Negative sentinel meaning no radius attribute was set.
         */
        private const val CORNER_SIZE_INVALID = -1f
    }
}
