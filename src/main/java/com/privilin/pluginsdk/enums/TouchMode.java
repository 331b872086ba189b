/*
 * Maps touch input modes to small integer codes and back, with two parse overloads that turn an
 * int code or a constant name into a mode. Both fall back to TOUCH_MODE_NONE when the input
 * matches no listed mode.
 */
package com.privilin.pluginsdk.enums;

public enum TouchMode {
    // 禁用触屏
    TOUCH_MODE_NONE(0),
    // 鼠标模式
    TOUCH_MODE_MOUSE(1),
    // 屏幕模式
    TOUCH_MODE_SCREEN(2),
    // 多点触摸
    TOUCH_MODE_MULTIPLE(3),
    // 屏幕滑动模式
    TOUCH_MODE_SCREEN_SLIDE(4),
    // 鼠标滑动模式
    TOUCH_MODE_MOUSE_SLIDE(5);

    /**
     * Package-private and without a getter; parse(int) does not read it, but its case numbers
     * match these codes.
     */
    int value;

    /**
     * Any code other than 1 to 5 falls through to the default, so parse(0), parse(-1) and parse(7)
     * all give TOUCH_MODE_NONE.
     */
    public static TouchMode parse(int value) {
        TouchMode mode = TOUCH_MODE_NONE;

        switch (value) {
            case 1:
                mode = TOUCH_MODE_MOUSE;
                break;
            case 2:
                mode = TOUCH_MODE_SCREEN;
                break;
            case 3:
                mode = TOUCH_MODE_MULTIPLE;
                break;
            case 4:
                mode = TOUCH_MODE_SCREEN_SLIDE;
                break;
            case 5:
                mode = TOUCH_MODE_MOUSE_SLIDE;
                break;
        }

        return mode;
    }

    /**
     * Matches exact, case-sensitive constant names; "TOUCH_MODE_NONE", "touch_mode_mouse" or any
     * other text gives TOUCH_MODE_NONE, while a null string throws NullPointerException from the
     * string switch.
     */
    public static TouchMode parse(String value) {
        TouchMode mode = TOUCH_MODE_NONE;

        switch (value) {
            case "TOUCH_MODE_MOUSE":
                mode = TOUCH_MODE_MOUSE;
                break;
            case "TOUCH_MODE_SCREEN":
                mode = TOUCH_MODE_SCREEN;
                break;
            case "TOUCH_MODE_MULTIPLE":
                mode = TOUCH_MODE_MULTIPLE;
                break;
            case "TOUCH_MODE_SCREEN_SLIDE":
                mode = TOUCH_MODE_SCREEN_SLIDE;
                break;
            case "TOUCH_MODE_MOUSE_SLIDE":
                mode = TOUCH_MODE_MOUSE_SLIDE;
                break;
        }

        return mode;
    }

    TouchMode(int value) {
        this.value = value;
    }
}
