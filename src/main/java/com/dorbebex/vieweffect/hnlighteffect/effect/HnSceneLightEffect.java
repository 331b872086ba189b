package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * scene light effect interface.
 *
 */
public interface HnSceneLightEffect{

}
