/*
 * Implements the empty Factory interface. Loading the class creates one HnViewLightEffectExImpl in
 * a static block without keeping it.
 */
package com.dorbebex.vieweffect.einterfaces;

import com.dorbebex.vieweffect.hnlighteffect.framework.HnViewLightEffectExImpl;

public class HnViewEffectFactoryImpl implements HnViewEffectFactory.Factory {
    static {
        new HnViewLightEffectExImpl();
    }
}
