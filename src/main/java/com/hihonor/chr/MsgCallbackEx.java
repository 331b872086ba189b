/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class MsgCallbackEx {
    /**
     * constructor method
     */
    public MsgCallbackEx() {
        throw new RuntimeException("Stub!");
    }
}
