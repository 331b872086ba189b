/*
 * Draws its drawable with one uniform scale so the drawable covers the whole view, anchored at the
 * top-left with no centering. The overflow extends past the right or bottom edge. super.onDraw is
 * never called, so the standard ImageView scaleType drawing is bypassed.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class FullUpperLeftImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HwImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        // 保存当前的Canvas状态:translate,rotate,scale,skew
        if (drawable == null) {
            return
        }
        // A zero intrinsic size would divide by zero in the aspect ratios below.
        if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            return
        }
        val saveCount = canvas.saveCount
        canvas.save()

        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // 按宽高比选择缩放比例，使图片铺满控件
        val scale = if ((intrinsicWidth / intrinsicHeight) > (viewWidth / viewHeight)) {
            viewHeight / intrinsicHeight
        } else {
            viewWidth / intrinsicWidth
        }

        val matrix = Matrix()
        // scale:要缩放的倍数
        matrix.setScale(scale, scale)
        // No translation is applied, so the origin stays top-left. restoreToCount undoes this
        // concat after drawing.
        canvas.concat(matrix)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
