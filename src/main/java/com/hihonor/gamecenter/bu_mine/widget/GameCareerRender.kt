/*
 * Draws chart bars as vertically gradient-filled rectangles with rounded top corners, replacing
 * the bar drawing of BarChartRenderer. For each data set, drawDataSet optionally paints
 * full-height shadow columns. It then feeds the entries into that set's BarBuffer, converts them
 * to pixels and walks the buffer four floats per bar. The color pair for each bar depends on
 * mSelectedIndex, which setSelectedIndex sets. drawHighlighted is empty, so no built-in highlight
 * overlay is drawn.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.hihonor.view.charting.animation.ChartAnimator
import com.hihonor.view.charting.buffer.BarBuffer
import com.hihonor.view.charting.highlight.Highlight
import com.hihonor.view.charting.interfaces.dataprovider.BarDataProvider
import com.hihonor.view.charting.interfaces.datasets.IBarDataSet
import com.hihonor.view.charting.renderer.BarChartRenderer
import com.hihonor.view.charting.utils.Transformer
import com.hihonor.view.charting.utils.Utils
import com.hihonor.view.charting.utils.ViewPortHandler

/**
 * highlightStart and highlightEnd default to 0, which as an ARGB color is fully transparent, so
 * bars in the highlight state are invisible unless colors are passed.
 */
class GameCareerRender(
    chart: BarDataProvider?, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?,
    private val startColor: Int, private val endColor: Int, private val highlightStart: Int = 0,
    private val highlightEnd: Int = 0, private val radius: Float
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private var mSelectedIndex = -1

    /**
     * the rect object that is used for drawing the background
     */
    private val mBarShadowRectBuffer = RectF()

    init {
        mChart = chart
        mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mShadowPaint.style = Paint.Style.FILL
        mBarBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBarBorderPaint.style = Paint.Style.STROKE
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {

        val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float
            // Only the animated share of entries gets a shadow: 10 entries at phaseX 0.55 give
            // ceil(5.5) = 6, capped at the entry count.
            val count = Math.min(
                Math.ceil(
                    (dataSet.entryCount * phaseX).toDouble()
                ).toInt(),
                dataSet.entryCount
            )
            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i)
                x = e.x
                mBarShadowRectBuffer.left = x - barWidthHalf
                mBarShadowRectBuffer.right = x + barWidthHalf
                trans.rectValueToPixel(mBarShadowRectBuffer)
                // Columns entirely left of the viewport are skipped, and the first column starting
                // past its right edge ends the loop. This relies on entries being sorted by x.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) continue
                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) break
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop()
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom()
                c.drawRect(mBarShadowRectBuffer, mShadowPaint)
            }
        }

        // initialize the buffer
        val buffer: BarBuffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        // feed writes left, top, right and bottom for each entry in value units, and the next call
        // converts that same array to pixels in place.
        buffer.feed(dataSet as IBarDataSet?)

        trans.pointValuesToPixel(buffer.buffer as FloatArray?)

        var j = 0
        var i = 0
        while (j < buffer.size()) {
            // A bar lying left of the viewport is skipped, but i still advances, so i stays equal
            // to the entry index that setSelectedIndex refers to.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                i++
                continue
            }
            val start: Int
            val end: Int
            // With no selection (-1), every bar takes the highlight colors. Once an index is set,
            // only that bar keeps them and every other bar uses startColor to endColor.
            if (mSelectedIndex != -1 && i != mSelectedIndex) {
                start = startColor
                end = endColor
            } else {
                start = highlightStart
                end = highlightEnd
            }
            // The first bar whose left edge is beyond the right bound ends drawing for this data
            // set.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

            // The gradient runs vertically from the bar's top to its bottom, anchored at its left
            // x.
            val shader = LinearGradient(
                buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j],
                buffer.buffer[j + 3], start, end, Shader.TileMode.MIRROR
            )

            mRenderPaint.shader = shader
            val path = Path()
            val rectF = RectF(
                buffer.buffer[j], buffer.buffer[j + 1],
                buffer.buffer[j + 2], buffer.buffer[j + 3]
            )
            // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // filling only the first four rounds the top corners and leaves the bottom square.
            val radii = FloatArray(8) { 0f }
            radii[0] = radius
            radii[1] = radius
            radii[2] = radius
            radii[3] = radius
            path.addRoundRect(rectF, radii, Path.Direction.CCW)
            c.drawPath(path, mRenderPaint)
            j += 4
            i++
        }

    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        // highlights are not drawn
    }

    /**
     * The index counts bars from 0 within each data set, and -1 clears the selection. The value
     * takes effect on the next drawDataSet pass.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        mSelectedIndex = selectedIndex
    }
}
