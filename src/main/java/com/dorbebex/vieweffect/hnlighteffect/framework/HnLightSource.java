package com.dorbebex.vieweffect.hnlighteffect.framework;

/**
 * light source interface.
 *
 * @see HnLightObject
 */
interface HnLightSource extends HnLightObject {


}
