/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.chr;

public class ModemChrResponseEx {
    /**
     * constructor method
     */
    public ModemChrResponseEx() {
        throw new RuntimeException("Stub!");

    }
}
