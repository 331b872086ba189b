/*
 * Scene light effect for phone recording that defines waveform colors: an opaque grey default and
 * three dark-level colors.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

import android.graphics.Color;

/**
 * private scene light effect: phone record. <p/>
 *
 */
class HnPhoneRecordSceneLightEffect extends HnAbsSceneLightEffect {

    /** waveform default color. */
    private static final int WAVEFORM_COLOR_DEFAULT = Color.parseColor("#FF666666");

    /**
     * The three dark-level colors parse to the same opaque white value.
     */
    private static final int WAVEFORM_COLOR_MIN_DARK = Color.parseColor("#FFFFFFFF");

    private static final int WAVEFORM_COLOR_MIDIUM_DARK =  Color.parseColor("#FFFFFFFF");

    private static final int WAVEFORM_COLOR_MAX_DARK =  Color.parseColor("#FFFFFFFF");


}
