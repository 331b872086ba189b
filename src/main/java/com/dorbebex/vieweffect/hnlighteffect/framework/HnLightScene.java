package com.dorbebex.vieweffect.hnlighteffect.framework;

/**
 * light scene interface.
 *
 * @see HnLightSourceStateListener
 * @see HnLightObject
 */
public interface HnLightScene extends HnLightObject {


}
