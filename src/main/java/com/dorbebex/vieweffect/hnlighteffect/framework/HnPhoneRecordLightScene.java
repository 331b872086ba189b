/*
 * Light scene subclass that relies entirely on inherited scene behavior.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

class HnPhoneRecordLightScene extends HnAbsLightScene {


}
