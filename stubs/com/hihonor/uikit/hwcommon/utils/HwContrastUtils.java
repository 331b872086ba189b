package com.hihonor.uikit.hwcommon.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the UI kit's HwContrastUtils: whether the accessibility high-contrast text
 * setting is on.
 */
public final class HwContrastUtils {
    private HwContrastUtils() {
    }

    public static boolean isAccessibilityEnhanceContrastEnable(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(),
                "high_text_contrast_enabled", 0) == 1;
    }
}
