/*
 * Keeps light objects in a HashMap keyed by a string identifier.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

import java.util.HashMap;

class HnLightObjectContainer {

    private static final HnLightObjectContainer INSTANCE = new HnLightObjectContainer();

    /**uuid : light object*/
    private final HashMap<String, HnLightObject> hashMapObjects;


    /**
     * The constructor is not private, so classes in this package can create instances besides
     * INSTANCE.
     */
    HnLightObjectContainer() {
        hashMapObjects = new HashMap<>();
    }

}
