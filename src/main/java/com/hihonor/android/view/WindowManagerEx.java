package com.hihonor.android.view;

import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Window settings of the device. The platform has no display-side mode and no vendor private
 * flags, so setting them does nothing; the side widths are read from the display cutout's safe
 * insets.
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

        public static DisplaySideRegionEx getDisplaySideRegion(WindowInsets insets) {
            return new DisplaySideRegionEx(insets.getDisplayCutout());
        }
    }
}
