package com.hihonor.hm.imagepicker.util;

/**
 * An auxiliary class for click operations.
 *
 */
public class ClickUtils {

    /**
     * The minimum click interval for a long click, in milliseconds.
     */
    public static final int MIN_CLICK_DELAY_MIDDLE_TIME = 2000;

    /**
     * The minimum click interval for a short click, in milliseconds.
     */
    public static final int MIN_CLICK_DELAY_SHORT_TIME = 300;

    /**
     * The minimum interval between two clicks, in milliseconds.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * The last click time.
     */
    private static long lastClickTime;

    /**
     * @return whether the current click is a fast repeated click
     */
    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    /**
     * @param timeInterval The interval between two clicks, in milliseconds.
     * @return whether the current click is a fast repeated click
     */
    public static boolean isFastClick(int timeInterval) {
        // lastClickTime is updated on every call, even one reported as fast. Continuous rapid
        // tapping therefore stays rejected until a full gap of timeInterval passes. The field is
        // static and shared by every caller and interval. The first call compares against 0, so it
        // is never fast.
        long time = System.currentTimeMillis();
        boolean isFastClick = (time - lastClickTime < timeInterval);
        lastClickTime = time;
        return isFastClick;
    }
}
