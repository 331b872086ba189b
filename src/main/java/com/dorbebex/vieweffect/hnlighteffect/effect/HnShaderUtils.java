package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * shader utils.
 *
 */
class HnShaderUtils {

}
