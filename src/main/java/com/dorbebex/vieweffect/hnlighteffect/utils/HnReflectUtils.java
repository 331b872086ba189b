package com.dorbebex.vieweffect.hnlighteffect.utils;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Helpers of the light effects.
 */
public final class HnReflectUtils {
    private HnReflectUtils() {
    }

    /**
     * A cubic bezier easing curve from (0, 0) to (1, 1) with control points (x1, y1) and (x2, y2).
     */
    public static TimeInterpolator createCubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
