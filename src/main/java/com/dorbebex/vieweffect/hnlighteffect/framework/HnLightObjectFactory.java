/*
 * Public class in the framework package that declares no members.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

public class HnLightObjectFactory {

}
