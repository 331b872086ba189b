/*
 * Builds a rounded gradient background for a focus gallery card from one colour, and reads which
 * template id and images a card shows. The colour yields two HSV-adjusted gradient stops. Their
 * alphas, and an overall alpha picked by hue, differ in dark mode. The other helpers prefer ad
 * data when the app is ad traffic and otherwise use the app's own fields.
 */
package com.hihonor.gamecenter.bu_search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.hihonor.appmarket.utils.ColorUtil
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

import unnamed.lerp
import unnamed.MiscHelperUtils.computeLinear

internal object FocusGalleryHelp {

    /**
     * 获取背景颜色
     * @param originalColor 原始颜色
     */
    fun getFocusBgColor(originalColor: Int): GradientDrawable {
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        val cornerRadius = AppContext.appContext.resources
            .getDimension(R.dimen.magic_corner_radius_card)
        val bgDrawable = GradientDrawable()
        // The HSV copy is used only for its hue, which drives the alpha table below. The two stops
        // are derived from the original colour with saturation 0.9 and 0.5 and full value.
        val hsv = FloatArray(3)
        Color.colorToHSV(originalColor, hsv)
        val startColor = ColorUtil.changeColorByHSV(originalColor, saturation = 0.9f, value = 1f)
        val endColor = ColorUtil.changeColorByHSV(originalColor, saturation = 0.5f, value = 1f)
        val alphaStartColor: Int
        val alphaEndColor: Int
        if (isDarkMode) {
            alphaStartColor = ColorUtil.getAlphaComponent(startColor, 60)
            alphaEndColor = ColorUtil.getAlphaComponent(endColor, 100)
        } else {
            alphaStartColor = ColorUtil.getAlphaComponent(startColor, 90)
            alphaEndColor = ColorUtil.getAlphaComponent(endColor, 60)
        }
        val alphaRatio = getFocusBgAlpha(hsv[0], isDarkMode)
        bgDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Mirrors the diagonal for right-to-left layouts, so the gradient starts from the bottom
        // corner on the reading-start side.
        bgDrawable.orientation = if (LayoutHelper.isRtl()) GradientDrawable.Orientation.BR_TL
        else GradientDrawable.Orientation.BL_TR
        bgDrawable.colors = intArrayOf(alphaStartColor, alphaEndColor)
        bgDrawable.alpha = alphaRatio
        bgDrawable.cornerRadius = cornerRadius
        return bgDrawable
    }

    /**
     * 获取渐变色透明度
     */
    private fun getFocusBgAlpha(h: Float, isDarkMode: Boolean): Int {
        val feedBackAlphaRatio: Float
        if (isDarkMode) {
            // Branches overlap at their end points and when takes the first match, so hue 30 uses
            // the first branch: 20 - 30 × 0.0667 ≈ 18.
            feedBackAlphaRatio = when (h) {
                in 0.0f..30.0f -> {
                    20 - h * 0.06666667f
                }
                in 30.0f..180.0f -> {
                    computeLinear(h, 30f, 0.026666667f, 18f)
                }
                in 180.0f..240.0f -> {
                    lerp(h, 180f, 0.13333334f, 14f)
                }
                in 240.0f..<360.0f -> {
                    computeLinear(h, 240f, 0.016666668f, 22f)
                }
                else -> {
                    100f
                }
            }
        } else {
            feedBackAlphaRatio = when (h) {
                in 0.0f..30.0f -> {
                    10 + h * 0.26666668f
                }
                in 30.0f..60.0f -> {
                    lerp(h, 30f, 0.4f, 18f)
                }
                in 60.0f..120.0f -> {
                    computeLinear(h, 60f, 0.13333334f, 30f)
                }
                in 120.0f..180.0f -> {
                    22f
                }
                in 180.0f..240.0f -> {
                    computeLinear(h, 180f, 0.2f, 22f)
                }
                in 240.0f..<360.0f -> {
                    10f
                }
                else -> {
                    100f
                }
            }
        }
        // The table yields a percentage, which is scaled here to 0–255 and truncated. For example,
        // light mode at hue 15 gives 10 + 15 × 0.2667 = 14, then 35.7, so 35. The else value of
        // 100 gives the full 255.
        return (feedBackAlphaRatio * 2.55).toInt()
    }

    fun getCreativeTemplateId(appInfo: AppInfoBean?): Int {
        // A null appInfo falls through every branch to 0. Ad traffic takes its id from the ad
        // info, which is also 0 when that is missing, and never consults imageType.
        val id = when {
            appInfo?.isADTrafficType() == true -> {
                appInfo.adInfo?.creativeTemplateId ?: 0
            }
            appInfo?.imageType?.toInt() == 1 -> {
                17
            }
            appInfo?.imageType?.toInt() == 2 -> {
                5
            }
            else -> 0
        }
        return id
    }

    fun getGalleryImageList(appInfo: AppInfoBean?): List<String>? {
        // Returns null when appInfo or the chosen list is null.
        return if (appInfo?.isADTrafficType() == true) {
            appInfo.adInfo?.imgUrls
        } else {
            appInfo?.snapshotList
        }
    }

    fun getBannerUrlList(bannerList: List<String>): List<BannerImageBean> {
        val bannerUrlList = mutableListOf<BannerImageBean>()
        // Order and duplicates are kept, each bean gets num 0, and an empty input gives an empty
        // list.
        bannerList.forEach { url ->
            bannerUrlList.add(BannerImageBean().apply {
                this.url = url
                this.num = 0
            })
        }
        return bannerUrlList
    }
}
