/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioResponseRadarEx {
    /**
     * constructor method
     */
    public RadioResponseRadarEx() {
        throw new RuntimeException("Stub!");
    }
}
