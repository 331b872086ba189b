/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class RilConstS32Ex {
    /**
     * constructor method
     */
    public RilConstS32Ex() {
        throw new RuntimeException("Stub!");

    }
}
