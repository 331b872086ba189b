/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.ark.os;

public class ArkPlatform {
    /**
     * constructor method
     */
    public ArkPlatform() {
        throw new RuntimeException("Stub!");
    }
}
