/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioErrorEx {
    /**
     * constructor method
     */
    public RadioErrorEx() {
        throw new RuntimeException("Stub!");

    }
}
