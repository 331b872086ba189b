package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Color
import com.hihonor.base_logger.GCLog

/**
 * Brightens [color] where its saturation or value is low and applies it to the immersive icons.
 */
public fun NewAppDetailActivity.setIconColor(color: Int) {
    // -1 (opaque white as an ARGB int) is taken as no color, leaving the icons unchanged.
    if (color == -1) {
        GCLog.i(NewAppDetailActivity.TAG, "setIconColor is -1 so return")
        return
    }
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    // For example, saturation 0.2 becomes 0.5, and the 0.5 limit keeps any raised value at or
    // below 0.8.
    if (hsv[1] <= 0.5f) {
        hsv[1] += 0.3f
    }
    if (hsv[2] <= 0.5f) {
        hsv[2] += 0.3f
    }
    val adjustedColor = Color.HSVToColor(hsv)
    setImmersiveIconColor(adjustedColor)
    setNormalTabViewColor(adjustedColor)
    showFollowMenu(tintColor = tintColor)
    notifyPageImmersiveBtnColorChange()
}
