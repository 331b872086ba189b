/*
 * Draws a row of count circles, with the one at selectedIndex in solid white and the rest in
 * half-transparent white. setCount remeasures because the width depends on count, while
 * setSelectedIndex only redraws. An index outside 0 until count highlights no dot.
 */
package com.hihonor.gamecenter.bu_base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 轮播图圆点指示器：count 个圆点，选中的一个高亮
 */
class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : View(context, attributeSet, style) {

    private val dotSize = SizeHelper.dp2px(6F)
    private val dotSpace = SizeHelper.dp2px(6F)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selectedIndex = 0

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) return
        selectedIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count dots plus count - 1 gaps: if dotSize and dotSpace are both 18 px, 3 dots
        // give 90 px before padding, and zero dots measure 0.
        val width = if (count > 0) count * dotSize + (count - 1) * dotSpace else 0
        setMeasuredDimension(
            resolveSize(width + paddingStart + paddingEnd, widthMeasureSpec),
            resolveSize(dotSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2f
        val cy = paddingTop + radius
        for (i in 0 until count) {
            // In right-to-left layouts the first dot stands at the right.
            val slot = if (layoutDirection == LAYOUT_DIRECTION_RTL) count - 1 - i else i
            paint.color = if (i == selectedIndex) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF)
            // Centres sit one dot plus one gap apart, starting one radius in from the start
            // padding.
            canvas.drawCircle(paddingStart + radius + slot * (dotSize + dotSpace), cy, radius, paint)
        }
    }
}
