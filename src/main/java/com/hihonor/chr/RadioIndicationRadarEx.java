/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioIndicationRadarEx {
    /**
     * constructor method
     */
    public RadioIndicationRadarEx() {
        throw new RuntimeException("Stub!");

    }
}
