package com.hihonor.membercard.utils;

import android.content.Context;

/**
 *   android adaptive utility class .
 *
 */
public class MultiDeviceAdaptationUtil {
    public static final String NARROW_SCREEN = "NarrowScreen";
    public static final String MIDDLE_SCREEN = "MiddleScreen";
    public static final String WIDE_SCREEN = "WideScreen";
    private static final String TAG = "MultiDeviceAdaptationUtil";

    private MultiDeviceAdaptationUtil() {
    }

    /**
     * Multi-device adaptation tool class getScreenType
     * 320<= dp <600   narrow
     * 600<= dp <840   middle
     * 840<= dp        wide
     * otherwise       narrow
     *
     * @return screen width type
     */
    public static String getScreenType(Context context) {
        // Width is compared in dp, e.g. 360 is narrow, 700 middle and 900 wide.
        int pix = AndroidUtil.px2dip(context, AndroidUtil.getScreenWidth(context));
        if (320 <= pix && pix < 600) {
            return NARROW_SCREEN;
        } else if ((600 <= pix && pix < 840)) {
            return MIDDLE_SCREEN;

        } else if ((840 <= pix)) {
            return WIDE_SCREEN;
        } else {
            // Widths below 320 dp also count as narrow.
            return NARROW_SCREEN;
        }
    }
}
