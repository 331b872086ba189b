/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioChrResponseEx {
    /**
     * constructor method
     */
    public RadioChrResponseEx() {
        throw new RuntimeException("Stub!");

    }
}
