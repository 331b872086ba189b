/*
 * Light scene subclass that adds nothing to the base scene behavior.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

class HnDialLightScene extends HnAbsLightScene{



}
