/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioChrIndicationEx {
    /**
     * constructor method
     */
    public RadioChrIndicationEx() {
        throw new RuntimeException("Stub!");
    }
}
