package com.dorbebex.vieweffect.hnlighteffect.effect.setting;

/**
 * setting round shader string definitions.
 *
 */
public class HnSettingRoundShaderString {
}
