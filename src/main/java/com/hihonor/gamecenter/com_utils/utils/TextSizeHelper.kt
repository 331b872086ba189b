/*
 * Font-scale constants and helpers that fit button text into a given width. setAutoTextSize asks
 * getMinSizeComplete for the largest sp size whose measured width in dp is below the view width,
 * stepping down one sp at a time from the normal size. When that size differs from the normal
 * size, it applies the size and enables uniform auto-sizing between the minimum and normal sizes.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.core.widget.TextViewCompat
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hwbutton.widget.HwButton
import unnamed.MiscHelpers

object TextSizeHelper {
    const val TAG = "TextSizeHelper"

    /**
     * 标准字体刻度
     */
    const val STANDARD_FONT_SCALE: Float = 1f

    /**
     * 较大字体刻度
     */
    const val LARGE_FONT_SCALE: Float = 1.15f

    /**
     * 特大字体刻度
     */
    const val EXTRA_LARGE_FONT_SCALE: Float = 1.3f

    /**
     * 最大字体刻度
     */
    const val MOST_LARGE_FONT_SCALE: Float = 1.45f

    fun getFontScale(context: Context): Float {
        return context.resources.configuration.fontScale
    }

    /**
     * 根据可用宽度自动缩小按钮文字大小，保证文字完整显示
     *
     * @param context context
     * @param view HwButton
     * @param text text
     * @param normalTextSizeSp HwButton默认文字大小
     * @param minTextSizeSp 允许适配到的最小文字大小
     * @param viewWidthDp HwButton实际宽度
     */
    fun setAutoTextSize(context: Context, view: HwButton, text: String,
        normalTextSizeSp: Int, minTextSizeSp: Int, viewWidthDp: Float) {
        val minSize: Int = getMinSizeComplete(context, text, normalTextSizeSp, minTextSizeSp, viewWidthDp)
        MiscHelpers.logInfoWithInt("setAutoTextSize ", minSize, TAG)
        // When the text already fits at the normal size, nothing is changed and the button keeps
        // its own size and auto-size settings.
        if (minSize != normalTextSizeSp) {
            view.setTextSize(minSize.toFloat())
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view,
                minTextSizeSp, normalTextSizeSp, 1, COMPLEX_UNIT_SP)
        }
    }

    /**
     * 获取最小能显示的文字大小
     *
     * @param context context
     * @param text text
     * @param normalTextSizeSp HwButton默认文字大小
     * @param minTextSizeSp 允许适配到的最小文字大小
     * @param viewWidthDp HwButton实际宽度
     *
     * @return minSize
     */
    fun getMinSizeComplete(context: Context, text: String,
        normalTextSizeSp: Int, minTextSizeSp: Int, viewWidthDp: Float): Int {
        // A default Paint is used, so only the text size, not the button's typeface, affects the
        // measured width.
        val paint: Paint = Paint()
        var minSize: Int = minTextSizeSp
        // If the minimum is larger than the normal size, the loop is skipped and the minimum is
        // returned. Example: with normal 16 and min 12, text that first fits at 13 is tried at 16,
        // 15, 14 and 13 and gives 13; text that never fits gives 12.
        if (minTextSizeSp <= normalTextSizeSp) {
            // 从默认文字大小开始逐步缩小
            minSize = normalTextSizeSp
            while (true) {
                paint.textSize = HonorDeviceUtils.sp2px(context, minSize.toFloat())
                // 文字宽度小于可用宽度时即可完整显示
                if (SizeHelper.px2dp(context, paint.measureText(text)) < viewWidthDp) {
                    break
                }
                // 已到最小文字大小，不再缩小
                if (minSize == minTextSizeSp) {
                    break
                }
                minSize--
            }
        }
        return minSize
    }

    /**
     * 当前系统语言是否为藏语(bo)
     *
     * @param context context
     *
     * @return boolean
     */
    fun isTallFontLanguage(context: Context): Boolean {
        // Only the first locale in the configuration's list is compared.
        return context.resources.configuration.locales[0].language == "bo"
    }
}
