package com.dorbebex.vieweffect.hnlighteffect.framework;

/**
 * light source state listener. <p/>
 *
 */
interface HnLightSourceStateListener {


}
