/*
 * Creates light effects. Source creation logs a warning and returns the shared empty effect.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

import android.util.Log;

/**
 * light effect factory class
 *
 */
public class HnLightEffectFactory {


    public static HnSourceLightEffect createSource() {
        Log.w("HnLightEffectFactory", "createSource error: invalid params");

        // Every call returns the same instance.
        return HnEmptySourceLightEffect.INSTANCE;
    }



}
