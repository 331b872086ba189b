/*
 * Lets the base ImageView measure first, then recomputes one side from the other using scaleRadio.
 * For example, with WIDTH, a measured width of 300 px and a ratio of 0.5, the height becomes 150.
 * With HEIGHT, a height of 150 at 0.5 gives a width of 300.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按宽高比显示的图片：WIDTH 以测得的宽度为准、高度为宽度乘以比例；HEIGHT 以高度为准、宽度为高度除以比例。
 * 比例为 0 时按普通 ImageView 测量。
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class ImageScaleType {
        WIDTH, HEIGHT
    }

    private var imageScaleType = ImageScaleType.WIDTH

    /** 高度与宽度之比 */
    private var scaleRadio = 0f

    fun setScaleType(scaleType: ImageScaleType) {
        imageScaleType = scaleType
        requestLayout()
    }

    fun setScaleRadio(radio: Float) {
        scaleRadio = radio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Negative ratios are treated like 0. The check also keeps the HEIGHT branch from dividing
        // by zero.
        if (scaleRadio <= 0f) {
            return
        }
        if (imageScaleType == ImageScaleType.WIDTH) {
            setMeasuredDimension(measuredWidth, (measuredWidth * scaleRadio).toInt())
        } else {
            setMeasuredDimension((measuredHeight / scaleRadio).toInt(), measuredHeight)
        }
    }
}
