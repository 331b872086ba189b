package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * source effect: round traverse.
 *
 */
class HnRoundSourceLightEffect extends HnAbsSourceLightEffect {

}
