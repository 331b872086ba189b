/*
 * Classifies the screen from the current Configuration as an unfolded foldable, judged by aspect
 * ratio, or as a tablet, judged by screen size class.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.res.Configuration
import kotlin.math.max
import kotlin.math.min

object NonHonorDeviceUtils {
    /**
     * 判断是否是折叠屏-展开窗
     */
    fun isFoldableExpandedByRatio(context: Context): Boolean {
        val configuration = context.resources.configuration
        val longSide = max(configuration.screenWidthDp, configuration.screenHeightDp).toFloat()
        val shortSide = min(configuration.screenWidthDp, configuration.screenHeightDp).toFloat()
        // For example, 840x720 dp gives 1.17 and true, while 411x891 dp gives 2.17 and false. A
        // zero short side gives Infinity or NaN, and both compare false.
        val ratio = longSide / shortSide
        return ratio < 1.6f
    }

    fun isTablet(context: Context): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        //把屏幕大小的信息过滤出来
        val configV1 = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        //屏幕尺寸大于large时视为平板
        return configV1 > Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
