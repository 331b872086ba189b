/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class ResultCodeEx {
    /**
     * constructor method
     */
    public ResultCodeEx() {
        throw new RuntimeException("Stub!");

    }
}
