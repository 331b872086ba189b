package com.dorbebex.vieweffect.hnlighteffect.effect.setting;

/**
 * setting shader string definitions.
 *
 */
public class HnSettingShaderString {
}
