package com.dorbebex.vieweffect.hnlighteffect.effect.dial;

/**
 * dial shader string definitions.
 *
 */
public class HnDialShaderString {
}
