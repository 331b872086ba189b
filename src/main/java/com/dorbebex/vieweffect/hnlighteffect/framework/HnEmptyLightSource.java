/*
 * Light source that does nothing, built around a private singleton. Its effect comes from the
 * factory's createSource when the class loads, so loading this class logs that factory's warning
 * once.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

import com.dorbebex.vieweffect.hnlighteffect.effect.HnLightEffectFactory;
import com.dorbebex.vieweffect.hnlighteffect.effect.HnSourceLightEffect;

/**
 * empty view light source. <p/>
 *
 */
class HnEmptyLightSource implements HnLightSource{

    private static final HnEmptyLightSource INSTANCE = new HnEmptyLightSource();

    private static final HnSourceLightEffect sourceEffect;


    static {
        sourceEffect = HnLightEffectFactory.createSource();
    }

    @Override
    public final void getView() {
        // empty.
    }


}
