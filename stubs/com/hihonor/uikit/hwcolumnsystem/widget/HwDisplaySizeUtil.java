package com.hihonor.uikit.hwcolumnsystem.widget;

import android.graphics.Rect;

/**
 * Stand-in for the UI kit's HwDisplaySizeUtil: the display's safe insets (around a camera
 * cutout), read from the device's display service; this stand-in's display has no cutout.
 */
public final class HwDisplaySizeUtil {
    private HwDisplaySizeUtil() {
    }

    public static Rect getDisplaySafeInsets() {
        return new Rect();
    }
}
