package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * source effect: round traverse.
 *
 */
public class HnSettingRoundSourceLightEffect extends HnAbsSourceLightEffect  {

}
