package com.hihonor.android.view;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Window settings of the device. The platform has no display-side mode and no vendor private
 * flags, so setting them does nothing; the side widths are read from the display cutout's safe
 * insets. There is no window blur either: the feature reads as off and the blur settings do nothing.
 */
public class WindowManagerEx {
    public static class LayoutParamsEx {
        private final WindowManager.LayoutParams params;

        public LayoutParamsEx(WindowManager.LayoutParams params) {
            this.params = params;
        }

        public void setDisplaySideMode(int mode) {
        }

        public void addHnPrivateFlags(int flags) {
        }

        public void addHwFlags(int flags) {
        }

        public void setBlurStyle(int style) {
        }

        public static DisplaySideRegionEx getDisplaySideRegion(WindowInsets insets) {
            return new DisplaySideRegionEx(insets.getDisplayCutout());
        }
    }

    public static boolean getBlurFeatureEnabled() {
        return false;
    }

    public static void setBlurEnabled(View view, boolean enabled) {
    }

    public static void setBlurProgress(View view, float progress) {
    }

    public static void setBlurMode(View view, int mode) {
    }

    public static void setMaskColorEnabled(View view, boolean enabled) {
    }
}
