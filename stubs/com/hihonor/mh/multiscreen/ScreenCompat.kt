// Stand-in for the mh multi-screen library (com.hihonor.mh.multiscreen, not in the sources): the
// layout grid of the current window width (4 columns below 600dp, 8 below 840dp, else 12) and its
// margin and gutter in pixels.
package com.hihonor.mh.multiscreen

import android.content.Context
import kotlin.math.roundToInt

object ScreenCompat {

    @JvmStatic
    fun getGridSize(context: Context): Int {
        val widthDp = context.resources.configuration.screenWidthDp
        return when {
            widthDp < 600 -> 4
            widthDp < 840 -> 8
            else -> 12
        }
    }

    @JvmStatic
    fun getMargin(context: Context): Int = dp(context, 24f)

    @JvmStatic
    fun getGutter(context: Context): Int = dp(context, 12f)

    private fun dp(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density).roundToInt()
}
