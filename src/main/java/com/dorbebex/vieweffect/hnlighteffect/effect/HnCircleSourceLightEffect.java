package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * source effect: circle traverse.
 */
class HnCircleSourceLightEffect extends HnAbsSourceLightEffect {



}
