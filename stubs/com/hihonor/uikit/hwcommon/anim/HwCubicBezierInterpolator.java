package com.hihonor.uikit.hwcommon.anim;

import android.view.animation.PathInterpolator;

/**
 * Stand-in for the UI kit's HwCubicBezierInterpolator: the cubic Bézier easing through the two
 * control points, done by the platform's PathInterpolator.
 */
public class HwCubicBezierInterpolator extends PathInterpolator {

    public HwCubicBezierInterpolator(float controlX1, float controlY1, float controlX2,
            float controlY2) {
        super(controlX1, controlY1, controlX2, controlY2);
    }
}
