package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * widget helper. <p/>
 */
class HnWidgetHelper {

}
