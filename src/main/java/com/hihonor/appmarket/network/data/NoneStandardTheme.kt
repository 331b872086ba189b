/*
 * Stores per-position image URLs and colour strings for the non-standard app style, and
 * getValueByType reads one of them by NoneStandardThemeType. The extension takes a nullable
 * receiver, so callers may pass a missing theme and simply get null back.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 非标应用样式：各位置的图片与字色
 */
@Keep
class NoneStandardTheme : Serializable {
    var listShadingImgUrl: String? = null
    var listButtonImgUrl: String? = null
    var listButtonColor: String? = null
    var detailImgUrl: String? = null
    var pkgNameImgUrl: String? = null
    var appNameColor: String? = null
    var appInfoColor: String? = null
    /**
     * Read instead of appInfoColor only when getValueByType is called with isDark set to true.
     */
    var appInfoDarkModeColor: String? = null
    var iconFrameImgUrl: String? = null
    var iconPendantImgUrl: String? = null
}

/** Returns the theme value for the given type, or null when it is missing or empty. */
fun NoneStandardTheme?.getValueByType(noneStandardThemeType: NoneStandardThemeType, isDark: Boolean? = null): String? {
    // The when has no else and covers each enum constant, so any new constant needs a branch here.
    // Example: APP_INFO_COLOR with isDark true returns appInfoDarkModeColor; with false or null it
    // returns appInfoColor.
    return this?.run {
        when (noneStandardThemeType) {
            NoneStandardThemeType.LIST_BACKGROUND -> this.listShadingImgUrl
            NoneStandardThemeType.LIST_BUTTON_PENDANT -> this.listButtonImgUrl
            NoneStandardThemeType.LIST_BUTTON_COLOR -> this.listButtonColor
            NoneStandardThemeType.DETAIL_BUTTON_PENDENT -> this.detailImgUrl
            NoneStandardThemeType.APP_NAME_IMG -> this.pkgNameImgUrl
            NoneStandardThemeType.APP_NAME_COLOR -> this.appNameColor
            NoneStandardThemeType.APP_INFO_COLOR -> if (isDark == true) appInfoDarkModeColor else appInfoColor
            NoneStandardThemeType.ICON_FRAME -> iconFrameImgUrl
            NoneStandardThemeType.ICON_PENDANT -> iconPendantImgUrl
        }
    }?.takeIf { it.isNotEmpty() }
}
