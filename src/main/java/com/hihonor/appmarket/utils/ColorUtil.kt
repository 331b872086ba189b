/*
 * Provides color helpers on android.graphics.Color: hue-band tests for blue and orange, HSV
 * component replacement, tolerant string parsing, a weighted-luma dark test, alpha-percentage
 * gradients and hex formatting. The public classifiers convert ARGB to HSV through rgbToHsv and
 * delegate to private range checks. All the gradient builders go through getAlphaComponent.
 */
package com.hihonor.appmarket.utils

import android.graphics.Color
import androidx.annotation.ColorInt

@OptIn(ExperimentalStdlibApi::class)
object ColorUtil {
    private const val TAG = "ColorUtil"
    /**
     * These are the luma weights used by isColorDark, where a weighted sum above THRESHOLD counts
     * as light.
     */
    private const val RED_SCALE = 0.299
    private const val GREEN_SCALE = 0.587
    private const val BLUE_SCALE = 0.114
    private const val THRESHOLD = 165

    /**
     * Any exception during conversion or checking is logged and reported as not blue.
     */
    fun isBlue(@ColorInt color: Int): Boolean {
        return try {
            isBlue(rgbToHsv(color))
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isBlue, error: ${e.message} ")
            false
        }
    }

    fun isOrange(@ColorInt color: Int): Boolean {
        return try {
            isOrange(rgbToHsv(color))
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isOrange, error: ${e.message} ")
            false
        }
    }

    private fun isBlue(hsv: FloatArray): Boolean {
        // hsv holds hue in degrees at index 0, and saturation and value in 0..1 at indexes 1 and
        // 2.
        val h = hsv[0]
        // Blue means hue 195 to 255 inclusive, saturation above 0.45 and value above 0.15.
        return h in 195f..255f &&
            hsv[1] > 0.45f &&
            hsv[2] > 0.15f
    }

    private fun isOrange(hsv: FloatArray): Boolean {
        val h = hsv[0]
        // Orange means hue 15 to 45 inclusive, saturation above 0.5 and value above 0.25.
        return h in 15f..45f &&
            hsv[1] > 0.5f &&
            hsv[2] > 0.25f
    }

    private fun rgbToHsv(color: Int): FloatArray {
        // Only the red, green and blue channels are passed, so alpha has no effect on the
        // classification.
        val hsv = FloatArray(3)
        android.graphics.Color.RGBToHSV(
            android.graphics.Color.red(color),
            android.graphics.Color.green(color),
            android.graphics.Color.blue(color),
            hsv
        )
        return hsv
    }

    /**
     * 根据传入的分量使用色彩模式HSV实时更改颜色
     */
    fun changeColorByHSV(@ColorInt color: Int,
                         hue: Float? = null,
                         saturation: Float? = null,
                         value: Float? = null): Int {
        // An argument that is null or out of range leaves that component as read from the color.
        // HSVToColor without an alpha argument returns an opaque color, so the input alpha is not
        // carried over.
        val colorHsv = FloatArray(3)
        Color.colorToHSV(color, colorHsv)
        //hsv0 色调 Hue [0, 360)
        hue?.let {
            if (it >= 0f && it < 360f) {
                colorHsv[0] = it
            }
        }
        //hsv1 饱和度 Saturation [0, 1]
        saturation?.let {
            if (it in 0f..1f) {
                colorHsv[1] = it
            }
        }
        //hsv2 明度 Value [0, 1]
        value?.let {
            if (it in 0f..1f) {
                colorHsv[2] = it
            }
        }
        return Color.HSVToColor(colorHsv)
    }

    fun convertStringToColor(colorString: String?, defaultColor: Int? = null): Int? {
        colorString?.let {
            // runCatching is inline, so this return exits convertStringToColor directly. On a
            // parse failure or a null string, the function falls through to defaultColor, which
            // may itself be null.
            runCatching {
                return Color.parseColor(it)
            }.onFailure {
                MarketLog.e(TAG, "convertStringToColor error: ${it.message} "+" colorString=$colorString")
            }
        }
        return defaultColor
    }
    
    /*
    (0.299*R + 0.587*G + 0.114*B > 165) 则颜色浅，否则颜色深
    */
    fun isColorDark(colorInt: Int): Boolean {
        val r = Color.red(Color.valueOf(colorInt).toArgb())
        val g = Color.green(Color.valueOf(colorInt).toArgb())
        val b = Color.blue(Color.valueOf(colorInt).toArgb())
        // Example: white gives 0.299*255 + 0.587*255 + 0.114*255 = 255, which is above 165, so it
        // is not dark. Gray 128 gives 128, so it is dark. A sum of exactly 165 also counts as
        // dark.
        val result: Int = (RED_SCALE * r + GREEN_SCALE * g + BLUE_SCALE * b).toInt()
        return result <= THRESHOLD
    }

    fun get50to0Gradient(@ColorInt color: Int): IntArray {
        // 渐变色的起始色、终点色
        val colorStart = getAlphaComponent(color, 50) // 起始色
        val colorEnd = getAlphaComponent(color, 0) // 终点色
        return intArrayOf(colorStart, colorEnd)
    }

    fun getCardGradient(@ColorInt color: Int): IntArray {
        // The stops are alpha 0, 178 and 255: 70 percent gives 255 * 0.7f, just under 178.5, which
        // truncates to 178.
        return intArrayOf(
            getAlphaComponent(color, 0),
            getAlphaComponent(color, 70),
            getAlphaComponent(color, 100),
        )
    }

    fun getCardGradientS(@ColorInt color: Int): IntArray {
        // Here the stops are alpha 0, 229 and 255, since 90 percent truncates from just under
        // 229.5 to 229.
        return intArrayOf(
            getAlphaComponent(color, 0),
            getAlphaComponent(color, 90),
            getAlphaComponent(color, 100),
        )
    }

    fun parseColor(colorString: String): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            MarketLog.e(TAG, "parseColor,colorString:$colorString, error: ${e.message} ")
            // On a parse failure this returns 0, which as a color int is fully transparent black.
            0
        }
    }

    /**
     * 获得自定义透明度的颜色
     *
     * @param color int 原始颜色值
     * @return 计算之后的颜色值
     */
    @ColorInt
    fun getAlphaComponent(@ColorInt color: Int, alpha: Int): Int {
        // Percentages outside 0..100 leave the color unchanged
        if (alpha !in 0..100) {
            return color
        }
        // 计算自定义透明度（0-255）
        val t = alpha.toFloat() / 100
        val alphaValue = (255 * t).toInt()
        // The new alpha replaces the top byte while RGB is kept. Example: 0xFF336699 at 50 percent
        // becomes 0x7F336699.
        return (alphaValue shl 24) or (0x00FFFFFF and color)
    }

    fun int2Hex(@ColorInt colorInt: Int): String {
        // Alpha is masked off and six upper-case digits are printed, so 0x80FF0000 becomes
        // "#FF0000".
        val value = colorInt and 0xFFFFFF
        return "#%06X".format(value)
    }

    //将颜色转成0x开头，INT型16进制格式
    fun toHexEncoding(color: Int): String {
        val sb = StringBuilder()
        var r = Integer.toHexString(android.graphics.Color.red(color))
        val g = Integer.toHexString(android.graphics.Color.green(color))
        val b = Integer.toHexString(android.graphics.Color.blue(color))
        var a = Integer.toHexString(android.graphics.Color.alpha(color))
        // 判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        r = if (r.length == 1) "0$r" else r
        a = if (a.length == 1) "0$a" else a
        // 如果长度等于1 给R,G,B值的前边添0
        val g1 = if (g.length == 1) "0$g" else g
        // 如果长度等于1 给R,G,B值的前边添0
        val b1 = if (b.length == 1) "0$b" else b
        // The output is in ARGB order with lower-case digits from Integer.toHexString, so
        // 0xFF0A0B0C becomes "0xff0a0b0c".
        sb.append("0x")
        sb.append(a)
        sb.append(r)
        sb.append(g1)
        sb.append(b1)
        return sb.toString()
    }
}
