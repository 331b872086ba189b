/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioResponseTypeEx {
    /**
     * constructor method
     */
    public RadioResponseTypeEx() {
        throw new RuntimeException("Stub!");

    }
}
