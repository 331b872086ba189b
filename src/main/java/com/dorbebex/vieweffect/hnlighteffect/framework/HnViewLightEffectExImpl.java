/*
 * Public implementation of HnViewLightEffectEx that adds no members of its own.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

import com.dorbebex.vieweffect.einterfaces.HnViewLightEffectEx;

public class HnViewLightEffectExImpl  implements HnViewLightEffectEx {

}
