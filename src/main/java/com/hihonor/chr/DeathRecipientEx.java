/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class DeathRecipientEx {
    /**
     * constructor method
     */
    public DeathRecipientEx() {
        throw new RuntimeException("Stub!");

    }
}
