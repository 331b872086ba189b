/*
 * Strokes a thin border along the top and sides of the view, with rounded top corners. It is
 * colored by a vertical gradient that fades to transparent toward the bottom. Dark mode is checked
 * once at construction to choose a faint or an opaque white starting color. Each draw rebuilds the
 * gradient for the current height and the path for the current size.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class GradientBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val borderWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_0_5dp).toFloat()
    private val paint: Paint
    private val colors: IntArray
    private val cornerRadius =
        SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_card).toFloat()

    private val path: Path = Path()

    init {
        // 初始化画笔和颜色数组
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        colors = if (ImmersionBarHelper.isDarkMode(AppContext.appContext))
            intArrayOf(0x1FFFFFFF, 0x00FFFFFF) else intArrayOf(0xFFFFFFFF.toInt(), 0x00FFFFFF)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 获取视图的宽高
        val width = width.toFloat()
        val height = height.toFloat()

        // The stroke is centered on the path, so every point is inset by half the border width to
        // keep the line inside the bounds. With a 2 px border and a 16 px radius, the top edge
        // starts at x = 17, y = 1.
        val halfBorderWidth = borderWidth / 2

        // 创建线性渐变shader
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            height,
            colors,
            null,
            Shader.TileMode.CLAMP
        )

        // 设置渐变shader到画笔
        paint.shader = gradient
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth

        // 绘制边框Path
        path.reset()

        // 顶边
        path.moveTo(cornerRadius + halfBorderWidth, halfBorderWidth)
        path.lineTo(width - halfBorderWidth - cornerRadius, halfBorderWidth)

        // 顶右角
        path.quadTo(
            width - halfBorderWidth, halfBorderWidth,
            width - halfBorderWidth, cornerRadius + halfBorderWidth
        )

        // 右边
        path.lineTo(width - halfBorderWidth, height - halfBorderWidth)

        // 底边
        path.moveTo(width - halfBorderWidth, height - halfBorderWidth)
        // The bottom and left edges each start a new contour with moveTo, so the bottom corners
        // are square and not joined. The bottom edge lies where the gradient is close to its
        // transparent end color.
        path.lineTo(halfBorderWidth, height - halfBorderWidth)

        // 左边
        path.moveTo(halfBorderWidth, height - halfBorderWidth)
        path.lineTo(halfBorderWidth, cornerRadius + halfBorderWidth)

        // 左上角
        path.quadTo(
            halfBorderWidth, halfBorderWidth,
            cornerRadius + halfBorderWidth, halfBorderWidth
        )

        // 绘制路径
        canvas.drawPath(this.path, paint)
    }

}
