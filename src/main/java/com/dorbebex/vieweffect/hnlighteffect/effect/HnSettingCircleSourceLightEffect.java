package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * source effect: circle traverse.
 *
 */
public class HnSettingCircleSourceLightEffect extends HnAbsSourceLightEffect {

}
