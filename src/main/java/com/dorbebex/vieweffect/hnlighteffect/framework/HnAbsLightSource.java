/*
 * Abstract base for light sources, with identity-only equality and an empty getView.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

abstract class HnAbsLightSource extends HnAbsLightObject implements HnLightSource{


}
