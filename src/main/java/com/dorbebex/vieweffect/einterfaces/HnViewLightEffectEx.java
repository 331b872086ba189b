/*
 * Declares an empty interface, which HnViewEffectFactory's static initializer implements
 * anonymously.
 */
package com.dorbebex.vieweffect.einterfaces;

public interface HnViewLightEffectEx {
}
