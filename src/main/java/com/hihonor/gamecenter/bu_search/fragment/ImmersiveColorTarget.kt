/*
 * Glide target that, once a bitmap loads, extracts a color from it asynchronously with Palette and
 * stores it on the fragment, applying it as the immersive background at once only while the big
 * card is shown.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * @desc 沉浸式背景色回调
 */
class ImmersiveColorTarget(private val fragment: SearchResultFragment) : SimpleTarget<Bitmap?>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
        // 从图片中提取主色作为沉浸式背景色，大卡片展示时立即设置
        Palette.from(bitmap).generate { palette: Palette? ->
            palette?.let {
                // Falls back to white when Palette finds no vibrant swatch; the color is stored
                // even while the big card is hidden.
                fragment.mBgColor = it.getVibrantColor(Color.WHITE)
                if (fragment.isShowBigCard()) {
                    fragment.setImmersiveBg(fragment.mBgColor)
                }
            }
        }
    }
}
