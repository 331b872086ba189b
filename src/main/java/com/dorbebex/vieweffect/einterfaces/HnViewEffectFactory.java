/*
 * Loading this class creates one anonymous HnViewLightEffectEx in its static initializer, and the
 * class also nests an empty Factory interface.
 */
package com.dorbebex.vieweffect.einterfaces;

public class HnViewEffectFactory {
    static {
        new HnViewLightEffectEx() {};
    }

    public interface Factory {
    }
}
