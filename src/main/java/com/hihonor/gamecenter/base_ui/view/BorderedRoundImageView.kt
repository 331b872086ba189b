/*
 * Adds a stroked rounded-rectangle border on top of a RoundedImageView, with radius, stroke width
 * and colour read from XML attributes and logged at construction. The paint is built once in the
 * constructor. onDraw paints the image through super first, then draws the border over it at the
 * full view size.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.hihonor.gamecenter.base_ui.R

import unnamed.NetworkLoggerHelper

class BorderedRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundedImageView(context, attrs, defStyle) {

    private lateinit var borderPaint: Paint
    private var mCornerRadius = 0f
    private val mRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    private var mBorderWidth = 0f
    private var mBorderColor = 0

    /**
     * borderPaint is lateinit and is assigned by init() here, so it exists before onDraw or
     * setBorderColor can run.
     */
    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.BorderedRoundImageView
        )
        mCornerRadius = a.getDimension(R.styleable.BorderedRoundImageView_border_corner_radius, 0f)
        mBorderWidth = a.getDimension(R.styleable.BorderedRoundImageView_border_width, 0f)
        mBorderColor = a.getColor(R.styleable.BorderedRoundImageView_border_color, 0)
        a.recycle()

        NetworkLoggerHelper.logDebugBuilder(
            StringBuilder("BorderedClickImageView ，cornerRadius = ").append(mCornerRadius)
                .append(",borderWidth = ").append(mBorderWidth).append(",borderColor="),
            mBorderColor,
            "BorderedClickImageView"
        )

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
        super.onDraw(canvas)

        // Grown on each draw from the 0×0 rectangle built at construction to the current size.
        mRectF.right = width.toFloat()
        mRectF.bottom = height.toFloat()
        canvas.drawRoundRect(
            mRectF,
            mCornerRadius,
            mCornerRadius, borderPaint
        )


    }

    /**
     * Updates the paint in place; the new colour shows on the next draw, since this method doesn't
     * call invalidate.
     */
    fun setBorderColor(color: Int){
        mBorderColor = color
        borderPaint.color = color
    }

}
