/* Stand-in for the device SDK's fold-screen manager (com.hihonor.android.fsm), which no registry
 * serves: the device here does not fold. */
package com.hihonor.android.fsm;

public final class HwFoldScreenManagerEx {
    /** Display mode unknown: no fold state to report. */
    private static final int DISPLAY_MODE_UNKNOWN = 0;

    private HwFoldScreenManagerEx() {
    }

    public static int getDisplayMode() {
        return DISPLAY_MODE_UNKNOWN;
    }

    public static boolean isFoldable() {
        return false;
    }

    public static boolean isInwardFoldDevice() {
        return false;
    }

    public static boolean isVerticalInwardFoldDevice() {
        return false;
    }
}
