/*
 * Converts, blends and validates Android ARGB color ints and color strings, and tints drawables.
 * The color math works on the four 8-bit channels of an Int, either by shifting and masking or
 * through android.graphics.Color. Parsing goes through Color.parseColor inside runCatching, so bad
 * input falls back to mDefaultColor or a caller-supplied default instead of throwing. isDarkColor
 * takes the dark-mode answer from ImmersionBarHelper for mostly transparent colors, and
 * reviseBgColor loads resources through AppContext.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat

import com.hihonor.base_logger.GCLog

object ColorUtils {

    private const val TAG = "ColorUtils"
    private var mDefaultColor: String = "#00000000"

    @ColorInt
    fun getTwoColorsBetweenProgress(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        @FloatRange(from = 0.0, to = 1.0) progress: Float
    ): Int = runCatching {
        // Each channel is interpolated on its own, and sr, sg, sb and ss hold the blended alpha,
        // red, green and blue. For example, 0xFF000000 to 0xFFFFFFFF at progress 0.5 keeps alpha
        // at 255 and gives 127.5 for the others, truncated to 127, so the result is 0xFF7F7F7F.
        val a: Int = startColor shr 24 and 0xff
        val r: Int = startColor shr 16 and 0xff
        val g: Int = startColor shr 8 and 0xff
        val b: Int = startColor and 0xff
        val sr = a + ((endColor shr 24 and 0xff) - a) * progress
        val sg = r + ((endColor shr 16 and 0xff) - r) * progress
        val sb = g + ((endColor shr 8 and 0xff) - g) * progress
        val ss = b + ((endColor and 0xff) - b) * progress
        ((sr.toInt() and 0xff) shl 24) or
                ((sg.toInt() and 0xff) shl 16) or
                ((sb.toInt() and 0xff) shl 8) or
                (ss.toInt() and 0xff)
    }.getOrElse {
        Color.parseColor(mDefaultColor)
    }

    /**
     * int 类型颜色转16进制字符串
     */
    private fun getHexString(color: Int): String {
        // The masks rebuild the low, red, green and high bytes, so intValue ends up equal to
        // color. padStart keeps eight digits when alpha is below 0x10, so 0x0AFF0000 gives
        // "#0aff0000", and setAlphaComponent relies on this when it slices characters 1 to 3.
        var intValue: Int = color and 0xff
        val ff0000 = 0xff shl 16
        intValue = (ff0000 and color) or intValue
        val ff00 = 0xff shl 8
        intValue = (ff00 and color) or intValue
        intValue = intValue or (0xffffff.inv() and color)
        return "#${Integer.toHexString(intValue).padStart(8, '0')}"
    }

    /**
     * 处理饱和度
     */
    fun adjustColorSaturationAndBrightness(
        color: Int, saturation: Float, brightness: Float
    ): Int {
        val hsv = FloatArray(3)
        // Hue is kept while saturation and value are replaced outright. HSVToColor returns a fully
        // opaque color, so any alpha in the input is lost.
        Color.colorToHSV(color, hsv)
        hsv[1] = saturation // saturation取值范围0.0f~1.0f
        hsv[2] = brightness // brightness取值范围0.0f~1.0f
        return Color.HSVToColor(hsv)
    }

    /**
     * int类型颜色转hex颜色
     */
    fun intToHexColor(color: Int): String = "#%06X".format(0xFFFFFF and color)

    fun isDarkColor(colorInt: Int): Boolean {
        if (colorInt == Color.TRANSPARENT) {
            return true
        }
        val alpha = Color.alpha(colorInt)
        val red = Color.red(colorInt)
        val green = Color.green(colorInt)
        val blue = Color.blue(colorInt)
        val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        // Below alpha 153 the color itself is not judged, and the answer follows the app's dark
        // mode. Otherwise, an opaque pure red has luminance 0.299, and 1 - 0.299 > 0.5, so it
        // counts as dark.
        return if (alpha < 153) ImmersionBarHelper.isDarkMode(AppContext.appContext) else 1 - luminance > 0.5
    }

    @ColorInt
    fun setAlphaComponent(@ColorInt color: Int?, @FloatRange(from = 0.0, to = 1.0) alpha: Float) =
        runCatching {
            color?.let {
                val value = getHexString(color)
                // The existing alpha is scaled, not replaced. 0xFF336699 with alpha 0.5 gives 255
                // * 0.5 = 127 (0x7f), so the result is #7f336699.
                val alphaOr = Integer.toHexString((value.substring(1, 3).toInt(16) * alpha).toInt()).padStart(2, '0')
                Color.parseColor("#${alphaOr}${value.substring(3)}")
            } ?: Color.parseColor(mDefaultColor)
        }.getOrElse {
            Color.parseColor(mDefaultColor)
        }

    /**
     * 校验字符串是否为合法的颜色值
     */
    fun isValidColorString(color: String?) = if (color.isNullOrEmpty()) false else {
        runCatching {
            Color.parseColor(color)
        }.onFailure {
            GCLog.e(TAG, "parse color  error:${it.message}")
        }.isSuccess
    }

    /**
     * 复制出新的图片后再加颜色遮罩，避免影响其他使用同一资源的图片
     */
    fun reviseBgColor(originalBg: Int, targetBgColor: Int? = null): Drawable? =
        ContextCompat.getDrawable(AppContext.appContext, originalBg)?.mutate().apply {
            if (targetBgColor != null) {
                this?.setColorFilter(targetBgColor, PorterDuff.Mode.SRC_IN)
            }
        }

    /**
     * 字符串转颜色值
     */
    fun getColorFormStringColor(strColor: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        return if (strColor.isNullOrEmpty()) {
            defaultColor
        } else {
            val hasColor = runCatching {
                Color.parseColor(strColor)
            }.getOrNull()
            hasColor ?: defaultColor
        }
    }
}
