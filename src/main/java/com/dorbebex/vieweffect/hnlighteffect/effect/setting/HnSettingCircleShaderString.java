package com.dorbebex.vieweffect.hnlighteffect.effect.setting;

/**
 * setting circle shader string definitions.
 *
 */
public class HnSettingCircleShaderString {

}
