/*
 * Light source subclass that relies entirely on its base class.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

class HnRoundLightSource extends HnAbsLightSource {



}
