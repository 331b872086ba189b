package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * source light effect interface.
 *
 */
public interface HnSourceLightEffect{

}
