/*
 * Alpha falls linearly with distance from the center: position 0.25 gives 0.75, and pages at ±1 or
 * beyond get 0.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 轮播图切换效果：离开中间位置的页面渐隐
 */
internal class PagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - Math.abs(position)
    }
}
