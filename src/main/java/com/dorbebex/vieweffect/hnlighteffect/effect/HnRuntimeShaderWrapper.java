package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * runtime shader wrapper.
 *
 */
class HnRuntimeShaderWrapper {

}
