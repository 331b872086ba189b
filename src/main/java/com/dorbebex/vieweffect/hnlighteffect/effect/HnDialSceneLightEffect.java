package com.dorbebex.vieweffect.hnlighteffect.effect;

import android.animation.TimeInterpolator;

import com.dorbebex.vieweffect.hnlighteffect.utils.HnReflectUtils;

/**
 * private scene light effect: dial.
 *
 */
class HnDialSceneLightEffect extends HnAbsSceneLightEffect{


    /** enter interpolator. */
    private static final TimeInterpolator enterInterpolator = HnReflectUtils.createCubicBezierInterpolator(0f, 0.6f, 0, 1f);

    /** exit interpolator. */
    private static final TimeInterpolator exitInterpolator = HnReflectUtils.createCubicBezierInterpolator(0.85f, 0, 0.6f, 0.87f);


}
