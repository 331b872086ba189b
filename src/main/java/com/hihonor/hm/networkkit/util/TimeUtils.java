/*
 * Validates a non-negative duration and converts it to whole seconds, truncating, so 1500
 * milliseconds gives 1.
 */
package com.hihonor.hm.networkkit.util;

import java.util.concurrent.TimeUnit;


public class TimeUtils {
    /**
     * 校验时间是否合法并转化为秒
     *
     * @param name     名称
     * @param duration 参数
     * @param unit     单位
     * @return 秒
     */
    public static long checkTimeAndConvertSecond(String name,
                                                 long duration,
                                                 TimeUnit unit) {
        // The sign is checked before unit, so a negative duration with a null unit throws
        // IllegalArgumentException.
        if (duration < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        return unit.toSeconds(duration);
    }
}
