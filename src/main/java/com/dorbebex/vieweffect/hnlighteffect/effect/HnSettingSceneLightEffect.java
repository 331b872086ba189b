/*
 * Scene light effect for settings. It holds a color palette and one cubic-bezier interpolator,
 * which HnReflectUtils builds once when the class loads.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

import android.animation.TimeInterpolator;
import android.graphics.Color;

import com.dorbebex.vieweffect.hnlighteffect.utils.HnReflectUtils;

/**
 * private scene light effect: setting.
 *
 */
class HnSettingSceneLightEffect extends HnAbsSceneLightEffect {

    private static final int COLOR_LOWL = Color.parseColor("#FFF3F6FF");

    private static final int COLOR_NORMAL = Color.parseColor("#FFB8C7E5");

    private static final int COLOR_HIGHL = Color.parseColor("#FF999999");

    /**
     * Written without alpha digits, so Color.parseColor makes it fully opaque. It then matches
     * COLOR_BOUNCE_LOWL1 exactly.
     */
    private static final int COLOR_BOUNCE_LOWL =  Color.parseColor("#F2F7FF");

    private static final int COLOR_BOUNCE_LOWL1 =  Color.parseColor("#F2F7FF");

    /**
     * Opaque white, unlike the two bluish bounce colors above.
     */
    private static final int COLOR_BOUNCE_LOWL2 =  Color.parseColor("#FFFFFFFF");



    /** interpolator. */
    private static final TimeInterpolator interpolator
            = HnReflectUtils.createCubicBezierInterpolator(0.5f, 0.1f, 0.6f, 0.86f);

}
