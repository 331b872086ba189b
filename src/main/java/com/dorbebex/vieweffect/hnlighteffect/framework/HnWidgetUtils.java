package com.dorbebex.vieweffect.hnlighteffect.framework;

/**
 * widget utils class.
 *
 */
class HnWidgetUtils {

}
