/*
 * Abstract base for scene light effects that declares no members of its own.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

abstract class HnAbsSceneLightEffect implements HnSceneLightEffect{

}
