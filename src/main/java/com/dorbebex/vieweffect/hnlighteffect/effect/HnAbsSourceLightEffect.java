/*
 * Abstract base for source light effects that adds nothing to the interface.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

abstract class HnAbsSourceLightEffect implements HnSourceLightEffect{
}
