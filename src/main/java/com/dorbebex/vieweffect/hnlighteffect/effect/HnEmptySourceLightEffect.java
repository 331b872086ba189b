/*
 * Shared source light effect that does nothing, reached through INSTANCE. Its parameter object and
 * widget info are built once, in the static initializer.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

import com.dorbebex.vieweffect.hnlighteffect.common.HnLightSourceParams;
import com.dorbebex.vieweffect.hnlighteffect.common.HnWidgetInfo;

/**
 * empty source light effect
 *
 */
class HnEmptySourceLightEffect implements HnSourceLightEffect{

    /**
     * HnLightEffectFactory.createSource hands out this same object on every call.
     */
    public static final HnEmptySourceLightEffect INSTANCE = new HnEmptySourceLightEffect();

    private static final HnLightSourceParams lightSourceParams;

    private static final HnWidgetInfo sourceInfo;

    static {
         lightSourceParams = new HnLightSourceParams();
         sourceInfo = new HnWidgetInfo();
    }



}
