/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RadioIndicationTypeEx {
    /**
     * constructor method
     */
    public RadioIndicationTypeEx() {
        throw new RuntimeException("Stub!");

    }
}
