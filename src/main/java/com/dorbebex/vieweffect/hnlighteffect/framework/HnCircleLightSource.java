/*
 * Light source subclass that declares nothing beyond its base class.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

class HnCircleLightSource extends HnAbsLightSource{



}
